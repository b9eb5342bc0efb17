/*
 * Drives a get-code button from a CountDownTimer. Once the caller starts it, each tick disables
 * the button and shows the seconds left, and onFinish restores the captured text.
 */
package com.belvoro.xiuzheng.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时: 计时中显示剩余秒数且不可点击, 结束后恢复原文字
 */
public class TimeCount extends CountDownTimer {

    private TextView button;
    private CharSequence text;//按钮原来的文字

    public TimeCount(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounds up, so 59001 ms left shows 60 seconds and 1 ms left shows 1.
        button.setText("剩余" + (millisUntilFinished + 999) / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
