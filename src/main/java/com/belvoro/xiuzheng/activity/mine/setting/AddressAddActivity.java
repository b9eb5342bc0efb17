/*
 * Screen with a form to add a new delivery address, or edit one passed in as the "Location" intent
 * extra. On creation it asks the server for province, city and county data. initJsonData turns the
 * reply into three index-aligned lists that feed a three-column picker. Picking a region fills the
 * region text and the three ids that are sent on save. Saving and deleting each post to the
 * server. On a success code, the address screens that are open are refreshed and this screen
 * finishes.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.bean.BaseBean;
import com.belvoro.xiuzheng.bean.mine.GaincityBean;
import com.belvoro.xiuzheng.bean.mine.TakelocationListBean;
import com.belvoro.xiuzheng.utils.BaseUtils;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddressAddActivity extends BaseActivity {

    @BindView(R.id.et_addressAdd_name)
    EditText etAddressAddName;
    @BindView(R.id.et_addressAdd_tel)
    EditText etAddressAddTel;
    @BindView(R.id.tv_addressAdd_province_city_town)
    TextView tvAddressAddProvinceCityTown;
    @BindView(R.id.et_addressAdd_detailed)
    EditText etAddressAddDetailed;
    @BindView(R.id.tv_addressManage_deleta)
    TextView tvAddressManageDeleta;
    /**
     * The activity itself, used for toasts, network error messages and as the tag on the save and
     * delete requests.
     */
    Context context;
    /**
     * Region ids sent when saving. They stay empty until the picker sets them, or until edit mode
     * copies them from the address being edited.
     */
    String ProvinceId = "";
    String CityId = "";
    String DistrictId = "";

    /**
     * These three lists are kept aligned by index. options2Items.get(p) holds the cities of
     * province p, and options3Items.get(p).get(c) holds the counties of city c. All are empty
     * until the region data arrives.
     */
    private ArrayList<GaincityBean.DataBean.ProvincelistBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<GaincityBean.DataBean.ProvincelistBean.CitylistBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean>>> options3Items = new ArrayList<>();

    /**
     * The address being edited. Null means the screen is adding a new one.
     */
    TakelocationListBean.DataBean Location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ButterKnife.bind(this);
        setMoreText("保存");
        // The region request runs asynchronously. The picker lists may still be empty when the
        // user first taps the region row, and OnClick checks for that.
        gaincity();
        Location = (TakelocationListBean.DataBean) getIntent().getSerializableExtra("Location");
        // Edit mode fills the form and keeps the existing region ids. Saving without reopening the
        // picker therefore resubmits the same region. Only in this mode is the delete button
        // shown.
        if (Location != null) {
            setTitle("编辑收货地址");
            etAddressAddName.setText(Location.getUserName());
            etAddressAddTel.setText(Location.getUserTelephone());
            // The three names are joined without a separator, the same format the picker writes.
            tvAddressAddProvinceCityTown.setText(Location.getUserProvince() + Location.getUserCity() + Location.getUserDistrict());
            etAddressAddDetailed.setText(Location.getUserDetailedAddress());
            ProvinceId = Location.getUserProvinceId();
            CityId = Location.getUserCityId();
            DistrictId = Location.getUserDistrictId();
            tvAddressManageDeleta.setVisibility(View.VISIBLE);
        } else {
            tvAddressManageDeleta.setVisibility(View.GONE);
            setTitle("新增收货地址");
        }

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_address_add;
    }

    @Override
    public void moretextListener() {
        // The checks run in order, and the first failure shows its toast and stops the save. For
        // example, a detailed address of "ABCD" passes the empty check but fails the length check,
        // since 4 < 5. The region check reads the text view, which is set only by the picker or by
        // edit mode.
        String name = etAddressAddName.getText().toString();
        String tel = etAddressAddTel.getText().toString();
        String location = tvAddressAddProvinceCityTown.getText().toString();
        String address = etAddressAddDetailed.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
        } else if (!UtilBox.isMobileNO(tel)) {
            Toast.makeText(context, "请填写正确手机号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(location)) {
            Toast.makeText(context, "请选择所在地区", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address)) {
            Toast.makeText(context, "请填写详细地址", Toast.LENGTH_SHORT).show();
        } else if (address.length() < 5) {
            Toast.makeText(context, "详细地址不能少于5个字", Toast.LENGTH_SHORT).show();
        } else {
            // Type "0" with the stored address id is sent for an edit. Type "1" with an empty id
            // is sent for an add, and addoreditaddress leaves an empty id out of the request.
            if (Location != null) {
                addoreditaddress("0", name, tel, ProvinceId, CityId, DistrictId, address, "" + Location.getUserAddreessId());
            } else {
                addoreditaddress("1", name, tel, ProvinceId, CityId, DistrictId, address, "");
            }
        }
    }

    @OnClick({R.id.llayout_addressAdd_location, R.id.tv_addressManage_deleta})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_addressAdd_location:
                // The keyboard is hidden so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // An empty province list means the region data has not arrived or failed to load.
                // A toast is shown instead of an empty picker.
                if (options1Items.size() == 0) {
                    Toast.makeText(this, "网络状态不佳,请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The three indices select the same position in the three parallel lists
                        // built by initJsonData. A city with no counties gives its placeholder
                        // county, whose name and id are empty.
                        String region = options1Items.get(options1).getProvincename()
                                + options2Items.get(options1).get(option2).getCityname()
                                + options3Items.get(options1).get(option2).get(options3).getCountyname();
                        tvAddressAddProvinceCityTown.setText(region);
                        ProvinceId = options1Items.get(options1).getProvinceid();
                        CityId = options2Items.get(options1).get(option2).getCityid();
                        DistrictId = options3Items.get(options1).get(option2).get(options3).getCountyid();
                    }
                })
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(this, R.color.color_333))
                        .build();
                // Because the lists are aligned, the second and third columns follow whatever is
                // picked in the first and second.
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                pvOptions.show();
                break;
            case R.id.tv_addressManage_deleta:
                // This button is visible only in edit mode, so Location is set here. The literal
                // "0" is sent as the address type.
                deletelocation("" + Location.getUserAddreessId(), "0");
                break;
        }
    }

    // 获取省市区数据
    private void gaincity() {

        Map<String, String> map = new HashMap<>();

        map.put("", "");

        OkHttpUtils//
                .post()//
                .url(MyUrl.gaincity)//
                .params(map)//
                .tag(this)//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // On a failed request the lists stay empty, so the picker remains blocked
                        // until the screen is opened again.
                        UtilBox.showNetError(context);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Only result code 0 fills the lists. Any other code is ignored without a
                        // message.
                        GaincityBean bean = new Gson().fromJson(response, GaincityBean.class);

                        if (bean.getResultCode() == 0) {
                            initJsonData(bean);
                        }
                    }
                });
    }


    /**
     * Builds the picker data from the server reply. For example, a province with two cities, where
     * the first has three counties and the second has none, adds a two-city list to options2Items.
     * It also adds [[three counties], [blank county]] to options3Items.
     */
    private void initJsonData(GaincityBean bean) {
        // The provinces are appended, so this relies on being called once. gaincity is only called
        // from onCreate.
        options1Items.addAll(bean.getData().getProvincelist());
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<GaincityBean.DataBean.ProvincelistBean.CitylistBean> CityList = new ArrayList<>();
            ArrayList<ArrayList<GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).getCitylist().size(); c++) {
                // Each new city object copies only the id and name. The county data lives only in
                // the separate options3Items lists.
                GaincityBean.DataBean.ProvincelistBean.CitylistBean cityListBean = new GaincityBean.DataBean.ProvincelistBean.CitylistBean();
                String CityName = options1Items.get(i).getCitylist().get(c).getCityname();
                String CityId = options1Items.get(i).getCitylist().get(c).getCityid();
                cityListBean.setCityid(CityId);
                cityListBean.setCityname(CityName);
                CityList.add(cityListBean);
                ArrayList<GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean> City_AreaList = new ArrayList<>();
                // A blank county (empty name and id) is added when a city has none, so the third
                // picker column is never empty and index 0 always exists.
                if (options1Items.get(i).getCitylist().get(c).getCountylist() == null || options1Items.get(i).getCitylist().get(c).getCountylist().size() == 0) {
                    GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean countyListBean = new GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean();
                    countyListBean.setCountyid("");
                    countyListBean.setCountyname("");
                    City_AreaList.add(countyListBean);
                } else {
                    for (int d = 0; d < options1Items.get(i).getCitylist().get(c).getCountylist().size(); d++) {
                        //该城市对应地区所有数据
                        String AreaName = options1Items.get(i).getCitylist().get(c).getCountylist().get(d).getCountyname();
                        String AreaId = options1Items.get(i).getCitylist().get(c).getCountylist().get(d).getCountyid();
                        GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean countyListBean = new GaincityBean.DataBean.ProvincelistBean.CitylistBean.CountylistBean();
                        countyListBean.setCountyid(AreaId);
                        countyListBean.setCountyname(AreaName);
                        City_AreaList.add(countyListBean);
                    }
                }
                // The county list is added right after its city, which keeps the city and county
                // indices equal.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // Both per-province lists are added together, so options1Items, options2Items and
            // options3Items all have one entry per province.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }


    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "新增收货地址";
    }

    /**
     * Posts an add or edit request. The user id comes from shared preferences, and the address id
     * is included only when non-empty. On success code 0, each address screen whose static
     * activity reference is set is refreshed, and then this screen finishes. Any other code leaves
     * the form open with no message.
     */
    private void addoreditaddress(String Type, String UserName, String UserTelephone, String UserProvinceId,
                                  String UserCityId, String UserDistrictId, String UserDetailedAddress, String UserAddreessId) {
        Map<String, String> map = new HashMap<>();

        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("Type", Type);
        map.put("UserName", UserName);
        map.put("UserTelephone", UserTelephone);
        map.put("UserProvinceId", UserProvinceId);
        map.put("UserCityId", UserCityId);
        map.put("UserDistrictId", UserDistrictId);
        map.put("UserDetailedAddress", UserDetailedAddress);
        if (!TextUtils.isEmpty(UserAddreessId)) {
            map.put("UserAddreessId", UserAddreessId);
        }
        BaseUtils.Log("新增/编辑收货地址" + map);
        OkHttpUtils//
                .post()//
                .url(MyUrl.addoreditaddress)//
                .params(map)//
                .tag(context)//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(context);
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.Log("新增/编辑收货地址" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);

                        if (bean.getResultCode() == 0) {
                            // The null checks skip refreshing any address screen whose static
                            // reference is not set.
                            if (AddressChoiceActivity.activity != null) {
                                AddressChoiceActivity.activity.refreshData();
                            }
                            if (AddressManageActivity.activity != null) {
                                AddressManageActivity.activity.refreshData();
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * Posts a delete for the given address id with the given type. It follows the same success
     * path as saving: refresh whichever address screens are set, then finish.
     */
    private void deletelocation(String UserAddreessId, String UserAddreessType) {
        Map<String, String> map = new HashMap<>();

        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("UserAddreessId", UserAddreessId);
        map.put("UserAddreessType", UserAddreessType);

        OkHttpUtils//
                .post()//
                .url(MyUrl.deletelocation)//
                .params(map)//
                .tag(context)//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(context);
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.Log("删除/设为默认" + response);

                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);

                        // Only code 0 counts as success. Otherwise the screen stays open with no
                        // message.
                        if (bean.getResultCode() == 0) {
                            if (AddressChoiceActivity.activity != null) {
                                AddressChoiceActivity.activity.refreshData();
                            }
                            if (AddressManageActivity.activity != null) {
                                AddressManageActivity.activity.refreshData();
                            }
                            finish();
                        }
                    }
                });
    }
}
