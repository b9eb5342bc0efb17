/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): the answer as a String.
 */
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import com.squareup.okhttp.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, Handler main) throws Exception {
        return response.body().string();
    }
}
