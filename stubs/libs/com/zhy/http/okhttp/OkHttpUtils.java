/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves.
 * A small working replacement over the real OkHttp 2.7.5: form POST, multipart POST when a file
 * is added, GET, file download. Callbacks run on the main thread; an I/O failure or a non-2xx
 * answer goes to onError. Only the members the app calls are here.
 */
package com.zhy.http.okhttp;

import com.squareup.okhttp.OkHttpClient;

public class OkHttpUtils {

    static final OkHttpClient client = new OkHttpClient();

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }
}
