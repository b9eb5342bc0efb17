/*
 * Fills a poster screen from intent extras. The name and share link are shown as plain text, the
 * price gets a yuan sign, and the product and QR images load from paths relative to MyUrl.baseImg.
 * An empty price or image path leaves that view unchanged.
 */
package com.belvoro.xiuzheng.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.PublicStaticData;

/**
 * 商品二维码海报: 商品名, 价格, 商品图, 二维码和分享链接 (由 SharePopupWindow 打开)
 */
public class ShootActivity extends BaseActivity {

    TextView shootName;
    TextView shootPrice;
    ImageView shootPicture;
    ImageView shootQrcode;
    TextView shootUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shootName = (TextView) findViewById(R.id.shoot_name);
        shootPrice = (TextView) findViewById(R.id.shoot_price);
        shootPicture = (ImageView) findViewById(R.id.shoot_picture);
        shootQrcode = (ImageView) findViewById(R.id.shoot_qrcode);
        shootUrl = (TextView) findViewById(R.id.shoot_url);

        Bundle b = getIntent().getExtras();
        // Without extras the views keep what the layout gives them.
        if (b == null) {
            return;
        }
        shootName.setText(b.getString("ShopName"));
        // 价格是 double 转成的字符串, 如 "12.5"
        String price = b.getString("ShopPrice");
        if (!TextUtils.isEmpty(price)) {
            // For example, "12.5" is parsed to 12.5 and formatted by PublicStaticData.ddf after
            // the ¥ sign. A string that is not a number makes parseDouble throw
            // NumberFormatException.
            shootPrice.setText("¥" + PublicStaticData.ddf.format(Double.parseDouble(price)));
        }
        // 商品图可能是逗号分隔的多张, 只显示第一张
        String picture = b.getString("ShopPicture");
        if (!TextUtils.isEmpty(picture)) {
            // For example, "a.jpg,b.jpg" loads MyUrl.baseImg + "a.jpg", and a value with no comma
            // is used whole.
            GlideUtil.ShowImage(this, MyUrl.baseImg + picture.split(",")[0], shootPicture);
        }
        String qrcode = b.getString("QrcodeImage");
        if (!TextUtils.isEmpty(qrcode)) {
            GlideUtil.ShowImage(this, MyUrl.baseImg + qrcode, shootQrcode);
        }
        shootUrl.setText(b.getString("ShareUrl"));
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_shoot;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "二维码分享";
    }
}
