/*
 * Stand-in for WeChat's OpenSDK pay API (com.tencent.mm.opensdk: WXAPIFactory, IWXAPI,
 * IWXAPIEventHandler, modelpay.PayReq / PayResp, modelbase). A billing service is not rebuilt:
 * there is no WeChat here, so every pay request is answered unpaid (errCode -2, as WeChat answers
 * a payment left unfinished). With the real SDK, WeChat answers through the app's entry activity,
 * which passes the answer and its IWXAPIEventHandler to handleIntent; this app has none, so the
 * answer goes, on the main thread after sendReq returns, to the handler last given to
 * handleIntent. Nothing in the app can make it answer paid; only a test may, by setting the
 * package-private field payErrCode from the same package in src/test. Only the members the app
 * calls are here.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    /** The pay answer's errCode: -2 unfinished; 0 (paid) is for tests alone. */
    static int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi();
    }

    private static class StandInApi implements IWXAPI {

        private IWXAPIEventHandler handler;

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq) || handler == null) {
                return false;
            }
            final IWXAPIEventHandler answerTo = handler;
            final PayResp resp = new PayResp();
            resp.errCode = payErrCode;
            resp.errStr = payErrCode == BaseResp.ErrCode.ERR_OK ? "" : "支付未完成";
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    answerTo.onResp(resp);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            this.handler = handler;
            return true;
        }
    }
}
