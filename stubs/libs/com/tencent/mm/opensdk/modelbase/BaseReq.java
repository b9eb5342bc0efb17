/*
 * Part of the stand-in for WeChat's OpenSDK pay API (see openapi/WXAPIFactory): a request.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
