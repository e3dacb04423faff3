/*
 * Posts a like for the item named by type and id as soon as the object is constructed, and calls
 * dianzanSuccess only when the server reports success.
 */
package com.belvoro.hanmm.myutils;

import android.content.Context;

import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 点赞的方法
 */

public class DianZan {
	public DianZan(final Context context, int type, int id, final DianZanInterface dianZanInterface){
		OkHttpUtils.post().url(MyUrl.SetAttention)
				.addParams("Type", type + "")
				.addParams("Id", id + "")
				.build()
				.execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						// On a network error only a toast and a log entry appear; DianZanInterface
						// has no failure method, so the caller is not told.
						ToastUtils.showToast(context, "网络连接失败");
						LogUtil.e("###########", e.toString());
					}

					@Override
					public void onResponse(NetBean.TongyongBean response, int id) {
						try{
							if (response.isReState()){
								dianZanInterface.dianzanSuccess();
							}else{
								// A false state flag shows the server's message instead of calling
								// the listener.
								ToastUtils.showToast(context, response.getReMessage());
							}
						}catch (Exception e){
							e.printStackTrace();
							ToastUtils.showToast(context, "数据解析失败");
						}
					}
				});
	}

	public interface DianZanInterface {
		public void dianzanSuccess();
	}
}
