/*
 * Loads a list of identities from the server, shows them as a single-choice list, and returns the
 * chosen one to the caller. onCreate sends the list request in initData, then builds the adapter
 * and click handling in initView. A successful response appends rows to list and refreshes the
 * adapter. Tapping a row leaves only that row checked, and the OK button reads the checked row
 * back out of list and returns its content and id as result extras.
 */
package com.belvoro.xiuzheng.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.CheckIdentityAdapter;
import com.belvoro.xiuzheng.bean.IdentityListBean;
import com.belvoro.xiuzheng.bean.RootBean2;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.RecycleViewDivider;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckIdentityActivity extends BaseActivity {


    @BindView(R.id.view_RV)
    RecyclerView viewRV;
    @BindView(R.id.view_ok)
    TextView viewOk;
    /**
     * Rows handed to the adapter; each item's check flag holds the current selection, read by both
     * the row click listener and OnClick.
     */
    List<IdentityListBean> list = new ArrayList<>();

    /**
     * Created in initView, which runs after the request is sent; the response callback calls
     * notifyDataSetChanged on it.
     */
    CheckIdentityAdapter adapter;

    @Override
    public int setBaseView() {
        return R.layout.view_recyle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Shows the OK button that submits the choice through OnClick.
        viewOk.setVisibility(View.VISIBLE);
        initData();
        initView();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post()
                .url(MyUrl.identityselector)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(CheckIdentityActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                        // Result code 0 counts as success; for any other code the list stays as it
                        // is and no message is shown.
                        if (bean.getResultCode() == 0) {
                            list.addAll(bean.getData().getIdentityList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initView() {
        adapter = new CheckIdentityAdapter(this, list, false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        viewRV.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, R.color.lineColor));
        viewRV.setLayoutManager(manager);
        viewRV.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clears every row first so at most one stays checked; e.g. with row 0 checked,
                // tapping row 2 leaves only row 2 checked.
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setCheck(false);
                }
                list.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "选择身份";
    }

    @OnClick(R.id.view_ok)
    public void OnClick(View view) {

        String identity = "";
        String identityId = "";
        // Keeps the last checked row found, which is the single selected one; if none is checked,
        // both strings stay empty.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                identity = list.get(i).getIdentityContent();
                identityId = list.get(i).getIdentityId();
            }
        }
        if (TextUtils.isEmpty(identity) || TextUtils.isEmpty(identityId)) {
            Toast.makeText(this, "请选择身份", Toast.LENGTH_SHORT).show();
        } else {
            Intent in = new Intent()
                    .putExtra("identity", identity)
                    .putExtra("identityId", identityId);
            // Result code 0 equals Activity.RESULT_CANCELED, so the caller recognises a choice by
            // the identity and identityId extras.
            setResult(0, in);
            finish();
        }
    }
}
