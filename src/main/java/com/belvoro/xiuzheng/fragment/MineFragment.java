/*
 * Builds the "mine" tab: a profile header, four order counters, a store code and shortcuts to the
 * account, order, share and merchant screens. initData reads userType and userId through
 * SharedPreferenceUtil, posts the userId to the personal-center endpoint and fills the views from
 * the reply, keeping the parsed reply in bean and the entry status in the static shoptype. It runs
 * on view creation, when the fragment is shown again, through refresh() and on a MineCallBack
 * event with request 1, while request 2 resets the header to its logged-out look. The fragment
 * registers with EventBus in onCreateView and unregisters in onDestroyView, so events reach it
 * only while a view exists.
 */
package com.belvoro.xiuzheng.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.login.LoginActivity;
import com.belvoro.xiuzheng.activity.login.MyAccountActivity;
import com.belvoro.xiuzheng.activity.login.SettingActivity;
import com.belvoro.xiuzheng.activity.login.UserInfoActivity;
import com.belvoro.xiuzheng.activity.mine.ShareActivity;
import com.belvoro.xiuzheng.activity.mine.StatisticsActivity;
import com.belvoro.xiuzheng.activity.mine.discounts.DiscountsActivity;
import com.belvoro.xiuzheng.activity.mine.merchant.MerchantActivity;
import com.belvoro.xiuzheng.activity.mine.merchant.MerchantPayOkActivity;
import com.belvoro.xiuzheng.activity.mine.merchant.SubmitActivity;
import com.belvoro.xiuzheng.activity.mine.merchant.SubmitOkActivity;
import com.belvoro.xiuzheng.activity.mine.order.OrderActivity;
import com.belvoro.xiuzheng.bean.RootBean2;
import com.belvoro.xiuzheng.bean.callback.MineCallBack;
import com.belvoro.xiuzheng.utils.BaseUtils;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends Fragment {
    Context context;
    Unbinder unbinder;
    @BindView(R.id.mine_heard)
    ImageView mineHeard;
    @BindView(R.id.mine_nikeName)
    TextView mineNikeName;
    @BindView(R.id.mine_copy)
    TextView mineCopy;
    @BindView(R.id.mine_shop_number)
    TextView mineShopNumber;
    @BindView(R.id.mine_payment)
    TextView minePayment;
    @BindView(R.id.mine_pending)
    TextView minePending;
    @BindView(R.id.mine_received)
    TextView mineReceived;
    @BindView(R.id.mine_completed)
    TextView mineCompleted;
    @BindView(R.id.mine_payment_number)
    TextView minePaymentNumber;
    @BindView(R.id.mine_pending_number)
    TextView minePendingNumber;
    @BindView(R.id.mine_received_nubmer)
    TextView mineReceivedNubmer;
    @BindView(R.id.mine_completed_number)
    TextView mineCompletedNumber;
    @BindView(R.id.mine_shopDate_Lv)
    LinearLayout mineShopDateLv;
    @BindView(R.id.mine_share)
    TextView mineShare;
    @BindView(R.id.mine_merchant)
    TextView mineMerchant;
    @BindView(R.id.mine_setting)
    ImageView mineSetting;

    @BindView(R.id.mine_all_order)
    TextView mineAllOrder;
    @BindView(R.id.mine_account)
    TextView mineAccount;
    @BindView(R.id.mine_coupons)
    TextView mineCoupons;
    /**
     * Last parsed profile reply, written both by initData and by the merchant button's request.
     * The share button reads it, so it reflects whichever of these two replies came last.
     */
    RootBean2 bean;

    /**
     * Static, so it keeps the isEnter value of the last successful profile load across fragment
     * instances and can be read without one; it stays null until such a load succeeds.
     */
    public static String shoptype;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters from XML are not applied
        // here.
        View thisView = inflater.inflate(R.layout.fragment_mine, null);

        // Registered before the first load; each view creation pairs with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, thisView);
        initData();
        return thisView;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshEventBus(MineCallBack callBack) {

        // Request 1 reloads the profile, request 2 clears the header and hides the shop panel and
        // every counter badge, and any other value does nothing.
        if (callBack.getRequest() == 1) {
            initData();
        } else if (callBack.getRequest() == 2) {
            // An empty image URL with the default head drawable puts the placeholder avatar back.
            GlideUtil.ShowCircleImg(context, "", mineHeard, R.mipmap.head);
            mineNikeName.setText("请登录");
            mineShopDateLv.setVisibility(View.GONE);
            minePaymentNumber.setVisibility(View.GONE);
            minePendingNumber.setVisibility(View.GONE);
            mineReceivedNubmer.setVisibility(View.GONE);
            mineCompletedNumber.setVisibility(View.GONE);
        }

    }

    private void initData() {
        // refresh() or onHiddenChanged can run before onAttach; without a context nothing is
        // loaded.
        if (context == null) {
            return;
        }
        // mineShopDateLv is null when no view is bound. userType "0" hides the shop panel and "1"
        // shows it; any other value, such as "3", leaves its visibility as it was.
        if (mineShopDateLv != null) {
            if (SharedPreferenceUtil.getStringData("userType").equals("0")) {
                mineShopDateLv.setVisibility(View.GONE);
            } else if (SharedPreferenceUtil.getStringData("userType").equals("1")) {
                mineShopDateLv.setVisibility(View.VISIBLE);
            }
        }
        final String userId = SharedPreferenceUtil.getStringData("userId");
        // Without a stored userId no request is made, and the header keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        OkHttpUtils.post().url(MyUrl.personalcenter)
                .params(map)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(context);

            }

            @Override
            public void onResponse(String response) {
                // The view was destroyed meanwhile (its bound views are null); the next view loads
                // again.
                if (mineNikeName == null) {
                    return;
                }
                BaseUtils.Log("设置资料" + response);
                bean = new Gson().fromJson(response, RootBean2.class);
                if (bean.getResultCode() == 0) {
                    if (bean.getData() != null) {
                        shoptype = bean.getData().getIsEnter().toString();
                        GlideUtil.ShowCircleImg(context, MyUrl.baseImg + bean.getData().getHeadPortrait(), mineHeard, R.mipmap.head);
                        shoptype = bean.getData().getIsEnter().toString();
                        GlideUtil.ShowCircleImg(context, MyUrl.baseImg + bean.getData().getHeadPortrait(), mineHeard, R.mipmap.head);
                        mineNikeName.setText(bean.getData().getNickname());
                        // An empty store code shows a placeholder text instead, and the copy
                        // button then copies that placeholder.
                        if (!TextUtils.isEmpty(bean.getData().getStoreCode())) {
                            mineShopNumber.setText(bean.getData().getStoreCode());
                        } else {
                            mineShopNumber.setText("无");
                        }
                        Log.e("sssssss3", SharedPreferenceUtil.getStringData("userType"));
                        // Only status "3" is written back to userType, and from then on the shop
                        // panel check above matches neither "0" nor "1", so the panel keeps its
                        // current visibility.
                        if (bean.getData().getIsEnter().equals("3")) {
                            SharedPreferenceUtil.SaveData("userType", bean.getData().getIsEnter());
                        }
                        Log.e("sssssss4", SharedPreferenceUtil.getStringData("userType"));

                        // Each of the four counters works the same way: an empty value counts as
                        // "0", and a count of 0 or less hides the badge, while a positive one
                        // shows it, e.g. "5" shows a 5 badge. A value that is not an integer makes
                        // Integer.valueOf throw NumberFormatException.
                        String Obligation = bean.getData().getObligation();
                        if (TextUtils.isEmpty(Obligation)) {
                            Obligation = "0";
                        }
                        if (Integer.valueOf(Obligation) <= 0) {
                            minePaymentNumber.setVisibility(View.GONE);

                        } else {
                            minePaymentNumber.setVisibility(View.VISIBLE);
                            minePaymentNumber.setText(Obligation);
                        }
                        String Overhang = bean.getData().getOverhang();
                        if (TextUtils.isEmpty(Overhang)) {
                            Overhang = "0";
                        }
                        if (Integer.valueOf(Overhang) <= 0) {
                            minePendingNumber.setVisibility(View.GONE);

                        } else {
                            minePendingNumber.setVisibility(View.VISIBLE);
                            minePendingNumber.setText(Overhang);
                        }
                        String WaitForReceiving = bean.getData().getWaitForReceiving();
                        if (TextUtils.isEmpty(WaitForReceiving)) {
                            WaitForReceiving = "0";
                        }
                        if (Integer.valueOf(WaitForReceiving) <= 0) {
                            mineReceivedNubmer.setVisibility(View.GONE);

                        } else {
                            mineReceivedNubmer.setVisibility(View.VISIBLE);
                            mineReceivedNubmer.setText(WaitForReceiving);
                        }
                        String OffTheStocks = bean.getData().getOffTheStocks();
                        if (TextUtils.isEmpty(OffTheStocks)) {
                            OffTheStocks = "0";
                        }
                        if (Integer.valueOf(OffTheStocks) <= 0) {
                            mineCompletedNumber.setVisibility(View.GONE);

                        } else {
                            mineCompletedNumber.setVisibility(View.VISIBLE);
                            mineCompletedNumber.setText(OffTheStocks);
                        }


                        // isPayment "0" stores true under IS_SET_PAY_PASSWORD; any other value
                        // stores false.
                        if (bean.getData().getIsPayment().equals("0")) {
                            SharedPreferenceUtil.SaveData("IS_SET_PAY_PASSWORD", true);
                        } else {
                            SharedPreferenceUtil.SaveData("IS_SET_PAY_PASSWORD", false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles all thirteen bound buttons; every click first needs UtilBox.isLogin to be true, and
     * otherwise this method does nothing.
     */
    @OnClick({R.id.mine_setting, R.id.mine_heard, R.id.mine_copy, R.id.mine_all_order, R.id.mine_payment, R.id.mine_pending, R.id.mine_received, R.id.mine_completed, R.id.mine_account, R.id.mine_statistics, R.id.mine_coupons, R.id.mine_share, R.id.mine_merchant})
    public void OnClick(View view) {
        if (!UtilBox.isLogin(context)) {
            return;
        }
        switch (view.getId()) {
            case R.id.mine_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.mine_heard:
                // Login has already been checked above, but the header still chooses its target by
                // the stored userId: the login screen without one, user info with one.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, UserInfoActivity.class));
                }
                break;
            case R.id.mine_copy:

                // Copies the displayed store code, trimmed, through ClipboardManager.setText and
                // also makes the text selectable.
                mineShopNumber.setTextIsSelectable(true);
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mineShopNumber.getText().toString().trim());
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                break;

            case R.id.mine_all_order:
                // The index extra picks the order screen's starting tab: 0 for all orders, then 1
                // to 4 for the payment, pending, received and completed buttons.
                startActivity(new Intent(context, OrderActivity.class).putExtra("index", 0));
                break;
            case R.id.mine_payment:
                startActivity(new Intent(context, OrderActivity.class).putExtra("index", 1));
                break;
            case R.id.mine_pending:
                startActivity(new Intent(context, OrderActivity.class).putExtra("index", 2));
                break;
            case R.id.mine_received:
                startActivity(new Intent(context, OrderActivity.class).putExtra("index", 3));
                break;
            case R.id.mine_completed:
                startActivity(new Intent(context, OrderActivity.class).putExtra("index", 4));
                break;
            case R.id.mine_account:
                startActivity(new Intent(context, MyAccountActivity.class));
                break;
            case R.id.mine_statistics:
                startActivity(new Intent(context, StatisticsActivity.class));
                break;
            case R.id.mine_coupons:
                startActivity(new Intent(context, DiscountsActivity.class));
                break;
            case R.id.mine_share:
                // Uses the bean from the latest successful profile response, whether from initData
                // or the merchant button; without one there is nothing to share yet.
                if (bean == null || bean.getData() == null) {
                    break;
                }
                // The share screen gets the reply's getFen value as "fen" and the store code as
                // "bm".
                startActivity(new Intent(context, ShareActivity.class).
                        putExtra("fen", bean.getData().getFen()).
                        putExtra("bm", bean.getData().getStoreCode()));
                break;
            case R.id.mine_merchant:
                // The profile is fetched again instead of reusing bean, so the routing below uses
                // the current entry status; the reply also replaces bean.
                Map<String, String> map = new HashMap<>();
                map.put("userId", SharedPreferenceUtil.getStringData("userId"));
                OkHttpUtils.post().url(MyUrl.personalcenter)
                        .params(map)
                        .tag(this)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(context);

                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.Log("设置资料" + response);
                        bean = new Gson().fromJson(response, RootBean2.class);
                        if (bean.getResultCode() == 0) {
                            // A reply without data routes nowhere, as in initData.
                            if (bean.getData() == null) {
                                return;
                            }
                            // isEnter picks the screen: "0" opens the merchant form with shareType
                            // "0", "1" and "2" open the two submit screens, "3" opens the pay-done
                            // screen, and "4" shows a toast and reopens the form with shareType
                            // "4". Any other value opens nothing.
                            if (bean.getData().getIsEnter().equals("0")) {
                                startActivity(new Intent(context, MerchantActivity.class).putExtra("shareType", bean.getData().getIsEnter() + ""));

                            } else if (bean.getData().getIsEnter().equals("1")) {
                                startActivity(new Intent(context, SubmitActivity.class));

                            } else if (bean.getData().getIsEnter().equals("2")) {
                                startActivity(new Intent(context, SubmitOkActivity.class));
                            } else if (bean.getData().getIsEnter().equals("3")) {
                                startActivity(new Intent(context, MerchantPayOkActivity.class));
                            } else if (bean.getData().getIsEnter().equals("4")) {
                                Toast.makeText(context, "申请被拒绝，请重新提交", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(context, MerchantActivity.class).putExtra("shareType", bean.getData().getIsEnter() + ""));
                            }

                        } else {
                            // A non-zero resultCode shows the server's own message.
                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Called when the fragment is hidden or shown through a fragment transaction; the profile
        // reloads only when it becomes visible.
        if (!hidden) {
            initData();

        }
    }

    /**
     * Public entry point for a reload; initData's context, view and userId checks all still apply.
     */
    public void refresh() {
        initData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the views to null, which the mineNikeName check in initData's reply
        // handler relies on; unregistering matches the register in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
