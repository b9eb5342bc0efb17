/*
 * Shows the given text as a short toast in the given context; same body as ToastUtils.showToast.
 */
package com.belvoro.xiuzheng.utils;

import android.content.Context;
import android.widget.Toast;

public class T {

    public static void shortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
