/*
 * Wraps a server string in a minimal HTML page and loads it into a WebView, using MyUrl.baseImg as
 * the base so relative image paths resolve.
 */
package com.belvoro.xiuzheng.utils;

import android.webkit.WebView;

/**
 * 在 WebView 中显示服务器返回的 HTML 或纯文本 (协议、关于我们、商品详情)
 */
public class WidgetLimitUtils {

    public static void showInfo(WebView webView, String html) {
        if (html == null) {
            html = "";
        }
        // 图片按屏幕宽度缩放; 纯文本保留换行
        String body = html.contains("<") ? html : html.replace("\n", "<br/>");
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"/>"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + body + "</body></html>";
        webView.loadDataWithBaseURL(MyUrl.baseImg, page, "text/html", "UTF-8", null);
    }
}
