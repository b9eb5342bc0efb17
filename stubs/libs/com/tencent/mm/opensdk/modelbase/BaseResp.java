/*
 * Part of the stand-in for WeChat's OpenSDK pay API (see openapi/WXAPIFactory): an answer with
 * its error code.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
