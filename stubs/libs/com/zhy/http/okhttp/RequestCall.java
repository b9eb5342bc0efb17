/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): sends the request on OkHttp's threads and hands
 * the answer, or the failure, to the callback on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public class RequestCall {

    private final Request request;

    RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.client.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Response response) {
                Runnable result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + request.urlString());
                    }
                    final T value = callback.parseNetworkResponse(response, main);
                    result = new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(value);
                        }
                    };
                } catch (final Exception e) {
                    result = new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(request, e);
                        }
                    };
                } finally {
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                }
                main.post(result);
            }
        });
    }
}
