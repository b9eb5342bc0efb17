package com.zhy.http.okhttp;

/** For the tests: whether the app's HTTP calls have all finished (their callbacks are then queued on the main looper). */
public final class HttpCalls {
    private HttpCalls() {}

    public static boolean idle() {
        return OkHttpUtils.client.getDispatcher().getRunningCallCount() == 0
                && OkHttpUtils.client.getDispatcher().getQueuedCallCount() == 0;
    }
}
