/*
 * Shows the screen reached after a merchant payment. onCreate binds the views, records the user
 * type "1" in shared preferences, posts MineCallBack(1) on the default EventBus for any registered
 * subscriber, and makes the return image close the screen. The two other bound views get no
 * listener here. The layout comes from setBaseView, and showTitle asks for no title.
 */
package com.belvoro.xiuzheng.activity.mine.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.bean.callback.MineCallBack;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

import de.greenrobot.event.EventBus;

public class MerchantPayOkActivity extends BaseActivity{

    @BindView(R.id.merchant_return_pay_ok)
    ImageView merchantReturnPayOk;
    @BindView(R.id.merchant_submit_img_pay_ok)
    ImageView merchantSubmitImgPayOk;
    @BindView(R.id.merchant_submit_text_pay_ok)
    TextView merchantSubmitTextPayOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the listener is attached, since merchantReturnPayOk stays null
        // until binding fills it.
        ButterKnife.bind(this);
        SharedPreferenceUtil.SaveData("userType","1");
        EventBus.getDefault().post(new MineCallBack(1));
        merchantReturnPayOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        return R.layout.activity_merchant_pay_ok;
    }
}
