/*
 * Builds every screen from one shared layout: onCreate inflates the title bar, asks the subclass
 * whether to show it and what title to give it, then inflates the subclass layout into the content
 * area. Clicks on the three title-bar views go through one listener to overridable hooks. Back
 * closes the screen, and the two right-side hooks do nothing unless overridden. Subclasses must
 * call super.onCreate before looking up their own views.
 */
package com.belvoro.xiuzheng.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;

/**
 * 所有页面的基类: 公共标题栏 (返回、标题、右侧文字或图片) 加上子类的布局
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private View baseTitleBar;
    private TextView baseTitle;
    private TextView baseMoreText;
    private ImageView baseMoreImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_base);
        baseTitleBar = findViewById(R.id.base_title_bar);
        baseTitle = (TextView) findViewById(R.id.base_title);
        baseMoreText = (TextView) findViewById(R.id.base_more_text);
        baseMoreImg = (ImageView) findViewById(R.id.base_more_img);
        findViewById(R.id.base_back).setOnClickListener(titleClick);
        baseMoreText.setOnClickListener(titleClick);
        baseMoreImg.setOnClickListener(titleClick);
        // The three abstract methods run here, inside super.onCreate and before the subclass's own
        // onCreate body, so they must not depend on fields that the subclass sets there.
        baseTitleBar.setVisibility(showTitle() ? View.VISIBLE : View.GONE);
        baseTitle.setText(setTitleText());
        // attachToRoot is true, so the subclass layout is added under base_content, and its views
        // can be found with findViewById from then on.
        LayoutInflater.from(this).inflate(setBaseView(), (ViewGroup) findViewById(R.id.base_content), true);
    }

    /** 页面布局 */
    public abstract int setBaseView();

    /** 是否显示标题栏 */
    public abstract boolean showTitle();

    public abstract String setTitleText();

    public void setTitle(String title) {
        baseTitle.setText(title);
    }

    public void setMoreText(String text) {
        baseMoreText.setText(text);
        baseMoreText.setVisibility(View.VISIBLE);
    }

    public void setMoreImg(int resId) {
        baseMoreImg.setImageResource(resId);
        baseMoreImg.setVisibility(View.VISIBLE);
    }

    /** 标题栏背景色, 如 "#f9f9f9" */
    public void setBaseBack(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        baseTitleBar.setBackgroundColor(Color.parseColor(color));
    }

    public void backListener() {
        finish();
    }

    public void moretextListener() {
    }

    public void moreImgListener() {
    }

    private final View.OnClickListener titleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the back button, the right text and the right image are given this listener, so
            // the final branch is the image.
            if (v.getId() == R.id.base_back) {
                backListener();
            } else if (v.getId() == R.id.base_more_text) {
                moretextListener();
            } else {
                moreImgListener();
            }
        }
    };
}
