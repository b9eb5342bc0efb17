/*
 * Shows the screen after a merchant application is submitted and offers a way on to payment.
 * onCreate binds the views, reads the int "price" extra, and attaches two handlers. The return
 * image closes the screen. The pay text opens MerchantPayActivity and then closes this one.
 */
package com.belvoro.xiuzheng.activity.mine.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;

public class SubmitOkActivity extends BaseActivity {

    @BindView(R.id.merchant_return_ok)
    ImageView merchantReturnOk;
    @BindView(R.id.merchant_submit_img_ok)
    ImageView merchantSubmitImgOk;
    @BindView(R.id.merchant_submit_text_ok)
    TextView merchantSubmitTextOk;
    @BindView(R.id.merchant_pay_text)
    TextView merchantPayText;
    @BindView(R.id.activity_submit_ok)
    LinearLayout activitySubmitOk;
    int price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getIntExtra yields 0 when the starting intent carries no "price" extra.
        price = getIntent().getIntExtra("price", 0);
        merchantReturnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        merchantPayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SubmitOkActivity.this, MerchantPayActivity.class);
                startActivity(intent);
                // Finishing after the start takes this screen off the back stack, so pressing back
                // on the payment screen skips past it.
                finish();
            }
        });
    }

    @Override
    public boolean showTitle() {
        return false;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_submit_ok;
    }
}
