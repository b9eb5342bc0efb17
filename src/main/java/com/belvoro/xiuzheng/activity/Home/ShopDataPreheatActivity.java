/*
 * Shows the detail page of a preheat product, one that the dialog text says cannot be bought
 * immediately. onCreate binds the views, passes a background colour and the share icon to
 * base-class hooks, wires the bottom bar and the quantity stepper, and builds three tabs backed by
 * fragments. The buy button only opens a dialog; the add button opens ConfirmAnOrderActivity; the
 * cart icon picks an empty-cart or cart screen from the size of list. The title bar's more icon
 * reaches moreImgListener, which opens a bottom popup for share, copy link, QR code and cancel;
 * share dismisses the popup and starts OnekeyShare with fixed text. mPopWindow is shared by
 * showPopupWindow and returnTop, so returnTop works only after the popup has been created.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jude.rollviewpager.RollPagerView;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ConfirmAnOrderActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ShoppingCartActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ShoppingCartNullActivity;
import com.belvoro.xiuzheng.adapter.Home.HomeTabAdapter;
import com.belvoro.xiuzheng.fragment.home.BuyNoticeFragment;
import com.belvoro.xiuzheng.fragment.home.ShopIntroduceFragment;
import com.belvoro.xiuzheng.fragment.home.SpecificationFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopDataPreheatActivity extends BaseActivity {
    @BindView(R.id.shopdata_yr_rollPagerView)
    RollPagerView shopdataYrRollPagerView;
    @BindView(R.id.shopdata_yr_text)
    TextView shopdataYrText;
    @BindView(R.id.shopdata_name_text)
    TextView shopdataNameText;
    @BindView(R.id.shopdata_price_text)
    TextView shopdataPriceText;
    @BindView(R.id.shopdata_red_text)
    TextView shopdataRedText;
    @BindView(R.id.xiao_liang)
    TextView xiaoLiang;
    @BindView(R.id.shopdata_xiaol_text)
    TextView shopdataXiaolText;
    @BindView(R.id.shopdata_num_jian)
    TextView shopdataNumJian;
    @BindView(R.id.shopdata_num)
    TextView shopdataNum;
    @BindView(R.id.shopdata_num_jia)
    TextView shopdataNumJia;
    @BindView(R.id.shopdata_tablayout)
    TabLayout shopdataTablayout;
    @BindView(R.id.shopdata_viewPager)
    ViewPager shopdataViewPager;
    @BindView(R.id.tab_t)
    LinearLayout tabT;
    @BindView(R.id.shopdata_gouwuche)
    ImageView shopdataGouwuche;
    @BindView(R.id.shopdata_jiaru)
    TextView shopdataJiaru;
    @BindView(R.id.shopdata_buy)
    TextView shopdataBuy;
    @BindView(R.id.shopdata_botoom)
    LinearLayout shopdataBotoom;


    /**
     * Starts empty and is what the cart icon checks to choose between the empty-cart and cart
     * screens.
     */
    List<String> list = new ArrayList<>();

    String strings[] = {
            "http://pic.58pic.com/58pic/14/34/62/39S58PIC9jV_1024.jpg",
            "http://pic2.ooopic.com/12/06/09/39bOOOPIC3b_1024.jpg",
            "http://pic.58pic.com/58pic/17/77/53/558d11422a923_1024.png",
            "http://pic30.nipic.com/20130608/8043087_163914557311_2.jpg",
            "http://pic2.ooopic.com/12/59/46/22bOOOPIC82_1024.jpg"
    };
    /**
     * Replaced on every showPopupWindow call; the popup's item listeners and returnTop dismiss
     * through this field, so they act on the latest popup.
     */
    private PopupWindow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The bound views are needed before onclick and tab, so ButterKnife.bind must stay ahead
        // of them.
        setBaseBack("#f9f9f9");
        setMoreImg(R.mipmap.share);
        onclick();
        tab(shopdataTablayout, shopdataViewPager);
    }

    private void onclick() {
        shopdataGouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.size() == 0) {
                    startActivity(new Intent(ShopDataPreheatActivity.this, ShoppingCartNullActivity.class));
                } else {
                    startActivity(new Intent(ShopDataPreheatActivity.this, ShoppingCartActivity.class));
                }
                // The toast appears after either cart screen is started, whichever branch ran.
                Toast.makeText(ShopDataPreheatActivity.this, "去购物车", Toast.LENGTH_SHORT).show();
            }
        });

        shopdataBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //购买: 预热商品只能加入购物车
                AlertDialog alertDialog = new AlertDialog.Builder(
                        ShopDataPreheatActivity.this).create();
                // The confirm button only shows an "add to cart" toast, and the cancel button does
                // nothing beyond the dialog's default dismissal.
                alertDialog.setMessage("预热商品不能立即购买\n请加入购物车");
                // setButton with a label sets the positive button and setButton2 the negative one;
                // both dismiss the dialog after their listener runs.
                alertDialog.setButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(ShopDataPreheatActivity.this, "加入购物车", Toast.LENGTH_SHORT).show();
                    }
                });
                alertDialog.setButton2("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                alertDialog.show();
            }
        });

        shopdataJiaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加入
                startActivity(new Intent(ShopDataPreheatActivity.this, ConfirmAnOrderActivity.class));
            }
        });


        shopdataNumJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // parseInt needs the quantity view to hold a plain integer, otherwise it throws
                // NumberFormatException. The lower bound is 1: from 5 a tap gives 4, and at 1 the
                // text stays "1".
                int num = Integer.parseInt(shopdataNum.getText().toString());
                if (num == 1) {
                    shopdataNum.setText("1");
                } else {
                    shopdataNum.setText(String.valueOf(num - 1));
                }
            }
        });

        shopdataNumJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.parseInt(shopdataNum.getText().toString());
                // The upper bound is 99: from 98 a tap gives 99, and at 99 the text stays "99".
                if (num == 99) {
                    shopdataNum.setText("99");
                } else {
                    shopdataNum.setText(String.valueOf(num + 1));
                }
            }
        });

    }

    /**
     * Titles and fragments are paired by index, so both lists must be added in the same order.
     * Here index 0 is the introduction, 1 the specifications and 2 the purchase notes.
     */
    private void tab(TabLayout xiangqingTablayout, ViewPager xiangqingViewPager) {
        List<String> stringList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        stringList.add("商品介绍");
        stringList.add("规格参数");
        stringList.add("购买须知");

        ShopIntroduceFragment shopIntroduceFragment = new ShopIntroduceFragment();
        SpecificationFragment specificationFragment = new SpecificationFragment();
        BuyNoticeFragment buyNoticeFragment = new BuyNoticeFragment();

        fragmentList.add(shopIntroduceFragment);
        fragmentList.add(specificationFragment);
        fragmentList.add(buyNoticeFragment);

        xiangqingViewPager.setAdapter(new HomeTabAdapter(getSupportFragmentManager(), stringList, fragmentList));
        // setupWithViewPager creates one tab per adapter page and takes each tab's label from the
        // adapter's page titles.
        xiangqingTablayout.setupWithViewPager(xiangqingViewPager);
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_shop_data_preheat;
    }

    @Override
    public boolean showTitle() {
        // True shows the base title bar, which carries the "product details" title from
        // setTitleText and the share icon set in onCreate.
        return true;
    }

    @Override
    public String setTitleText() {
        return "商品详情";
    }

    @Override
    public void moreImgListener() {
        showPopupWindow();
    }

    private void showPopupWindow() {
        // Inflating with a null root means the root layout params in the XML are not applied, so
        // the popup's size comes from the WRAP_CONTENT values below.
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_popuwindow, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background lets outside touches and the Back key dismiss the popup on older
        // platform versions; the true passed above also makes the popup focusable.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);

        // Each id must exist in share_popuwindow, otherwise the setOnClickListener calls below
        // throw NullPointerException.
        LinearLayout shopShare = (LinearLayout) contentView.findViewById(R.id.shop_share);
        LinearLayout shopLink = (LinearLayout) contentView.findViewById(R.id.shop_link);
        LinearLayout shopErweima = (LinearLayout) contentView.findViewById(R.id.shop_erweima);
        LinearLayout returnShare = (LinearLayout) contentView.findViewById(R.id.return_shar);

        shopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the share sheet opens, so it is not left showing
                // underneath.
                mPopWindow.dismiss();
                //分享
                Toast.makeText(ShopDataPreheatActivity.this, "分享商品", Toast.LENGTH_SHORT).show();
                showShare();

            }
        });

        shopLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only shows a toast and dismisses the popup.
                Toast.makeText(ShopDataPreheatActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                mPopWindow.dismiss();
            }
        });

        shopErweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享二维码
                Toast.makeText(ShopDataPreheatActivity.this, "分享商品", Toast.LENGTH_SHORT).show();
                mPopWindow.dismiss();
            }
        });

        returnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消
                returnTop();
            }
        });
        View rootview = getWindow().getDecorView();
        // Anchoring to the decor view with Gravity.BOTTOM and zero offsets pins the popup to the
        // bottom edge of the window.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    private void returnTop() {
        // Relies on mPopWindow having been set by showPopupWindow, which is the only place it is
        // assigned.
        mPopWindow.dismiss();
    }

    private void showShare() {
        // Every share field below is a fixed literal; nothing is read from the product views on
        // this screen.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("getName");
        // titleUrl标题链接
        oks.setTitleUrl("http://pic.58pic.com/58pic/13/85/85/73T58PIC9aj_1024.jpg");
        // text是分享文本
        oks.setText("getContent");
        // url分享链接
        oks.setUrl("http://sharesdk.cn");
        // comment是对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite("说说是什么");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://pic.58pic.com/58pic/13/85/85/73T58PIC9aj_1024.jpg");
        // 启动分享GUI
        oks.show(this);
    }

}
