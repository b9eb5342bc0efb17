/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): the callback of a request. parseNetworkResponse
 * runs on OkHttp's thread; the other methods run on the main thread.
 */
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, Handler main) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);

    public void inProgress(float progress) {
    }
}
