/*
 * Shows the product list for one first-level category as tabs: a first "全部" tab, then one tab for
 * each of its second-level categories. onCreate reads the "shopId", "title" and "position" extras
 * and creates the AllShopFragment, then initData sends one POST for the whole category tree. When
 * the response arrives, the entry whose stairId equals stardId fills secondLevelList, and showTabs
 * builds the tab titles and fragments, hands them to ProductListAdapter and links the TabLayout to
 * the ViewPager. Tapping homeFirstClassImg opens a sort popup. It reads the selected tab's
 * fragment by the same index, because list, fragmentList and the tabs stay parallel.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.MyApplication;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.Home.ProductListAdapter;
import com.belvoro.xiuzheng.bean.home.RootBean;
import com.belvoro.xiuzheng.bean.home.ShopBean;
import com.belvoro.xiuzheng.fragment.home.AllShopFragment;
import com.belvoro.xiuzheng.fragment.home.ShopFirstFragment;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both ButterKnife.bind and the findViewById calls run after super.onCreate, so the layout
 * returned by setBaseView must already supply the views they look up.
 */
public class AllShopActivity extends BaseActivity {


    /**
     * tabBox and homeFirstClassTablayout point to the same tab layout, one bound by ButterKnife
     * and one found by id; tabBox is only used to anchor the sort popup.
     */
    @BindView(R.id.home_first_class_tablayout)
    TabLayout tabBox;
    RelativeLayout homeFirstClassImg;
    TabLayout homeFirstClassTablayout;
    ViewPager homeFirstClassViewPager;
    Context context;
    /**
     * First-level category id from the "shopId" extra, 0 when absent; the response handler
     * compares it with each entry's getStairId.
     */
    int stardId;
    String title;
    /**
     * Tab titles: index 0 is "全部" and index i from 1 up is the title of secondLevelList entry i-1,
     * in step with fragmentList.
     */
    List<String> list = new ArrayList<>();
    List<ShopBean> listBeen = new ArrayList<>();
    List<ShopBean.SecondLevelListBean> secondLevelList = new ArrayList<>();
    List<Fragment> fragmentList;
    ShopFirstFragment testFm;
    int type;
    int classtype = 1;
    private PopupWindow mPopWindow;
    AllShopFragment allShopFragment;
    /**
     * Tab to open first; ClassifyActivity sends the tapped grid cell's position plus one, and its
     * "全部" button sends none, which gives 0.
     */
    private int position;
    /**
     * Sort type 0 to 3 of the selected tab, read from its fragment when the popup opens and
     * overwritten by the row the user picks.
     */
    int num = 0;
    /**
     * Dimming view, made visible while the sort popup is open and hidden again on every way the
     * popup closes.
     */
    @BindView(R.id.all_shop_popView)
    View allShopPopView;
    ProductListAdapter productListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        fragmentList = new ArrayList<>();

        homeFirstClassTablayout = (TabLayout) findViewById(R.id.home_first_class_tablayout);
        homeFirstClassViewPager = (ViewPager) findViewById(R.id.home_first_class_viewPager);
        homeFirstClassImg = (RelativeLayout) findViewById(R.id.home_first_class_img);
        stardId = getIntent().getIntExtra("shopId", 0);
        title = getIntent().getStringExtra("title");
        position = getIntent().getIntExtra("position", 0);
        initData();
        // The request started by initData answers later, so this fragment exists before showTabs
        // adds it to fragmentList. type still holds its default 0 here.
        allShopFragment = AllShopFragment.newInstance(stardId + "", type);
        homeFirstClassTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置可滚动模式

        homeFirstClassImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        setTitle(title);
    }


    /**
     * 获取商品分类
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        //网络请求
        OkHttpUtils
                .post()
                .url(MyUrl.productclass)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        RootBean productClassBean = gson.fromJson(response, RootBean.class);
                        // A non-zero result code, like onError, builds no tabs; fragmentList then
                        // stays empty, which showPopupWindow checks before anything else.
                        if (productClassBean.getResultCode() == 0) {
                            //获取数据
                            listBeen.clear();
                            listBeen.addAll(productClassBean.getData().getStairList());
                            // The loop does not stop at the first match. Each entry whose stairId
                            // matches calls showTabs again, and showTabs appends to list and
                            // fragmentList without clearing them.
                            for (int i = 0; i < listBeen.size(); i++) {
                                if (listBeen.get(i).getStairId() == stardId) {
                                    Log.d("nnnnn", listBeen.get(i).getStairId() + "");
                                    secondLevelList.clear();
                                    secondLevelList.addAll(listBeen.get(i).getSecondLevelList());
                                    showTabs(listBeen.get(i).getSecondLevelList().size());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds the tab titles and their fragments, then attaches them to the pager. count is the number
     * of second-level entries. With 0 entries this still builds a pager with the single "全部" tab.
     */
    private void showTabs(int count) {
        // "全部" goes first so that it pairs with allShopFragment, which is added to fragmentList at
        // index 0 below.
        list.add("全部");
        for (int i = 0; i < count; i++) {
            // count is the size of the list that the caller has just copied into secondLevelList.
            // When called from initData, a count above 0 therefore means this early return does
            // not happen.
            if (secondLevelList.size() == 0) {
                return;
            }
            list.add(secondLevelList.get(i).getSecondLevelTitle());
            Log.d("nnnnn2", secondLevelList.size() + "");
        }
        fragmentList.add(allShopFragment);
        // j starts at 1 to skip "全部". For example, with 3 second-level entries, list holds 4
        // titles and pages 1 to 3 get the ids of entries 0 to 2.
        for (int j = 1; j < list.size(); j++) {
            testFm = ShopFirstFragment.newInstance(list.get(j), secondLevelList.get(j - 1).getSecondLevelId());
            fragmentList.add(testFm);
        }

        // The adapter is given the same list and fragmentList objects, so their order decides
        // which page each tab title labels.
        productListAdapter = new ProductListAdapter(getSupportFragmentManager(), list, fragmentList);
        //设置适配器
        homeFirstClassViewPager.setAdapter(productListAdapter);
        //关联
        homeFirstClassTablayout.setupWithViewPager(homeFirstClassViewPager);
        //切换到传入的页面
        homeFirstClassViewPager.setCurrentItem(position);
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_all_shop;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        // Returns the title extra, which stays null until onCreate has read the intent.
        return title;
    }

    /**
     * 弹出排序弹窗
     */
    private void showPopupWindow() {
        // No tabs yet (the class request has not answered, or failed): there is no list to sort.
        if (fragmentList.isEmpty()) {
            return;
        }
        allShopPopView.setVisibility(View.VISIBLE);
        WindowManager m = getWindowManager();
        m.getDefaultDisplay().getHeight();
        //获取目标view的位置
        int[] location = new int[2];
        tabBox.getLocationOnScreen(location);
        //获取当前的fragment
        final int selectedPosition = homeFirstClassTablayout.getSelectedTabPosition();
        // 一个自定义的布局，作为显示的内容
        final View contentView = LayoutInflater.from(context).inflate(R.layout.rank_popuwindow, null);
        // Full width, height of its content, and focusable; together with the background drawable
        // and outside-touchable flag, a touch outside the popup closes it.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setAnimationStyle(R.style.CustomPopWindowStyle);
        TextView popMrText = (TextView) contentView.findViewById(R.id.pop_mr_text);
        TextView popLgdText = (TextView) contentView.findViewById(R.id.pop_lgd_text);
        TextView popPgdText = (TextView) contentView.findViewById(R.id.pop_pgd_text);
        TextView popPdgText = (TextView) contentView.findViewById(R.id.pop_pdg_text);
        RelativeLayout moren = (RelativeLayout) contentView.findViewById(R.id.rank_moren);
        RelativeLayout bottomp = (RelativeLayout) contentView.findViewById(R.id.pop_bottom);
        RelativeLayout lirunGd = (RelativeLayout) contentView.findViewById(R.id.rank_liqun_gd);
        RelativeLayout priceGd = (RelativeLayout) contentView.findViewById(R.id.rank_price_gd);
        RelativeLayout priceDg = (RelativeLayout) contentView.findViewById(R.id.rank_price_dg);
        ImageView imageView1 = (ImageView) contentView.findViewById(R.id.select_1);
        ImageView imageView2 = (ImageView) contentView.findViewById(R.id.select_2);
        ImageView imageView3 = (ImageView) contentView.findViewById(R.id.select_3);
        ImageView imageView4 = (ImageView) contentView.findViewById(R.id.select_4);

        // Only AllShopFragment and ShopFirstFragment are ever added to fragmentList, so the else
        // branch's cast holds. getType returns text, so a value that is not a number makes
        // parseInt throw NumberFormatException.
        if (fragmentList.get(selectedPosition) instanceof AllShopFragment) {
            num = Integer.parseInt(((AllShopFragment) fragmentList.get(selectedPosition)).getType());

        } else {

            num = Integer.parseInt(((ShopFirstFragment) fragmentList.get(selectedPosition)).getType());
        }

        // Only the row matching num is highlighted and ticked; a value outside 0 to 3 leaves every
        // row unmarked.
        if (num == 0) {
            popMrText.setTextColor(ContextCompat.getColor(context, R.color.themeColor));
            imageView1.setImageResource(R.mipmap.select);
        }
        if (num == 1) {
            popLgdText.setTextColor(ContextCompat.getColor(context, R.color.themeColor));
            imageView2.setImageResource(R.mipmap.select);
        }
        if (num == 2) {
            popPgdText.setTextColor(ContextCompat.getColor(context, R.color.themeColor));
            imageView3.setImageResource(R.mipmap.select);
        }
        if (num == 3) {
            popPdgText.setTextColor(ContextCompat.getColor(context, R.color.themeColor));
            imageView4.setImageResource(R.mipmap.select);
        }
        Log.d("1111111", num + "");

        // The bottom area closes the popup without changing the sort; the dismiss listener then
        // hides the dimming view.
        bottomp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // Each sort row follows the same steps: set num, write the type as text into the selected
        // fragment, call notifyDataSetChanged on the adapter, hide the dimming view and dismiss
        // the popup.
        moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 0;
                if (fragmentList.get(selectedPosition) instanceof AllShopFragment) {
                    ((AllShopFragment) fragmentList.get(selectedPosition)).setType("0");

                } else {
                    ((ShopFirstFragment) fragmentList.get(selectedPosition)).setType("0");
                }
                mPopWindow.dismiss();
                allShopPopView.setVisibility(View.GONE);
                productListAdapter.notifyDataSetChanged();
            }
        });
        lirunGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 1;
                if (fragmentList.get(selectedPosition) instanceof AllShopFragment) {
                    ((AllShopFragment) fragmentList.get(selectedPosition)).setType("1");
                } else {
                    ((ShopFirstFragment) fragmentList.get(selectedPosition)).setType("1");
                }
                productListAdapter.notifyDataSetChanged();

                allShopPopView.setVisibility(View.GONE);
                mPopWindow.dismiss();

            }
        });
        priceGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 2;
                if (fragmentList.get(selectedPosition) instanceof AllShopFragment) {
                    ((AllShopFragment) fragmentList.get(selectedPosition)).setType("2");
                } else {
                    ((ShopFirstFragment) fragmentList.get(selectedPosition)).setType("2");
                }
                productListAdapter.notifyDataSetChanged();
                allShopPopView.setVisibility(View.GONE);
                mPopWindow.dismiss();
            }
        });
        priceDg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 3;
                // Only this row also stores its type in MyApplication through setAllShopType; the
                // other three rows leave that value alone.
                MyApplication.getApp().setAllShopType("3");
                if (fragmentList.get(selectedPosition) instanceof AllShopFragment) {
                    ((AllShopFragment) fragmentList.get(selectedPosition)).setType("3");
                } else {
                    ((ShopFirstFragment) fragmentList.get(selectedPosition)).setType("3");
                }
                productListAdapter.notifyDataSetChanged();
                allShopPopView.setVisibility(View.GONE);
                mPopWindow.dismiss();

            }
        });
        // Runs however the popup closes, whether by a row, the bottom area, an outside touch or
        // the back key, so the dimming view never stays visible.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                allShopPopView.setVisibility(View.GONE);
            }
        });
        // The popup opens directly below the tab bar, without any offset.
        mPopWindow.showAsDropDown(tabBox, 0, 0, Gravity.BOTTOM);//显示在标签栏下方

    }


}
