/*
 * Posts a view-count write-back for the item named by type and id as soon as the object is
 * constructed, and reports the outcome through ChaKanInterface. Unlike the like and follow helpers
 * here, every failure path also calls chakanError.
 */
package com.belvoro.hanmm.myutils;

import android.content.Context;

import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 各种查看次数的方法
 */

public class ChaKan {
	public ChaKan(final Context context, int type, int id, final ChaKanInterface chakanInterface){
		OkHttpUtils.post().url(MyUrl.AddViewCount)
				.addParams("Type", type + "")
				.addParams("ID", id + "")
				.build()
				.execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtils.showToast(context, "网络连接失败");
						LogUtil.e("###########", e.toString());

						chakanInterface.chakanError();
					}

					@Override
					public void onResponse(NetBean.TongyongBean response, int id) {
						try{
							// A false state flag shows the server's message and counts as an
							// error.
							if (response.isReState()){
								chakanInterface.chakanSuccess();
								LogUtil.e("###########","回写查看次数成功");
							}else{
								ToastUtils.showToast(context, response.getReMessage());
								chakanInterface.chakanError();
							}
						}catch (Exception e){
							// Any exception in this block, including one thrown by chakanSuccess,
							// is reported as a parse failure.
							e.printStackTrace();
							ToastUtils.showToast(context, "数据解析失败");
							chakanInterface.chakanError();
						}
					}
				});
	}

	public interface ChaKanInterface {
		public void chakanSuccess();
		public void chakanError();
	}
}
