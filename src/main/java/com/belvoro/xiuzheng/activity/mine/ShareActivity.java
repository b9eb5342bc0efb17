/*
 * Shows a share image and an optional shop code passed in by the launching intent, and opens the
 * ShareSDK one-key share panel from the title bar's extra image button. onCreate reads the "fen"
 * image URL and "bm" code extras, loads the image through GlideUtil, and hides the code label when
 * no code was given. When the base class calls moreImgListener, showShare builds a share payload
 * around a QR link carrying the stored userId.
 */
package com.belvoro.xiuzheng.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

/**
 * 扫二维码界面
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.share_number)
    TextView shareNumber;
    private String shareImgUrl;
    private String bm;

    @Override
    public int setBaseView() {
        return R.layout.activity_share;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "分享";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The URL is passed to GlideUtil as-is, including when the extra is absent.
        shareImgUrl = getIntent().getStringExtra("fen");
        bm = getIntent().getStringExtra("bm");
        GlideUtil.ShowImage(this,shareImgUrl,shareImg);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing "bm" extra hides the
        // label instead of showing an empty code.
        if (TextUtils.isEmpty(bm)){
            shareNumber.setVisibility(View.GONE);
        }else {
            shareNumber.setVisibility(View.VISIBLE);
            shareNumber.setText("店铺编码 :　"+bm);
        }
        // Sets the icon for the base class's extra title image, whose taps arrive in
        // moreImgListener below.
        setMoreImg(R.mipmap.share);
    }

    @Override
    public void moreImgListener() {
        super.moreImgListener();
        // The base behaviour runs first, then the share panel opens.
        showShare();
    }

    /**
     * 添加外部分享第三方
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("熊样商城");
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitleUrl(MyUrl.SHARE_QRCODE + "?userId=" + SharedPreferenceUtil.getStringData("userId"));
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我的二维码");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(MyUrl.SHARE_QRCODE + "?userId=" + SharedPreferenceUtil.getStringData("userId"));
        // The image URL is the same userId query link as the title and page URLs, so the preview
        // is whatever that link serves for this user.
        oks.setImageUrl(MyUrl.SHARE_QRCODE + "?userId=" + SharedPreferenceUtil.getStringData("userId"));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSite("熊样商城");
        oks.setSiteUrl(MyUrl.SHARE_QRCODE + "?userId=" + SharedPreferenceUtil.getStringData("userId"));
        // 启动分享GUI
        oks.show(mContext);
    }
}
