/*
 * Collects a merchant application (contact name, phone, ID number and a province/city/county
 * region) and posts it to the merchantinto endpoint. On creation it requests the region tree and
 * flattens it into three index-aligned lists that feed a cascading picker. It then wires the
 * picker and submit listeners and attaches one shared TextWatcher to the four inputs, which
 * recolours the submit button as they fill. The picker writes the chosen region into the address
 * TextView, and both the watcher and the submit handler read that view. A zero result code on
 * submit opens SubmitActivity and closes this screen.
 */
package com.belvoro.xiuzheng.activity.mine.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.bean.mine.GaincityBean;
import com.belvoro.xiuzheng.bean.mine.MerchantInputBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MerchantActivity extends BaseActivity {

    //【商家入驻】联系人
    @BindView(R.id.mine_merchant_persion)
    EditText mineMerchantPersion;
    //【商家入驻】手机
    @BindView(R.id.mine_merchant_phone)
    EditText mineMerchantPhone;
    //【商家入驻】身份证编号
    @BindView(R.id.mine_merchant_pnum)
    EditText mineMerchantPnum;
    //【商家入驻】所在地区
    @BindView(R.id.mine_addressAdd_location)
    LinearLayout mineAddressAddLocation;
    //【商家入驻】确定按钮
    @BindView(R.id.mine_merchant_ok)
    Button mineMerchantOk;
    //【商家入驻】省市区，点击弹出省市区选择器
    @BindView(R.id.mine_tv_addressAdd_province_city_town)
    TextView mineTvAddressAddProvinceCityTown;
    @BindView(R.id.mine_ll_address)
    LinearLayout mineLlAddress;

    //【商家入驻】选中的省市区编号
    String ProvinceId = "";
    /**
     * Set only by the picker callback, from the same three indices that build the displayed region
     * text; until a region is picked all three keep their initial value.
     */
    String CityId = "";
    String DistrictId = "";

    //输入框内容变化监听
    private TextWatcher mTextWatcher;
    //已填写的输入框个数
    private int mEditTextHaveInputCount = 0;
    //需要填写的输入框总个数
    private final int EDITTEXT_AMOUNT = 4;

    /**
     * 所有省
     */
    ArrayList<GaincityBean.DataBean.ProvincelistBean> options1Items = new ArrayList<>();
    /**
     * 所有市
     */
    ArrayList<ArrayList<GaincityBean.DataBean.ProvincelistBean.CitylistBean>> options2Items = new ArrayList<>();
    /**
     * 所有区
     */
    ArrayList<ArrayList<ArrayList<GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean>>> options3Items =
            new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MerchantActivity_ViewBinding; it must run before
        // OnClickAll and the watcher registration below, because both dereference the bound views.
        ButterKnife.bind(this);

        // 初始化省市区
        gaincity();

        // Listeners are attached before the region data arrives, so a tap on the region row before
        // then finds options1Items empty and only shows the wait toast.
        OnClickAll();

        // One watcher is shared by all four inputs and keeps mEditTextHaveInputCount equal to the
        // number of non-empty inputs: an edit from empty adds one in beforeTextChanged, and an
        // edit to empty subtracts one in onTextChanged. Example: filling name, phone and ID gives
        // 3, picking a region gives 4 and turns the button blue, and clearing the phone drops the
        // count to 3 and greys the button. The colour is only a hint, because the submit listener
        // validates every field itself.
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence here is the text before the edit, so an empty value means this edit
                // starts from an empty field.
                if (TextUtils.isEmpty(charSequence)) {
                    mEditTextHaveInputCount++;
                    // EDITTEXT_AMOUNT is 4, one per watched view, so this fires when the last
                    // empty input receives text.
                    if (mEditTextHaveInputCount == EDITTEXT_AMOUNT) {
                        // 全部填写后按钮显示为可提交样式
                        mineMerchantOk.setBackgroundResource(R.drawable.background_blue);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Here charSequence is the text after the edit; any edit that leaves the field
                // empty decrements the count and greys the button, whatever the count was.
                if (TextUtils.isEmpty(charSequence)) {
                    mEditTextHaveInputCount--;
                    mineMerchantOk.setBackgroundResource(R.drawable.background_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        // The region TextView is watched too, so setText from the picker callback counts as input
        // just as typing does.
        mineTvAddressAddProvinceCityTown.addTextChangedListener(mTextWatcher);
        mineMerchantPersion.addTextChangedListener(mTextWatcher);
        mineMerchantPnum.addTextChangedListener(mTextWatcher);
        mineMerchantPhone.addTextChangedListener(mTextWatcher);

    }

    /**
     * Overrides from BaseActivity supplying the layout resource, the title flag and the title
     * text.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_merchant;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "商家入驻";
    }

    /**
     * Registers two click handlers: the region row opens the cascading picker built from the
     * loaded lists, and the submit button validates the form and posts it.
     */
    public void OnClickAll() {

        mineAddressAddLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏OutSide的软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Closes a keyboard left open by one of the EditTexts so it does not stay over the
                // picker.
                imm.hideSoftInputFromWindow(MerchantActivity.this.getWindow().getDecorView().getWindowToken(), 0);

                // The list is still empty while the gaincity request is pending, after it failed,
                // or after a nonzero result code, because only initJsonData fills it.
                if (options1Items.size() == 0) {
                    Toast.makeText(MerchantActivity.this, "网络状态不佳,请稍后", Toast.LENGTH_SHORT).show();
                }
                //条件选择器
                else {
                    // A new picker is built on every tap from the current lists; the three
                    // positions it returns index the same province, city and county in
                    // options1Items, options2Items and options3Items.
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(MerchantActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String tx = options1Items.get(options1).getProvincename()
                                    + options2Items.get(options1).get(option2).getCityname()
                                    + options3Items.get(options1).get(option2).get(options3).getCountyname();
                            // The three names are joined without separators, and this text is what
                            // the submit request sends as the region.
                            mineTvAddressAddProvinceCityTown.setText(tx);

                            ProvinceId = options1Items.get(options1).getProvinceid();
                            CityId = options2Items.get(options1).get(option2).getCityid();
                            DistrictId = options3Items.get(options1).get(option2).get(options3).getCountyid();
                        }
                    })
                            .setSubCalSize(15)
                            .setSubmitColor(ContextCompat.getColor(MerchantActivity.this, R.color.themeColor))
                            .setCancelColor(ContextCompat.getColor(MerchantActivity.this, R.color.color_333))
                            .build();
                    //三级联动效果
                    pvOptions.setPicker(options1Items, options2Items, options3Items);
                    pvOptions.show();
                }
            }
        });

        //提交商家入驻
        mineMerchantOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are read as raw text with no trimming, so input made only of spaces
                // passes the emptiness checks below.
                String addresss = mineTvAddressAddProvinceCityTown.getText().toString();
                String persion = mineMerchantPersion.getText().toString();
                String punm = mineMerchantPnum.getText().toString();
                String phone = mineMerchantPhone.getText().toString();

                // Checks run in a fixed order (phone empty, phone format, ID empty, ID format,
                // region, contact), and only the first failure is shown as a toast; nothing is
                // sent unless every check passes.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(MerchantActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(phone)) {
                    Toast.makeText(MerchantActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(punm)) {
                    Toast.makeText(MerchantActivity.this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                } else {
                    // IDCardValidate declares ParseException; if it throws, the stack trace is
                    // printed and neither a toast nor a request follows.
                    try {
                        if (!UtilBox.IDCardValidate(punm)) {
                            Toast.makeText(MerchantActivity.this, "请输入正确身份证号", Toast.LENGTH_SHORT).show();
                        } else {
                            if (TextUtils.isEmpty(addresss)) {
                                Toast.makeText(MerchantActivity.this, "请输入地址", Toast.LENGTH_SHORT).show();
                            } else {
                                if (TextUtils.isEmpty(persion)) {
                                    Toast.makeText(MerchantActivity.this, "请输入联系人", Toast.LENGTH_SHORT).show();
                                } else {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("userId", SharedPreferenceUtil.getStringData("userId"));
                                    map.put("linkman", persion);
                                    map.put("phone", phone);
                                    map.put("idNumber", punm);
                                    map.put("region", addresss);

                                    // A network error only shows a toast, and the form stays
                                    // filled for another try.
                                    OkHttpUtils.post().url(MyUrl.merchantinto)
                                            .params(map).tag(this).build().execute(new StringCallback() {
                                        @Override
                                        public void onError(Request request, Exception e) {
                                            Toast.makeText(MerchantActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(String s) {
                                            Log.d("5555555555", s);
                                            MerchantInputBean bean = new Gson().fromJson(s, MerchantInputBean.class);
                                            // Only resultCode 0 counts as success; finishing after
                                            // starting SubmitActivity removes this form from the
                                            // back stack, so Back does not return to it.
                                            if (bean.getResultCode() == 0) {
                                                startActivity(new Intent(MerchantActivity.this, SubmitActivity.class));
                                                MerchantActivity.this.finish();
                                            } else {
                                                Toast.makeText(MerchantActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // 初始化省市区
    private void gaincity() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        // The whole region tree comes from this single request, made once from onCreate; any
        // result code other than 0 is dropped without a message, which leaves the picker
        // unavailable.
        OkHttpUtils.post().url(MyUrl.gaincity).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(MerchantActivity.this);
            }

            @Override
            public void onResponse(String s) {
                GaincityBean bean = new Gson().fromJson(s, GaincityBean.class);
                if (bean.getResultCode() == 0) {
                    initJsonData(bean);
                }
            }
        });
    }

    /**
     * Flattens the nested province, city and county beans into three index-aligned lists for
     * OptionsPickerView: options2Items.get(i) holds the cities of options1Items.get(i), and
     * options3Items.get(i).get(c) holds the counties of city c. Example: a province with cities A
     * (counties x, y) and B (no counties) yields options2Items[i] = [A, B] and options3Items[i] =
     * [[x, y], [placeholder]].
     */
    private void initJsonData(GaincityBean bean) {
        //添加一级省
        options1Items.addAll(bean.getData().getProvincelist());
        // i walks provinces, c walks the cities of province i, and d walks the counties of city c;
        // each index matches the entry's position in the picker lists.
        for (int i = 0; i < options1Items.size(); i++) {
            //市
            ArrayList<GaincityBean.DataBean.ProvincelistBean.CitylistBean> CityList = new ArrayList<>();
            //市的地区
            ArrayList<ArrayList<GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean>> Province_AreaList = new ArrayList<>();

            for (int c = 0; c < options1Items.get(i).getCitylist().size(); c++) {
                // The copy carries only the city id and name, so the picker's second column
                // receives fresh beans without their county lists.
                GaincityBean.DataBean.ProvincelistBean.CitylistBean cityListBean = new GaincityBean.DataBean.ProvincelistBean.CitylistBean();
                String CityName = options1Items.get(i).getCitylist().get(c).getCityname();
                String CityId = options1Items.get(i).getCitylist().get(c).getCityid();
                cityListBean.setCityid(CityId);
                cityListBean.setCityname(CityName);
                CityList.add(cityListBean);
                //该市的所有地区列表
                ArrayList<GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean> City_AreaList = new ArrayList<>();

                if (options1Items.get(i).getCitylist().get(c).getCountylist() == null
                        || options1Items.get(i).getCitylist().get(c).getCountylist().size() == 0) {
                    //该市没有区数据时添加一个空项（名称和id为空串），避免选择器取值时下标越界
                    GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean countyListBean = new GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean();
                    countyListBean.setCountyid("");
                    countyListBean.setCountyname("");
                    City_AreaList.add(countyListBean);
                } else {
                    /**
                     * 添加该市的所有地区数据
                     */
                    for (int d = 0; d < options1Items.get(i).getCitylist().get(c).getCountylist().size(); d++) {
                        //该省的市的所有地区列表
                        String AreaName = options1Items.get(i).getCitylist().get(c).getCountylist().get(d).getCountyname();
                        String AreaId = options1Items.get(i).getCitylist().get(c).getCountylist().get(d).getCountyid();
                        // County copies likewise carry only the id and name.
                        GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean countyListBean = new GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean();
                        countyListBean.setCountyid(AreaId);
                        countyListBean.setCountyname(AreaName);
                        City_AreaList.add(countyListBean);
                    }
                }
                //添加地区数据到 省的地区列表
                Province_AreaList.add(City_AreaList);
            }
            // Both adds happen once per province in the same pass, so options2Items and
            // options3Items stay the same length as options1Items.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }


}
