/*
 * Presents the merchant application form with a return image and two submit controls. onCreate
 * binds the views first, then attaches the click handlers through onClickAll and the listener that
 * follows. Both steps depend on that order because the fields stay null until ButterKnife.bind
 * runs. Tapping the return image finishes the activity.
 */
package com.belvoro.xiuzheng.activity.mine.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;

/*
* 成为商家之 界面1
* */
public class SubmitActivity extends BaseActivity {

    @BindView(R.id.merchant_return)
    ImageView merchantReturn;
    @BindView(R.id.merchant_submit_img)
    ImageView merchantSubmitImg;
    @BindView(R.id.merchant_submit_text)
    TextView merchantSubmitText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        onClickAll();
        merchantReturn.setOnClickListener(new View.OnClickListener() {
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
        return R.layout.activity_submit;
    }

    /**
     * The image and the text act as one submit button. Each only shows the same short toast,
     * "submitted, awaiting review", and neither opens another screen nor finishes this one.
     */
    private void onClickAll() {
        merchantSubmitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(SubmitActivity.this, "提交成功，等待审核", Toast.LENGTH_SHORT).show();
            }
        });
        merchantSubmitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(SubmitActivity.this, "提交成功，等待审核", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
