/*
 * A full-screen popup that shows a product's name, first picture, formatted price and QR code from
 * a ShareBean. Its save button downloads the QR image into the app's files directory through
 * OkHttpUtils, adds it to the system image store, and asks the media scanner to index the file.
 * Unlike the other share popups, it neither shows itself nor dims the window, so the caller must
 * show it. Both the QR image shown and the file saved come from the same URL, MyUrl.baseImg plus
 * the bean's QR image path.
 */
package com.belvoro.xiuzheng.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.ShareBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.PublicStaticData;
import com.belvoro.xiuzheng.utils.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileNotFoundException;

public class ShareQrcodePopupWindow extends PopupWindow {

    private static final String TAG = "ShareQrcodePopupWindow";
    private Context mContext;
    private ShareBean shareBean;
    private Activity activity;

    public ShareQrcodePopupWindow(Context ctx, ShareBean shareBean) {
        super(ctx);
        this.mContext = ctx;
        this.shareBean = shareBean;
        final View contentView = LayoutInflater.from(ctx).inflate(R.layout.share_qr_code, null);
        // 设置PopupWindow的视图内容
        setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        // 设置PopupWindow弹出窗体可点击
        setOutsideTouchable(true);
        setContentView(contentView);

        TextView goodsTitle = (TextView) contentView.findViewById(R.id.goodsTitle);
        ImageView goodsIcon = (ImageView) contentView.findViewById(R.id.goodsIcon);
        ImageView qrcodeIv = (ImageView) contentView.findViewById(R.id.qrcodeIv);
        TextView goodsPrice = (TextView) contentView.findViewById(R.id.goodsPrice);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.cancelTv);
        TextView saveTv = (TextView) contentView.findViewById(R.id.saveTv);

        goodsTitle.setText(shareBean.getShopName());
        // ShopPicture can hold a comma-separated list, and only its first entry is loaded. For
        // example, "a.jpg,b.jpg" loads MyUrl.rootUrl + "a.jpg".
        GlideUtil.ShowImage(ctx, MyUrl.rootUrl + (shareBean.getShopPicture().contains(",") ? shareBean.getShopPicture().split(",")[0] : shareBean.getShopPicture()), goodsIcon);
        GlideUtil.ShowImage(ctx, MyUrl.baseImg + shareBean.getQrcodeImage(), qrcodeIv);
        // The price is formatted by the shared ddf formatter in PublicStaticData.
        goodsPrice.setText(PublicStaticData.ddf.format(shareBean.getShopPrice()));

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // downFile only starts an asynchronous request, so dismissing right after it does
                // not stop the download, and its callbacks still use mContext.
                downFile();
                dismiss();
            }
        });

    }

    private void downFile() {
        Log.e("dwdadsa", "downFile: ??" + Environment.getExternalStorageDirectory());
        // FileCallBack writes the response body to <filesDir>/<ShopName>.jpg, and onResponse later
        // opens that same path.
        OkHttpUtils.get().url(MyUrl.baseImg + shareBean.getQrcodeImage()).build().execute(new FileCallBack(mContext.getFilesDir().getAbsolutePath(), shareBean.getShopName() + ".jpg") {
            @Override
            public void inProgress(float progress) {

            }

            @Override
            public void onError(Request request, Exception e) {
                // A failed download is logged and shows the generic failure string, and nothing is
                // saved.
                Log.e(TAG, "onError: " + e.toString());
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.onFailure_string));
            }

            @Override
            public void onResponse(File response) {
                try {
                    // This rebuilds the download target path from the shop name instead of using
                    // the File passed in.
                    File file = new File(mContext.getFilesDir().getAbsolutePath(), shareBean.getShopName() + ".jpg");
                    // insertImage copies the file into the shared image store and throws
                    // FileNotFoundException if the file is missing; in that case the success toast
                    // is skipped.
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                            file.getAbsolutePath(), shareBean.getShopName() + ".jpg", null);
                    // 最后通知图库更新
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                    ToastUtils.showToast(mContext, "二维码已保存在本地");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
