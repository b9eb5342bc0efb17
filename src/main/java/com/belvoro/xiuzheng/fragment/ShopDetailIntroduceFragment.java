/*
 * Displays product HTML from the fragment's arguments, stored under the key shopweb1, in a
 * WebView. When arguments exist, the HTML is first handed to WidgetLimitUtils.showInfo. It is then
 * parsed with Jsoup, and every img tag is given width 100% and height auto. The rewritten document
 * is loaded into the same WebView with JavaScript enabled and a bridge object named
 * AndroidWebView. Without arguments, nothing is loaded and no ButterKnife binding is made.
 */
package com.belvoro.xiuzheng.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.utils.WidgetLimitUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShopDetailIntroduceFragment extends Fragment {
    /**
     * Assigned only inside the arguments branch of onCreateView, so it stays null when no
     * arguments were passed. onDestroyView checks for that null.
     */
    Unbinder unbinder;
    WebView shop_detail_introduce_webview;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shop_detail_introduce, container, false);
        shop_detail_introduce_webview = (WebView) v.findViewById(R.id.shop_detail_introduce_webview);
        Bundle bundle = getArguments();
        if (bundle != null) {
            WidgetLimitUtils.showInfo(shop_detail_introduce_webview, bundle.getString("shopweb1"));
            Log.e("sasafasfa", "onCreateView: " + bundle.getString("shopweb1"));

            unbinder = ButterKnife.bind(this, v);
            //解析html获取图片
            Document doc_Dis = Jsoup.parse(bundle.getString("shopweb1"));
            Elements ele_Img = doc_Dis.getElementsByTag("img");
            if (ele_Img.size() != 0) {
                for (Element e_Img : ele_Img) {
                    // These calls change the img attributes inside the parsed document, so the
                    // HTML string built from doc_Dis below carries them in place of the original
                    // values.
                    e_Img.attr("width", "100%");
                    e_Img.attr("height", "auto");
                }
            }
            //加载修改后的HTML文档
            String newHtmlContent = doc_Dis.toString();
            shop_detail_introduce_webview.getSettings().setJavaScriptEnabled(true);
            shop_detail_introduce_webview.setSaveEnabled(true);

            // Exposes a JavaScriptInterface instance to page scripts as the global AndroidWebView.
            // Only its methods marked @JavascriptInterface can be called, and scripts run only
            // because JavaScript was enabled just above.
            shop_detail_introduce_webview.addJavascriptInterface(new JavaScriptInterface(), "AndroidWebView");//js 调用android方法
            shop_detail_introduce_webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.e("高度测量", "onPageFinished: 1");
                }
            });
            // With a null base URL the page gets about:blank as its base, so relative paths in the
            // HTML have nothing to resolve against.
            shop_detail_introduce_webview.loadDataWithBaseURL(null, newHtmlContent, "text/html", "UTF-8", null);
            Log.e("高度测量", "onPageFinished: 2");
        }
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind is called only when onCreateView actually bound this fragment.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 供页面中的 JS 回调，记录内容宽度
     */
    class JavaScriptInterface {
        /**
         * The WebView calls this from page script on a background thread, not the UI thread. value
         * must be a decimal integer string; otherwise Integer.parseInt throws
         * NumberFormatException, for example on "12px".
         */
        @JavascriptInterface
        public void getContentWidth(String value) {
            Log.e("高度测量1", "Result from javascript： " + value);
            if (value != null) {
                int webviewContentWidth = Integer.parseInt(value);
                Log.e("高度测量1", "Result from javascript： " + webviewContentWidth);
            }
        }
    }

}
