/*
 * Callback for a click on a view, without a position.
 */
package com.belvoro.xiuzheng.utils;

import android.view.View;

public interface BaseClickListener {
    void onItemClick(View view);
}
