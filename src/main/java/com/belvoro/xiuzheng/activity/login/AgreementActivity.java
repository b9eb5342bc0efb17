/*
 * Shows the user service agreement in a WebView. onCreate binds the view and then calls initData,
 * which posts once to the userserviceagreement endpoint and, when resultCode is zero, passes the
 * returned content to WidgetLimitUtils.showInfo. A network failure goes to UtilBox.showNetError.
 * The title comes from setTitleText and the layout from setBaseView.
 */
package com.belvoro.xiuzheng.activity.login;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.bean.RootBean2;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.belvoro.xiuzheng.utils.WidgetLimitUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.agreement_webview)
    WebView agreement_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData runs after ButterKnife.bind so that agreement_webview is set when the response
        // is shown.
        initData();
    }

    private void initData() {
        //用户服务协议
        Map<String, String> map = new HashMap<>();
        // The request sends a single parameter whose name and value are both empty.
        map.put("", "");
        OkHttpUtils.post()
                .url(MyUrl.userserviceagreement)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(AgreementActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                        // Only a zero resultCode shows the content; any other code leaves the page
                        // blank with no message, unlike the about-us screen, which toasts the
                        // server's msg.
                        if (bean.getResultCode() == 0) {
                            Log.e("shishi", bean.getData().getContent());
                            Log.e("shishi", bean.getData().getContent());
                            Log.e("shishi", bean.getData().getContent());
                            // The server's content string is rendered into the bound WebView by
                            // showInfo.
                            WidgetLimitUtils.showInfo(agreement_webview, bean.getData().getContent());
                        }
                    }
                });

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_agreement;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "用户服务协议";
    }
}
