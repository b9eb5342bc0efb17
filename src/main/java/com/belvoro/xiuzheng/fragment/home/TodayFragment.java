/*
 * Shows a paged product list under an auto-turning image banner, with pull-to-refresh, load-more,
 * and two tab TextViews that switch the requested type between "1" and "0". onCreateView wires the
 * views and starts two requests: initBanner fetches slides into slideShowList, and initData
 * fetches a page of products for the current type into specialtyTodayList. The page, rows and type
 * fields hold the request state that the refresh, load-more and tab handlers change before they
 * call initData. Passing true replaces the list and passing false appends to it. Tapping a product
 * or a slide opens its detail screen, and a product's share button fetches its data for a share
 * popup when the user is logged in.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.activity.Home.TomrrowActivity;
import com.belvoro.xiuzheng.adapter.Home.LunBoAdapter;
import com.belvoro.xiuzheng.adapter.Home.TodayAdapter;
import com.belvoro.xiuzheng.bean.ShareBean;
import com.belvoro.xiuzheng.bean.home.ProductRootBean;
import com.belvoro.xiuzheng.bean.home.RootBean;
import com.belvoro.xiuzheng.bean.home.TodayBean;
import com.belvoro.xiuzheng.bean.home.TodayFragBen;
import com.belvoro.xiuzheng.utils.BannerHolder;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.ToastUtils;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.belvoro.xiuzheng.view.SharePopupWindow;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayFragment extends Fragment {
    Unbinder unbinder;
    RecyclerView recyclerView;
    Context context;
    TodayAdapter homeAdapter;
    TextView homeToday,homeYesterday;
    List<Uri> list;
    ConvenientBanner main_banner;
    LinearLayout tomrrowA;
    LunBoAdapter adapter;
    List<TodayFragBen> slideShowList = new ArrayList<>();
    List<TodayBean> specialtyTodayList = new ArrayList<>();

    private View mThisView;
    /**
     * A page number starting at 1. Refresh and tab switches reset it to 1, load-more adds 1, and a
     * failed load-more takes it back.
     */
    private int page =1;
    /**
     * Number of products asked for per request.
     */
    private int rows = 20;
    /**
     * "1" at start and after tapping homeToday, "0" after tapping homeYesterday.
     */
    private String type ="1";
    private TwinklingRefreshLayout refreshBox;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach so the request callbacks can show toasts and read resources through it.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mThisView = inflater.inflate(R.layout.fragment_today,container,false);
        unbinder = ButterKnife.bind(this, mThisView);
        main_banner = (ConvenientBanner) mThisView.findViewById(R.id.main_banner);
        recyclerView = (RecyclerView) mThisView.findViewById(R.id.home_fg_RV);
        homeToday = (TextView) mThisView.findViewById(R.id.home_today);
        tomrrowA = (LinearLayout) mThisView.findViewById(R.id.tomorrow_activity);
        homeYesterday = (TextView) mThisView.findViewById(R.id.home_yesterday);
        refreshBox = (TwinklingRefreshLayout) mThisView.findViewById(R.id.refreshBox);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the RecyclerView does not pass its scrolls to parent layouts
        // as nested-scroll events.
        recyclerView.setNestedScrollingEnabled(false);
        homeAdapter = new TodayAdapter(getActivity(),specialtyTodayList);
        recyclerView.setAdapter(homeAdapter);

        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        refreshBox.setHeaderView(sinaRefreshView);
        LoadingView loadingView = new LoadingView(getActivity());
        refreshBox.setBottomView(loadingView);

        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(context, ShopDetaActivity.class);
                // position indexes specialtyTodayList, the list given to the adapter, which
                // initData only clears or extends in place.
                intent.putExtra("shopId",specialtyTodayList.get(position).getShopId());
                startActivityForResult(intent,0);

            }
        });

        homeAdapter.setOnShareItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                showPopupWindow(position);
            }
        });
        // Both the banner and the first product page are requested here. The refresh listener
        // below requests both again.
        initBanner(mThisView);
        initData(true);
        onClickAll();
        //轮播图
        adapter = new LunBoAdapter(slideShowList, getActivity());

        refreshBox.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh goes back to page 1, and initData(true) replaces the whole list.
                page = 1;
                initData(true);
                initBanner(mThisView);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more moves page from, for example, 2 to 3 and appends that page with
                // initData(false). The banner is fetched again as well.
                page++;
                initData(false);
                initBanner(mThisView);

            }
        });
        return mThisView;
    }

    private void showPopupWindow(int position) {
        // When the user is not logged in, nothing happens.
        if (UtilBox.isLogin(context)){
            Map<String, String> map = new HashMap<>();
            map.put("shopId",  "" + specialtyTodayList.get(position).getShopId());
            OkHttpUtils.post().url(MyUrl.productdata).params(map).tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    Log.e("商品详情",response);
                    ProductRootBean bean = new Gson().fromJson(response, ProductRootBean.class);
                    if (bean.getResultCode() == 0){
                        if (bean.getData()!=null){


                            // The first picture entry is split on commas and its first part is
                            // used, so "a.jpg,b.jpg" gives "a.jpg". With no pictures, a
                            // one-element array is used so that str[0] can still be read.
                            String[] str = bean.getData().getShopPictureUrl().size() == 0 ? new String[]{""} : (bean.getData().getShopPictureUrl().get(0).getShopPicture()).split("[,]");
                            // The item's own shareUrl is used when it is not empty. Otherwise a
                            // path is built from the shop ID; for example, shopId 42 gives
                            // "/xzapi/share?productid=42". Name, price and EWM come from the list
                            // item, not from the fetched data.
                            new SharePopupWindow(mThisView, context, new ShareBean(TextUtils.isEmpty(specialtyTodayList.get(position).getShareUrl())?"/xzapi/share?productid="+specialtyTodayList.get(position).getShopId():specialtyTodayList.get(position).getShareUrl(),str[0],specialtyTodayList.get(position).getShopName(),specialtyTodayList.get(position).getShopPrice(),specialtyTodayList.get(position).getEWM()));


                        }
                    }
                }
            });


        }
    }

    /**
     * Posts type, page and rows to homeylist. isClear chooses between replacing specialtyTodayList
     * and appending to it, and both callbacks use it.
     */
    private void initData(boolean isClear) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        OkHttpUtils.post().url(MyUrl.homeylist).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Both indicators are stopped because one request handler serves pull-to-refresh
                // and load-more alike. The null check covers a layout that has not been found.
                if (refreshBox != null) {
                    refreshBox.finishRefreshing();
                    refreshBox.finishLoadmore();
                }
                // A failed load-more asks for the same page again next time.
                if (!isClear) {
                    page--;
                }
                // context, not getResources(): the fragment may be detached by now.
                ToastUtils.showToast(context,context.getResources().getString(R.string.onFailure_string));
            }

            @Override
            public void onResponse(String response) {
                // Stopping the indicators first means they end even when the result code is not 0.
                if (refreshBox != null) {
                    refreshBox.finishRefreshing();
                    refreshBox.finishLoadmore();
                }
                RootBean bean = new Gson().fromJson(response,RootBean.class);
                // Any non-zero resultCode leaves the list as it was.
                if (bean.getResultCode() == 0){
                    if (isClear) {
                        specialtyTodayList.clear();
                    }
                    // With isClear false, the new page goes after the existing rows; with true, it
                    // fills the emptied list.
                    specialtyTodayList.addAll(bean.getData().getSpecialtyTodayList());
                    homeAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void onClickAll() {
        tomrrowA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, TomrrowActivity.class));
            }
        });

        homeToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // homeToday selects type "1", starts again from page 1, restyles the tabs and
                // replaces the list. The banner is not reloaded.
                type = "1";
                page = 1;
                setViewTheme(homeToday);
                initData(true);
            }
        });
        homeYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // homeYesterday selects type "0", with the same page reset and list replacement.
                type= "0";
                page =1;
                setViewTheme(homeYesterday);
                initData(true);
            }
        });
    }

    private void setViewTheme(TextView tv) {
        // Both tabs are first reset to px_text_28 and #333333, and only then is tv set to
        // px_text_32 and themeColor. Resetting after tv would undo the highlight.
        homeToday.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.px_text_28));
        homeYesterday.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.px_text_28));
        // COMPLEX_UNIT_PX is used because getDimension already returns a value in pixels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.px_text_32));
        homeToday.setTextColor(Color.parseColor("#333333"));
        homeYesterday.setTextColor(Color.parseColor("#333333"));
        tv.setTextColor(ContextCompat.getColor(context,R.color.themeColor));

    }

    private void initBanner(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post().url(MyUrl.homeImg).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response) {
                RootBean bean = new Gson().fromJson(response, RootBean.class);
                if (bean.getResultCode() == 0) {
                    // The slides are replaced, not appended, so a refresh or load-more does not
                    // repeat them.
                    slideShowList.clear();
                    slideShowList.addAll(bean.getData().getSlideShowList());
                    adapter.notifyDataSetChanged();

                    // setPages runs after every successful reply, so the banner is rebuilt from
                    // the new slideShowList each time. startTurning(3000) advances it every 3000
                    // ms.
                    main_banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerHolder();
                        }
                    }, slideShowList)
                            .setPointViewVisible(true)
                            .setPageIndicator(new int[]{R.drawable.banner_white, R.drawable.banner_blue})
                            .startTurning(3000)
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // position indexes slideShowList, the list given to setPages.
                                    startActivity(new Intent(getActivity(), ShopDetaActivity.class).putExtra("shopId", slideShowList.get(position).getShopId()));

                                }
                            });
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView. The fields filled by findViewById
        // keep their references.
        unbinder.unbind();
    }
}
