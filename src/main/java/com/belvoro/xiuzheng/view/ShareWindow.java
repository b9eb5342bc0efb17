/*
 * A bottom popup that shows itself from its constructor, with four platform buttons (WEIXIN,
 * WEIXIN_CIRCLE, QQ, QZONE) and a close button. Each platform button dismisses the popup and calls
 * showShare for that platform. showShare builds a web card from the bean's share URL, the shop
 * name and the first shop picture, then starts a ShareAction, and mShareListener reports the
 * outcome. The host window is dimmed to alpha 0.5 while the popup is shown and restored to 1 when
 * it is dismissed. ctx must be an Activity, because both the window changes and ShareAction cast
 * it.
 */
package com.belvoro.xiuzheng.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.ShareBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.T;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareWindow extends PopupWindow {

    private Context mContext;
    private ShareBean shareBean;

    public ShareWindow(View parent, Context ctx, ShareBean shareBean) {
        super(ctx);
        this.mContext = ctx;
        this.shareBean = shareBean;
        final View contentView = LayoutInflater.from(ctx).inflate(R.layout.share_window, null);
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
        setFocusable(true);
        setContentView(contentView);

        LinearLayout qqFriend_ll = (LinearLayout) contentView.findViewById(R.id.qqFriend_ll);
        LinearLayout weChatFriend_ll = (LinearLayout) contentView.findViewById(R.id.weChatFriend_ll);
        LinearLayout friendCircel_ll = (LinearLayout) contentView.findViewById(R.id.friendCircel_ll);
        LinearLayout qqZone_ll = (LinearLayout) contentView.findViewById(R.id.qqZone_ll);
        LinearLayout returnShare = (LinearLayout) contentView.findViewById(R.id.return_shar);

        // Dismissing first restores the window's alpha before the share flow opens its own screen.
        weChatFriend_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                showShare(SHARE_MEDIA.WEIXIN);
            }
        });

        friendCircel_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                showShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        qqFriend_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                showShare(SHARE_MEDIA.QQ);
            }
        });

        qqZone_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                showShare(SHARE_MEDIA.QZONE);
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
        // Every button dismisses the popup, so this listener runs on every exit and undoes the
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

        // The popup is anchored to the bottom of the window that holds parent.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    private void showShare(SHARE_MEDIA p) {
        // The share URL is used as it is, so it must already be a full URL, as SharePopupWindow
        // makes it before opening this window.
        UMWeb web = new UMWeb(shareBean.getShareUrl());
        web.setTitle("我在熊样商城看到一个不错的商品，赶快来看看吧");//标题
        // The shop name is both the card's description and the plain text shared with it.
        web.setDescription(shareBean.getShopName());//描述
        // Only the first entry of a comma-separated picture list becomes the thumbnail. For
        // example, "a.jpg,b.jpg" gives MyUrl.rootUrl + "a.jpg".
        web.setThumb(new UMImage(mContext, MyUrl.rootUrl + (shareBean.getShopPicture().contains(",") ? shareBean.getShopPicture().split(",")[0] : shareBean.getShopPicture())));
        // ShareAction needs an Activity, so mContext is cast, and the result comes back through
        // mShareListener.
        ShareAction shareAction = new ShareAction((Activity) mContext).setPlatform(p)//传入平台
                .withText(shareBean.getShopName())
                .withMedia(web)
                .setCallback(mShareListener);//回调监听器
        shareAction.share();
    }

    /**
     * Only success and cancel show a toast. onStart and onError are empty, so a failed share shows
     * no message.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            T.shortToast(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            T.shortToast(mContext, "分享取消");
        }
    };
}
