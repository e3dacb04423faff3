package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for okhttputils' RequestCall: enqueues the built request on the shared client. A
 * non-2xx response, a failed call or a parse exception all end in onError.
 */
public class RequestCall {

    private Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        // okhttputils passes the id set on the request builder, but this stub always passes 0.
        final int id = 0;
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        // Unlike okhttputils, this stub never calls onBefore or onAfter and does not report a
        // canceled call on its own.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(delivery, callback, call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(delivery, callback, call,
                                new IOException("request failed, response code is: " + response.code()), id);
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendError(delivery, callback, call, e, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendError(Handler delivery, final Callback callback, final Call call,
                                  final Exception e, final int id) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
