/*
 * Two static helpers: error-level logging under one fixed tag, and copying plain text to the
 * system clipboard.
 */
package com.belvoro.xiuzheng.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

public class BaseUtils {

    public static void Log(String msg) {
        // String.valueOf turns a null msg into the text "null".
        Log.e("xiuzheng", String.valueOf(msg));
    }

    /** 复制到剪贴板 */
    public static void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
