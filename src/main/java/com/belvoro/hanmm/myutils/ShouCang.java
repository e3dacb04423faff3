/*
 * Sends a collect or un-collect request as soon as an instance is built. The constructor posts
 * Type and Id to MyUrl.CollectItem and parses the reply with Gson into NetBean.TongyongBean. It
 * calls shoucangSuccess only when the reply's state flag is true; otherwise the server message is
 * shown.
 */
package com.belvoro.hanmm.myutils;

import android.content.Context;

import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 收藏 取消收藏的方法
 */

public class ShouCang {
    /**
     * Same shape as DianZan but posts to CollectItem. The server toggles the collect state, and
     * shoucangSuccess is the only callback, so failures only show a toast or write a log.
     */
    public ShouCang(final Context context, int type, int id, final ShouCangInterface shouCangInterface) {
        // The request runs asynchronously: the constructor returns before any callback runs, and
        // the instance keeps no state.
        OkHttpUtils.post().url(MyUrl.CollectItem)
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
                        // Catches any exception from reading the response or from the success
                        // callback itself, such as a null response, and reports it as a parsing
                        // failure.
                        try {
                            if (response.isReState()) {
                                shouCangInterface.shoucangSuccess();
                            } else {
                                ToastUtils.showToast(context, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(context, "数据解析失败");
                        }
                    }
                });
    }

    public interface ShouCangInterface {
        public void shoucangSuccess();
    }
}
