/*
 * Runs a keyword search and lists the matching shops. When the keyboard's search action fires, the
 * keyboard is hidden and the typed text is posted as "content" to MyUrl.search. Gson parses the
 * JSON reply into SearchRootBean. On result code 0, its classify list replaces the rows of
 * classifyList, a list the SearchAdapter shares by reference, and the adapter is told to redraw.
 * Either the empty-result image or the list is shown, and tapping a row opens ShopDetaActivity
 * with that row's shopId.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.Home.SearchAdapter;
import com.belvoro.xiuzheng.bean.home.SearchRootBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; every one of these is null before that call.
     */
    @BindView(R.id.search_return)
    ImageView searchReturn;
    @BindView(R.id.search_ET)
    EditText searchET;
    @BindView(R.id.search_no)
    TextView searchNo;
    @BindView(R.id.search_RV)
    RecyclerView searchRV;
    @BindView(R.id.activity_search)
    LinearLayout activitySearch;
    @BindView(R.id.search_null)
    ImageView searchNull;

    SearchAdapter searchAdapter;
    /**
     * The same list object is handed to the adapter, so initData changes it in place with clear
     * and addAll. Assigning a new list here would leave the adapter drawing the old one.
     */
    List<SearchRootBean.SearchDataBean.ClassifyListBean> classifyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before seView and the listener setup below, because those dereference the bound
        // views.
        ButterKnife.bind(this);
        seView();

        searchRV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list; rows appear only after a successful search.
        searchAdapter = new SearchAdapter(this, classifyList);
        searchRV.setAdapter(searchAdapter);

        // Always logs 0 here, since no search has run yet.
        Log.d("2223", classifyList.size() + "");

        searchNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text view beside the box acts as cancel: it hides the keyboard and closes
                // the screen.
                returnTop();
            }
        });

        searchReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike returnTop, this closes the screen without explicitly hiding the keyboard
                // first.
                finish();
            }
        });
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(SearchActivity.this, ShopDetaActivity.class);
                // The position indexes classifyList directly, which is valid because the adapter
                // draws its rows from that same list.
                intent.putExtra("shopId", classifyList.get(position).getShopId());
                startActivityForResult(intent, 0);
            }
        });

    }


    private void seView() {
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // IME_NULL is the action id reported for a hardware Enter key, so Enter searches
                // as well as the soft keyboard's search key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    initData();
                    // Returning true consumes the action; for any other action id false is
                    // returned and the editor keeps its default handling.
                    flag = true;

                }
                return flag;
            }
        });
    }

    private void initData() {
        // isEmpty checks only for zero length, so whitespace-only text such as " " is still sent
        // to the server.
        if (TextUtils.isEmpty(searchET.getText().toString())) {
            Toast.makeText(SearchActivity.this, "暂无相关内容，换个关键词试试", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("2222", searchET.getText().toString());
            Map<String, String> map = new HashMap<>();
            map.put("content", "" + searchET.getText().toString());
            // Tagging the request with this activity lets it be identified by tag in the
            // OkHttpUtils client, for example to cancel it.
            OkHttpUtils.post().url(MyUrl.search)
                    .params(map)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // On a network failure only a toast is shown; the previous rows and
                            // view visibility stay as they were.
                            Toast.makeText(getBaseContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.d("22222", response);
                            SearchRootBean bean = new Gson().fromJson(response, SearchRootBean.class);
                            // Any result code other than 0 leaves the list, the views and the
                            // adapter untouched.
                            if (bean.getResultCode() == 0) {
                                classifyList.clear();
                                classifyList.addAll(bean.getData().getClassifyList());
                                // An empty result shows the empty-state image and hides both the
                                // list and the back arrow. A non-empty result restores the arrow
                                // and the list and hides the image.
                                if (classifyList.size() == 0 || classifyList == null) {
                                    searchNull.setVisibility(View.VISIBLE);
                                    searchRV.setVisibility(View.GONE);
                                    searchReturn.setVisibility(View.GONE);
                                } else {
                                    searchReturn.setVisibility(View.VISIBLE);
                                    searchNull.setVisibility(View.GONE);
                                    searchRV.setVisibility(View.VISIBLE);
                                }
                                // Runs on both branches, so an empty result also clears rows left
                                // over from an earlier search.
                                searchAdapter.notifyDataSetChanged();
                            }
                        }
                    });

        }
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_search;
    }

    @Override
    public boolean showTitle() {
        // False tells the base activity not to show its title bar for this screen.
        return false;
    }

    @Override
    public String setTitleText() {
        return null;
    }


    /**
     * Hides the soft keyboard through the decor view's window token before finishing, so it does
     * not linger during the transition.
     */
    private void returnTop() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        finish();
    }

}
