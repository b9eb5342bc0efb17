/*
 * Shows one product's detail screen. onCreate reads the product id from the launching intent and
 * posts it to the product-data endpoint. A successful reply fills in the title, price, sales,
 * promotion block, picture banner and three tab fragments. productData stays null until that reply
 * arrives, so the handlers that read it check it first. The number shown in buyNum is the quantity
 * sent to the cart endpoint and the order screen, and the plus and minus buttons rewrite it
 * according to the product type and limit.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ConfirmAnOrderActivity;
import com.belvoro.xiuzheng.activity.login.LoginActivity;
import com.belvoro.xiuzheng.adapter.Home.ProductDataAdapter;
import com.belvoro.xiuzheng.bean.ShareBean;
import com.belvoro.xiuzheng.bean.ShoppingCart.ProductEntity;
import com.belvoro.xiuzheng.bean.home.ProductDataBean;
import com.belvoro.xiuzheng.bean.home.ProductRootBean;
import com.belvoro.xiuzheng.bean.home.RootBean;
import com.belvoro.xiuzheng.fragment.ShopDetailIntroduceFragment;
import com.belvoro.xiuzheng.fragment.ShopNotesFragment;
import com.belvoro.xiuzheng.fragment.ShopParameterFragment;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.TimeCountDown;
import com.belvoro.xiuzheng.utils.ToastUtils;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.belvoro.xiuzheng.view.SharePopupWindow;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The overrides of setBaseView, showTitle, setTitleText and moreImgListener give BaseActivity this
 * screen's layout, title and share action.
 */
public class ShopDetaActivity extends BaseActivity {

