/*
 * Sends a comment or reply on a post as soon as the object is constructed, passing the ids and
 * text as form parameters, and reports back through two separate listeners. A network failure
 * calls CommentErrorInterface and a successful reply calls CommentOrReplyInterface.
 */
package com.belvoro.hanmm.myutils;

import android.content.Context;

import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 评论或回复的方法
 */

public class CommentOrReply {
	public CommentOrReply(final Context context, int momentID, int type, int commentType,
						  int commentID, String commentContent,
						  final CommentOrReplyInterface commentOrReplyInterface,
						  final CommentErrorInterface commentErrorInterface){
		// The numeric ids become decimal strings by concatenation; commentContent is sent as
		// given.
		OkHttpUtils.post().url(MyUrl.SendComment)
				.addParams("MomentID", momentID + "")
				.addParams("Type", type + "")
				.addParams("commentType", commentType + "")
				.addParams("commentID", commentID + "")
				.addParams("CommentContent", commentContent)
				.build()
				.execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtils.showToast(context, "网络连接失败");
						LogUtil.e("###########", e.toString());

						commentErrorInterface.CommentError();
					}

					@Override
					public void onResponse(NetBean.TongyongBean response, int id) {
						try{
							// A false state flag or a parsing exception only shows a toast; the
							// error listener is called only from onError.
							if (response.isReState()){
								commentOrReplyInterface.CommentOrReplysuccess();
							}else{
								ToastUtils.showToast(context, response.getReMessage());
							}
						}catch (Exception e){
							ToastUtils.showToast(context, "数据解析失败");
						}
					}
				});
	}

	public interface CommentOrReplyInterface {
		public void CommentOrReplysuccess();
	}
	public interface CommentErrorInterface {
		public void CommentError();
	}
}
