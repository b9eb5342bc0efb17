/*
 * Shows the HTML passed in the fragment's arguments under the key shopweb3 in a WebView. It reuses
 * the same layout and WebView id as the introduction fragment. The string goes straight to
 * WidgetLimitUtils.showInfo without any image rewriting. Without arguments, nothing is passed to
 * the WebView.
 */
package com.belvoro.xiuzheng.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.utils.WidgetLimitUtils;

public class ShopNotesFragment extends Fragment {
    WebView shop_detail_introduce_webview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shop_detail_introduce, container, false);
        shop_detail_introduce_webview = (WebView) v.findViewById(R.id.shop_detail_introduce_webview);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null when shopweb3 is absent, and that null is passed on
            // unchanged.
            WidgetLimitUtils.showInfo(shop_detail_introduce_webview, bundle.getString("shopweb3"));
        }
        return v;
    }
}
