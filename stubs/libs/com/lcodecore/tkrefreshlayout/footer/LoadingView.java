/*
 * Stand-in for tkrefreshlayout (com.lcodecore.tkrefreshlayout), which no registry serves.
 * The footer of TwinklingRefreshLayout: a plain line of text shown at its bottom while it loads
 * more.
 */
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingView extends TextView {

    public LoadingView(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF666666);
        setBackgroundColor(0xFFF2F2F2);
        setText("正在加载...");
    }
}
