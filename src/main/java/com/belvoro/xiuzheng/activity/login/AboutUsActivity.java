/*
 * Shows the app's about-us text in a WebView. On creation it posts to the aboutus endpoint once; a
 * zero resultCode passes the returned content to WidgetLimitUtils.showInfo for display, any other
 * code toasts the server's message, and a network error goes to UtilBox.showNetError. Nothing is
 * cached, so each opening of the screen requests the content again.
 */
package com.belvoro.xiuzheng.activity.login;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.bean.AboutUsBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.belvoro.xiuzheng.utils.WidgetLimitUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.about_us_web)
    WebView aboutUsWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        //关于我们
        getAboutus();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_about_us;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "关于我们";
    }

    /**
     * 关于我们
     */
    private void getAboutus() {
        Map<String, String> map = new HashMap<>();
        // The request carries one parameter whose name and value are both empty.
        map.put("", "");
        OkHttpUtils
                .post()
                .url(MyUrl.aboutus)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Network failures leave the WebView blank and show UtilBox's
                        // network-error feedback.
                        UtilBox.showNetError(AboutUsActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d("cai", "关于我们：" + response);
                        AboutUsBean bean = new Gson().fromJson(response, AboutUsBean.class);
                        // Zero marks success; then the content is handed to showInfo along with
                        // the WebView it is rendered into.
                        if (bean.getResultCode() == 0) {
                            WidgetLimitUtils.showInfo(aboutUsWeb, bean.getData().getContent());
                        } else {
                            // Non-zero codes show the server's msg field as a short toast and
                            // leave the page empty.
                            Toast.makeText(AboutUsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }
}
