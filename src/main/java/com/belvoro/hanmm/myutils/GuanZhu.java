/*
 * Posts a follow request for the item named by type and id as soon as the object is constructed,
 * using the same reply type as the like request but a different endpoint.
 */
package com.belvoro.hanmm.myutils;

import android.content.Context;

import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 关注的方法
 */

public class GuanZhu {
	public GuanZhu(final Context context, int type, int id, final GuanZhuInterface guanZhuInterface){
		OkHttpUtils.post().url(MyUrl.Attention)
				.addParams("Type", type + "")
				.addParams("Id", id + "")
				.build()
				.execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtils.showToast(context, "网络连接失败");
						LogUtil.e("###########", e.toString());
					}

					@Override
					public void onResponse(NetBean.TongyongBean response, int id) {
						try{
							// Only a true state flag reaches guanzhuSuccess; a false flag, a
							// network error or a parse exception just shows a toast, since the
							// listener has no failure method.
							if (response.isReState()){
								guanZhuInterface.guanzhuSuccess();
							}else{
								ToastUtils.showToast(context, response.getReMessage());
							}
						}catch (Exception e){
							ToastUtils.showToast(context, "数据解析失败");
						}
					}
				});
	}

	public interface GuanZhuInterface {
		public void guanzhuSuccess();
	}
}
