/*
 * Part of the stand-in for WeChat's OpenSDK pay API (see openapi/WXAPIFactory): the answer to a
 * pay request.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
