/*
 * Wraps a title-less Dialog holding a caller-supplied view, and on show() docks it at the screen
 * bottom at full width.
 */
package com.belvoro.xiuzheng.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹出的对话框, 内容为传入的 View (如支付密码键盘)
 */
public class DialogWidget {

    private Dialog dialog;

    public DialogWidget(Activity activity, View contentView) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view must not already have a parent; Android throws when adding a view that
        // has one.
        dialog.setContentView(contentView);
    }

    public void show() {
        dialog.show();
        // 显示后再设置, 窗口才会占满屏幕宽度
        Window window = dialog.getWindow();
        // getWindow() can return null, so the bottom gravity and full-width layout are applied
        // only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
