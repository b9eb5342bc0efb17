/*
 * Callback for a click inside a list item, with its position.
 */
package com.belvoro.xiuzheng.utils;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int pos);
}
