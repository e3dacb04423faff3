/*
 * Fetches share information for an item with a GET request that carries type and id as query
 * parameters, starting as soon as the object is constructed. On success the whole parsed
 * ShareBaseBean goes to the listener; there is no failure callback.
 */
package com.belvoro.hanmm.myutils;

import android.content.Context;

import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 获取分享信息
 */

public class GetShareContent {
	public GetShareContent(final Context context, int type, int id, final GetShareContentInterface getShareContentInterface){
		OkHttpUtils.get().url(MyUrl.GetShareInfo)
				.addParams("type", type + "")
				.addParams("id", id + "")
				.build()
				.execute(new GenericsCallback<NetBean.ShareBaseBean>(new JsonGenericsSerializator()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtils.showToast(context, "网络连接失败");
						LogUtil.e("###########", e.toString());
					}

					@Override
					public void onResponse(NetBean.ShareBaseBean response, int id) {
						try{
							// A false state flag shows the server's message, and a network error
							// or parse exception shows a fixed toast, all without notifying the
							// listener.
							if (response.isReState()){
								getShareContentInterface.getShareContentSuccess(response);
							}else{
								ToastUtils.showToast(context, response.getReMessage());
							}
						}catch (Exception e){
							ToastUtils.showToast(context, "数据解析失败");
						}
					}
				});
	}

	public interface GetShareContentInterface {
		public void getShareContentSuccess(NetBean.ShareBaseBean shareBaseBean);
	}
}