    @BindView(R.id.xiangqing_rollPagerView)
    RollPagerView xiangqingRollPagerView;
    @BindView(R.id.shangpin_text)
    TextView shangpinText;
    @BindView(R.id.xiangqing_price_text)
    TextView xiangqingPriceText;
    @BindView(R.id.xiangqing_red_text)
    TextView xiangqingRedText;
    @BindView(R.id.xiaoliang_text)
    TextView xiaoliangText;
    @BindView(R.id.shop_lin1_tv)
    TextView mShopLin1Tv;
    @BindView(R.id.shop_lin1_v)
    View mShopLin1V;
    @BindView(R.id.shop_lin2_tv)
    TextView mShopLin2Tv;
    @BindView(R.id.shop_lin2_v)
    View mShopLin2V;
    @BindView(R.id.shop_lin3_tv)
    TextView mShopLin3Tv;
    @BindView(R.id.shop_lin3_v)
    View mShopLin3V;
    @BindView(R.id.shopdata_null)
    TextView shopdataNull;
    @BindView(R.id.shopdata_all)
    NestedScrollView shopdataAll;
    @BindView(R.id.xiangqing_gouwuche)
    ImageView xiangqingGouwuche;
    @BindView(R.id.xiangqing_jiaru)
    TextView xiangqingJiaru;
    @BindView(R.id.xiangqing_buy)
    TextView xiangqingBuy;
    @BindView(R.id.xiangqing_botoom)
    LinearLayout xiangqingBotoom;
    @BindView(R.id.buy_num_jian)
    TextView buyNumJian;
    @BindView(R.id.buy_num)
    TextView buyNum;
    @BindView(R.id.buy_num_jia)
    TextView buyNumJia;
    @BindView(R.id.xiaoliang)
    TextView xiaoliang;
    @BindView(R.id.shop_fram)
    FrameLayout mShopFram;
    @BindView(R.id.activity_shop_deta)
    RelativeLayout activityShopDeta;
    @BindView(R.id.ll_sales_limit)
    LinearLayout ll_sales_limit;
    @BindView(R.id.sales_limit_num)
    TextView sales_limit_num;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.ll_xsqg)
    LinearLayout ll_xsqg;
    @BindView(R.id.shopdata_yr_text)
    TextView shopdataYrText;
    @BindView(R.id.shop_yre)
    LinearLayout shopYre;
    /**
     * Null until initData's response carries data, and not reset afterwards; every handler that
     * reads it returns early or skips its work while it is null.
     */
    ProductDataBean productData;
    private PopupWindow mPopWindow;
    boolean bb=true;
    /**
     * Only a scratch copy: each plus or minus click re-reads it from buyNum's text, and the cart
     * and order paths read the text, not this field.
     */
    int shopNum = 1;//添加的shop数量
    /**
     * Falls back to 0 when the intent has no "shopId" extra, and that 0 is then posted as the
     * product id.
     */
    int shopId;

    /**
     * Index 0, 1 and 2 match the three tab headers; the list exists only after tab() has run, and
     * changeFgt indexes into it.
     */
    private List<Fragment> fragmentList;
    /**
     * -1 means no tab fragment has been shown yet, so changeFgt has nothing to hide.
     */
    private int prePosition = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        shopId=getIntent().getIntExtra("shopId",0);
        Log.e("222",shopId+"");
        // The request is asynchronous, so the views are filled later in its callback and nothing
        // after this line can rely on productData.
        initData();
        // Takes the starting quantity from the layout's text; Integer.valueOf throws
        // NumberFormatException if that text is not a whole number.
        shopNum=Integer.valueOf(buyNum.getText().toString());
        setMoreImg(R.mipmap.share);
        setBaseBack("#f9f9f9");
        onclick();
    }


    /**
     * Posts shopId as a form field and, on reply, fills the whole screen; the request is tagged
     * with this activity.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId",shopId+"");
        OkHttpUtils.post().url(MyUrl.productdata).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only a toast is shown, and productData stays null, so the buttons
                // that need it do nothing.
                Toast.makeText(ShopDetaActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e("商品详情", response);
                ProductRootBean bean = new Gson().fromJson(response, ProductRootBean.class);
                // A nonzero result code leaves the screen untouched with no message; code 0 with
                // null data switches to the empty-state text and hides the scrolling content.
                if (bean.getResultCode() == 0) {
                    if (bean.getData()!=null)
                    {
                        productData = bean.getData();
                        // The first picture entry holds several image URLs joined by commas, and
                        // the banner gets one page per URL (none when there are no pictures).
                        String[] str = productData.getShopPictureUrl().size() == 0 ? new String[0] : productData.getShopPictureUrl().get(0).getShopPicture().split("[,]");
                        Spanned shopIntroduce= Html.fromHtml(productData.getProductsIntroduction());
                        Spanned specification= Html.fromHtml(productData.getSpecificationParameter());
                        Spanned buyNotice= Html.fromHtml(productData.getPurchaseNotes());
                        // tab must run before any tab header is tapped, because changeFgt reads
                        // fragmentList, which tab creates.
                        tab("" + shopIntroduce , "" + specification ,  "" + buyNotice);
                        setProductData(productData);
                        initBunner(str);
                    }
                    else
                    {
                        shopdataNull.setVisibility(View.VISIBLE);
                        shopdataAll.setVisibility(View.GONE);
                    }

                }
            }
        });
    }
    /**
     * Prices use the pattern "#0.00", which keeps a leading zero and two decimals: 5 becomes
     * "¥5.00" and 0.5 becomes "¥0.50".
     */
    private void setProductData(ProductDataBean productData) {
        shangpinText.setText(productData.getShopTitle());
        xiangqingPriceText.setText("¥"+new DecimalFormat("#0.00").format(productData.getShopPrice()));
        // An empty userId means a logged-out user, who sees only the plain price with the earnings
        // text hidden.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId")))
        {
            xiangqingPriceText.setText("¥"+new DecimalFormat("#0.00").format(productData.getShopPrice()));
            xiangqingRedText.setVisibility(View.GONE);
        }
        else
        {
            // For user type "3" the price gets a trailing slash and the earnings show beside it:
            // price 99 and earnings 12.5 read "¥99.00/" and "赚12.50".
            if (SharedPreferenceUtil.getStringData("userType").equals("3"))
            {

                xiangqingPriceText.setText("¥"+new DecimalFormat("#0.00").format(productData.getShopPrice())+"/");
                xiangqingRedText.setVisibility(View.VISIBLE);
                xiangqingRedText.setText("赚"+new DecimalFormat("#0.00").format(productData.getEarnTheAmount()));

            }
            else
            {
                xiangqingPriceText.setText("¥"+new DecimalFormat("#0.00").format(productData.getShopPrice()));
                xiangqingRedText.setVisibility(View.GONE);
            }
        }



        xiaoliangText.setText(String.valueOf(productData.getSalesVolume()));
        // Type 0 hides the promotion block, type 1 shows the limit and countdown, and type 2 shows
        // the sale-start date; any other type changes no visibility and keeps the layout defaults.
        if (productData.getType()==0)
        {
            shopYre.setVisibility(View.GONE);
            ll_sales_limit.setVisibility(View.GONE);
            ll_xsqg.setVisibility(View.GONE);
            shopdataYrText.setVisibility(View.GONE);
        }
        else if(productData.getType()==1)
        {
            shopYre.setVisibility(View.VISIBLE);
            ll_sales_limit.setVisibility(View.VISIBLE);
            ll_xsqg.setVisibility(View.VISIBLE);
            shopdataYrText.setVisibility(View.GONE);
            sales_limit_num.setText("限量"+productData.getLimitToNumber()+"组");

            // The code treats the time difference as seconds and multiplies it by 1000 for the
            // countdown: "3600" gives 3,600,000. Long.valueOf throws on a null or non-numeric
            // value.
            String strtime=productData.getTimeDifference();
            Log.e("time",strtime);

            long  s= Long.valueOf(strtime);
            s=s*1000;
            // Ticks every 1000, and each tick's formatted text replaces tv_hour's content.
            new TimeCountDown(s,1000,new TimeCountDown.CallBackCountDownTime(){
                @Override
                public void countDownTime(String str) {
                    tv_hour.setText(str);
                }
            }).start();
        }
        else if(productData.getType()==2)
        {
            shopYre.setVisibility(View.VISIBLE);
            ll_sales_limit.setVisibility(View.GONE);
            ll_xsqg.setVisibility(View.GONE);
            shopdataYrText.setVisibility(View.VISIBLE);
            // The sale time must be at least ten characters, with the year at 0–3, the month at
            // 5–6 and the day at 8–9; a shorter string throws StringIndexOutOfBoundsException.
            // Only month and day are shown, and the year is just logged.
            String  str=productData.getOnSaleTime();
            String  year=str.substring(0,4);
            String  mon=str.substring(5,7);
            String  day=str.substring(8,10);
            shopdataYrText.setText(mon+"月"+day+"日开卖");
            Log.e("shi",year+"年"+mon+"月"+day+"日开卖");
        }

    }
    /**
     * Each of the three bottom actions first sends a logged-out user (empty userId) to the login
     * screen instead.
     */
    private void onclick() {
        xiangqingGouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId")))
                {
                    startActivity(new Intent(ShopDetaActivity.this, LoginActivity.class));
                }
                else
                {
                    // Opens the main screen with extra "numbera" set to "3" and finishes this one.
                    Intent intent=new Intent(ShopDetaActivity.this, MainActivity.class);
                    intent.putExtra("numbera","3");
                    startActivity(intent);
                    finish();
                    bb=false;
                }
            }
        });
        xiangqingJiaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId")))
                {
                    startActivity(new Intent(ShopDetaActivity.this, LoginActivity.class));
                }
                else if (productData != null)
                {
                    inputShopCart();
                }
            }
        });
        xiangqingBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId")))
                {
                    startActivity(new Intent(ShopDetaActivity.this, LoginActivity.class));
                }
                else if (productData != null)
                    {
                        // Checks run in order: a type 2 product is refused, then a type 1 product
                        // with limit 0 is refused as out of stock, and only then is an order
                        // built.
                        if (productData.getType() == 2){
                            ToastUtils.showToast(ShopDetaActivity.this,"预热商品不能购买，请加入购物车");
                        }else if (productData.getType() == 1
                                && productData.getLimitToNumber() == 0){
                            ToastUtils.showToast(ShopDetaActivity.this,"商品数量不足");
                        }else {

                            // Builds a one-item list of cart-style entries and passes it to the
                            // order screen as JSON under "json"; the quantity is parsed from
                            // buyNum and the cart id is 0.
                            List<ProductEntity>listChecked = new ArrayList<ProductEntity>();

                            ProductEntity entity = new ProductEntity();
                            entity.setChildCheck(false);
                            entity.setEarnTheAmount(productData.getEarnTheAmount());
                            entity.setProductCount(Integer.parseInt(buyNum.getText().toString()));
                            entity.setProductId(shopId+"");
                            if (productData.getShopPictureUrl().size() != 0){
                                // Stores the whole comma-joined picture string, not only its first
                                // URL.
                                entity.setProductImage(productData.getShopPictureUrl().get(0).getShopPicture());
                            }
                            entity.setProductName(productData.getShopTitle());
                            entity.setProductPrice(productData.getShopPrice());
                            entity.setShoppingCartId(0);
                            entity.setType(productData.getType()+"");

                            listChecked.add(entity);
                            startActivity(new Intent(ShopDetaActivity.this, ConfirmAnOrderActivity.class)
                                    .putExtra("json", new Gson().toJson(listChecked)));

                    }

                }
            }
        });

        // Decrements with a floor of 1. For type 0, 3 becomes 2, and 1 first becomes "0" and is
        // then reset to "1". For a positive limit at or above the current value, that block writes
        // the same result: with limit 5, 4 becomes 3. A value above the limit, or a zero limit on
        // a non-zero type, stays unchanged.
        buyNumJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productData == null) {
                    return;
                }
                shopNum = Integer.valueOf(buyNum.getText().toString());
                if (productData.getType() == 0) {

                    buyNum.setText(""+(shopNum-1));
                    if (shopNum == 1) {
                        buyNum.setText("1");
                    }

                }
                if (productData.getLimitToNumber()>0&&shopNum<= productData.getLimitToNumber()) {

                    if (shopNum<=1){
                        buyNum.setText("1");
                    }else {
                        buyNum.setText(String.valueOf(shopNum - 1));
                    }

                }
            }
        });

        // Type 0 has no upper bound. A positive limit caps the count: with limit 5, 4 becomes 5
        // and 5 stays 5. A limit of 0 resets the count to 1, and a negative limit changes nothing.
        buyNumJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (productData == null) {
                        return;
                    }
                    shopNum = Integer.valueOf(buyNum.getText().toString());
                    if (productData.getType() == 0) {
                        buyNum.setText(""+(shopNum+1));
                    }
                    else if(productData.getLimitToNumber()>0){
                            buyNum.setText(""+(shopNum+1));
                            if (productData.getLimitToNumber()==shopNum){
                                buyNum.setText(""+shopNum);
                            }

                    }
                    else if (productData.getLimitToNumber()==0){

                        buyNum.setText("1");
                }

            }
        });
    }

    /**
     * Posts the user, product, unit price, earnings, the quantity text and the type; only result
     * code 0 gives feedback, and other codes are silent.
     */
    private void inputShopCart() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("shopId", shopId + "");
        map.put("price", productData.getShopPrice() + "");
        map.put("earnTheAmount", productData.getEarnTheAmount() + "");
        map.put("shopNumber", buyNum.getText().toString());
        map.put("type", productData.getType() + "");
        OkHttpUtils.post().url(MyUrl.addshoppingcart).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(ShopDetaActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaaaaaaaaaaaaaaaaaa",response);
                RootBean bean = new Gson().fromJson(response, RootBean.class);
                if (bean.getResultCode() == 0) {
                    Toast.makeText(ShopDetaActivity.this, "加入购物车成功", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * All three fragments share one bundle holding the raw HTML under "shopweb1" to "shopweb3". If
     * the introduction is null, the bundle stays empty for all three, even when the other two
     * fields are set.
     */
    private void tab(String shopIntroduce, String specification, String buyNotice) {

        List<String> stringList = new ArrayList<String>();
        fragmentList = new ArrayList<>();
        stringList.add("商品介绍");
        stringList.add("规格参数");
        stringList.add("购买须知");
        Bundle bundle=new Bundle();
        if(productData.getProductsIntroduction()!=null){
            bundle.putString("shopweb1", productData.getProductsIntroduction());
            bundle.putString("shopweb2", productData.getSpecificationParameter());
            bundle.putString("shopweb3", productData.getPurchaseNotes());
        }
        ShopDetailIntroduceFragment shopIntroduceFragment = new ShopDetailIntroduceFragment();
        shopIntroduceFragment.setArguments(bundle);
        ShopParameterFragment specificationFragment = new ShopParameterFragment();
        specificationFragment.setArguments(bundle);
        ShopNotesFragment buyNoticeFragment = new ShopNotesFragment();
        buyNoticeFragment.setArguments(bundle);
        fragmentList.add(shopIntroduceFragment);//0
        fragmentList.add(specificationFragment);//1
        fragmentList.add(buyNoticeFragment);//2

        // Shows the first tab without touching the header colors, which keep their layout values
        // until a header is tapped.
        changeFgt(0);

    }

    /**
     * The banner gets one page per URL from the split picture string, with theme-colored and white
     * indicator dots.
     */
    private void initBunner(String[] str) {

        xiangqingRollPagerView.setAnimationDurtion(1000);
        //设置圆点指示器颜色
        xiangqingRollPagerView.setHintView(new ColorPointHintView(this, ContextCompat.getColor(this,R.color.themeColor),Color.WHITE));

        ProductDataAdapter adapter=new ProductDataAdapter(str,this);
        xiangqingRollPagerView.setAdapter(adapter);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_shop_deta;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "商品详情";
    }

    @Override
    public void moreImgListener() {
        super.moreImgListener();
        // Nothing to share before the product has loaded.
        if (productData == null) {
            return;
        }
        // The share image is the first URL of the same comma-joined picture string (none without
        // pictures). The share popup opens only for a logged-in user.
        String[] str1 = productData.getShopPictureUrl().size() == 0 ? new String[]{""} : productData.getShopPictureUrl().get(0).getShopPicture().split("[,]");
        if (UtilBox.isLogin(this)) {
            // The share path is built from shopId, and the image is the first picture URL or ""
            // when there are no pictures.
            ShareBean shareBean = new ShareBean("/share?productId="+shopId, str1[0], productData.getShopTitle(), productData.getShopPrice(), productData.getEWM());
            new SharePopupWindow(shangpinText, this, shareBean);
        }
    }

    /**
     * Each header switches the fragment and then highlights its own text and underline; the first
     * tab's highlight color differs from the other two.
     */
    @OnClick({R.id.shop_lin1, R.id.shop_lin2, R.id.shop_lin3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_lin1:
                changeFgt(0);
                showView("#1e419b", View.VISIBLE, "#333333", View.GONE, "#333333", View.GONE);
                break;
            case R.id.shop_lin2:
                changeFgt(1);
                showView("#333333", View.GONE, "#e8102a", View.VISIBLE, "#333333", View.GONE);
                break;
            case R.id.shop_lin3:
                changeFgt(2);
                showView("#333333", View.GONE, "#333333", View.GONE, "#e8102a", View.VISIBLE);
                break;

        }
    }

    /**
     * Sets each tab's text color and underline visibility as a pair; Color.parseColor throws
     * IllegalArgumentException on a malformed color string.
     */
    private void showView(String one, int i, String two, int i2, String three, int i3) {
        mShopLin1Tv.setTextColor(Color.parseColor(one));
        mShopLin1V.setVisibility(i);
        mShopLin2Tv.setTextColor(Color.parseColor(two));
        mShopLin2V.setVisibility(i2);
        mShopLin3Tv.setTextColor(Color.parseColor(three));
        mShopLin3V.setVisibility(i3);
    }

    /**
     * A repeat tap on the current tab does nothing. Otherwise the previous fragment is hidden, and
     * the new one is shown if already added or else put into shop_fram with replace. replace
     * removes fragments already in that frame, so a tab left earlier is added again when chosen.
     */
    private void changeFgt(int curPosition) {
        if (curPosition != prePosition) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (prePosition != -1) {
                transaction.hide(fragmentList.get(prePosition));
            }
            if (fragmentList.get(curPosition).isAdded())
                transaction.show(fragmentList.get(curPosition));
            else
                transaction.replace(R.id.shop_fram, fragmentList.get(curPosition)).show(fragmentList.get(curPosition));
            // commit is asynchronous, but prePosition is updated at once, so the next call
            // compares against the tab just requested.
            transaction.commit();
            prePosition = curPosition;
        }
    }

}
