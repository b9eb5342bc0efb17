/*
 * A bottom popup that shows itself from its constructor and offers four actions for a ShareBean:
 * share through ShareWindow, copy the link, open ShootActivity with the product data, or close.
 * Before building the views, it rewrites the bean's share URL by prefixing MyUrl.rootUrl or
 * MyUrl.baseUrl, and every later action uses that full URL. While the popup is shown, the host
 * window is dimmed to alpha 0.5; the dismiss listener restores it to 1, whichever action closed
 * the popup. ctx must be an Activity, because it is cast to one for the window changes.
 */
package com.belvoro.xiuzheng.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.ShootActivity;
import com.belvoro.xiuzheng.bean.ShareBean;
import com.belvoro.xiuzheng.utils.BaseUtils;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.ToastUtils;

/**
 * 分享窗
 */
public class SharePopupWindow extends PopupWindow {


    private Context mContext;
    private final View parent;
    /**
     * This is the caller's object, changed in place, so the caller sees the prefixed share URL as
     * well.
     */
    private ShareBean shareBean;

    public SharePopupWindow(View parent, Context ctx, ShareBean shareBean) {
        super(ctx);
        this.mContext = ctx;
        this.parent = parent;
        this.shareBean = shareBean;
        Log.e("wdsaasfas", "SharePopupWindow: "+shareBean.toString() );
        // A URL that contains "xzapi" gets the root prefix; any other URL gets the base prefix.
        if(shareBean.getShareUrl().contains("xzapi")){
            shareBean.setShareUrl(MyUrl.rootUrl+shareBean.getShareUrl());
        }else {
            shareBean.setShareUrl(MyUrl.baseUrl+shareBean.getShareUrl());
        }
        final View contentView = LayoutInflater.from(ctx).inflate(R.layout.share_popuwindow, null);
        // 设置PopupWindow的视图内容
        setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        // 设置PopupWindow弹出窗体可点击
        setOutsideTouchable(true);
        // Focus lets the popup receive key events, so the back key closes it along with outside
        // taps.
        setFocusable(true);
        setContentView(contentView);

        LinearLayout shopShare = (LinearLayout) contentView.findViewById(R.id.shop_share);
        LinearLayout shopLink = (LinearLayout) contentView.findViewById(R.id.shop_link);
        LinearLayout shopErweima = (LinearLayout) contentView.findViewById(R.id.shop_erweima);
        LinearLayout returnShare = (LinearLayout) contentView.findViewById(R.id.return_shar);
        // This closes the popup and opens the platform chooser, which gets the same bean with the
        // prefixed URL.
        shopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                showShare();
            }
        });
        shopLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copied text is the full, prefixed share URL.
                BaseUtils.copy(shareBean.getShareUrl(), mContext);
                ToastUtils.showToast(mContext, "复制成功");
                dismiss();
            }
        });
        shopErweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // ShootActivity reads the product data under these keys. The price is turned into
                // a string by concatenating it with an empty string.
                Bundle b = new Bundle();
                b.putString("ShareUrl", shareBean.getShareUrl());
                b.putString("QrcodeImage", shareBean.getQrcodeImage());
                b.putString("ShopName", shareBean.getShopName());
                b.putString("ShopPicture", shareBean.getShopPicture());
                b.putString("ShopPrice", shareBean.getShopPrice() + "");
                mContext.startActivity(new Intent().setClass(mContext, ShootActivity.class).putExtras(b));
            }
        });
        returnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // 显示PopupWindow
        final Window window = ((Activity) ctx).getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.5f;
        window.setAttributes(params);
        // Each button dismisses the popup, so this listener runs on every exit and undoes the
        // dimming.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                Window window = ((Activity) mContext).getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        // The popup is anchored to the bottom of the window that holds parent, with no offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    private void showShare() {
         dismiss();
        // ShareWindow shows itself in its constructor and uses the bean's URL unchanged, which is
        // already prefixed here.
        new ShareWindow(parent, mContext,shareBean);
    }

}
