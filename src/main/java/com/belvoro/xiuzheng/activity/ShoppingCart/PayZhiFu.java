/*
 * Starts an Alipay or WeChat payment from a signed order and sends the outcome to one of two
 * handlers on the main thread. A success shows a toast, picks the next screen from the
 * application's pay type and closes the calling activity. Any other outcome only shows a toast and
 * leaves the activity open.
 */
package com.belvoro.xiuzheng.activity.ShoppingCart;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belvoro.xiuzheng.MyApplication;
import com.belvoro.xiuzheng.activity.mine.merchant.MerchantPayOkActivity;
import com.belvoro.xiuzheng.activity.mine.order.OrderDetailsActivity;
import com.belvoro.xiuzheng.bean.ShoppingCart.WeiXinBean;
import com.belvoro.xiuzheng.bean.callback.MineCallBack;
import com.belvoro.xiuzheng.bean.callback.OrderCallBack;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 支付宝、微信支付: 把服务器签好的订单交给支付服务, 在主线程处理结果.
 * 结果到达时调用者已设置 MyApplication 的 payType ("1" 订单, "2" 商家入驻) 和 payOrder (订单号).
 */
public class PayZhiFu {

    private Activity activity;
    /**
     * Bound to the main looper, so results from the background thread are handled where toasts and
     * activity calls can run.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public PayZhiFu(Activity activity) {
        this.activity = activity;
    }

    /**
     * 支付宝: orderInfo 为服务器签好的订单串. PayTask 会等待支付完成, 所以在子线程调用
     */
    public void payV2(final String orderInfo) {
        new Thread() {
            @Override
            public void run() {
                // The result map is read only inside the posted Runnable, after this blocking call
                // has returned.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 为支付成功, 其余 (如 6001 中途取消) 都未支付
                        if ("9000".equals(result.get("resultStatus"))) {
                            paySuccess();
                        } else {
                            payFailed();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 微信: data 为服务器返回的调起支付参数
     */
    public void weChatPay(WeiXinBean.DataBean data) {
        // The app id comes from the server data, and the API is registered with it before the
        // request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, data.getAppid());
        api.registerApp(data.getAppid());
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // 微信的答复交给 wxHandler
        api.handleIntent(activity.getIntent(), wxHandler);
        // A false result means the request was not handed to WeChat, so failure is reported at
        // once. On true the outcome arrives later through wxHandler.
        if (!api.sendReq(req)) {
            payFailed();
        }
    }

    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            // Only ERR_OK counts as paid. Cancel and every other error code give the failure
            // toast.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                paySuccess();
            } else {
                payFailed();
            }
        }
    };

    private void payFailed() {
        Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
    }

    /**
     * 订单: 同余额支付成功, 刷新我的和订单, 打开订单详情; 商家入驻: 打开支付成功页面
     */
    private void paySuccess() {
        Toast.makeText(activity, "恭喜，支付成功", Toast.LENGTH_SHORT).show();
        // Any pay type other than "2" takes the order branch, including null when none was set.
        if ("2".equals(MyApplication.getApp().getPayType())) {
            activity.startActivity(new Intent(activity, MerchantPayOkActivity.class));
        } else {
            EventBus.getDefault().post(new MineCallBack(1));
            EventBus.getDefault().post(new OrderCallBack());
            // Opens the order whose id was stored in MyApplication before paying, with isPay set
            // to "0".
            activity.startActivity(new Intent(activity, OrderDetailsActivity.class)
                    .putExtra("orderId", MyApplication.getApp().getPayOrder())
                    .putExtra("isPay", "0"));
        }
        // Closes the activity passed to the constructor after the next screen has been started.
        activity.finish();
    }
}
