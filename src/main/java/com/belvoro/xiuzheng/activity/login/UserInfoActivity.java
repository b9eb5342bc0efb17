/*
 * Lets the current user view and change their profile: nickname, sex, birthday, region and head
 * image. onCreate starts two independent requests. One loads the saved profile into the views and
 * the sex field. The other fills three parallel province/city/county lists that the region picker
 * needs. Taps on the head image, birthday, sex and region rows open a photo chooser, a date
 * picker, a sex dialog or a region picker, and each choice is written into a view or into fileHead
 * or sex. The save button collects these values and posts them, adding the image as a file when
 * one was picked; on success it posts a MineCallBack event on EventBus and closes the screen.
 */
package com.belvoro.xiuzheng.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.DateUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.bean.BaseBean;
import com.belvoro.xiuzheng.bean.CityListBean;
import com.belvoro.xiuzheng.bean.CountyListBean;
import com.belvoro.xiuzheng.bean.ProvinceListBean;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// ----------------------------------------------------------------------
//!*/   功能:修改个人信息
// ----------------------------------------------------------------------

public class UserInfoActivity extends BaseActivity {

    /**
     * Set to this in onCreate; the submit callbacks and the birthday check use it to show toasts
     * and to tag requests.
     */
    Context context;

    @BindView(R.id.userinfo_nikeName)
    EditText userinfoNikeName;
    @BindView(R.id.userinfo_sex)
    TextView userinfoSex;
    @BindView(R.id.userinfo_birthday)
    TextView userinfoBirthday;
    @BindView(R.id.userinfo_shop_number)
    TextView userinfoShopNumber;
    @BindView(R.id.userinfo_identity)
    TextView userinfoIdentity;
    @BindView(R.id.llayout_userInfo_stop)
    LinearLayout llayoutUserInfoStop;
    @BindView(R.id.userinfo_ads)
    TextView userinfoAds;
    @BindView(R.id.userinfo_heard)
    ImageView userinfoHeard;
    @BindView(R.id.userinfo_ads_ok)
    TextView userinfoAdsOk;


    /**
     * Filled only by getAds. Index i of options2Items holds the cities of province i, and
     * options3Items.get(i).get(c) holds the counties of city c in that province; all three lists
     * stay empty until the request succeeds.
     */
    private ArrayList<ProvinceListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityListBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyListBean>>> options3Items = new ArrayList<>();
    /**
     * Stays null until a photo is picked; commeitUserInfo uses it to choose between a file upload
     * and a plain form post.
     */
    private File fileHead;

    /**
     * Holds "0" for male or "1" for female once the user picks one, or the server's value once the
     * profile loads; while it is empty it is left out of the submit.
     */
    private String sex = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        userinfoNikeName.clearFocus();
        // A userType of "0" hides this row; any other value shows it.
        if (SharedPreferenceUtil.getStringData("userType").equals("0")) {
            llayoutUserInfoStop.setVisibility(View.GONE);
        } else {
            llayoutUserInfoStop.setVisibility(View.VISIBLE);
        }
        // The two requests run independently, and their responses may arrive in either order.
        getUserInfo();
        getAds();

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_userinfo;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "个人资料";
    }

    @OnClick({R.id.userinfo_heard, R.id.userinfo_birthday, R.id.userinfo_sex,
            R.id.userinfo_ads, R.id.userinfo_ads_ok})
    public void OnClick(View view) {
        // The keyboard from the nickname field is hidden first so it does not cover the dialog or
        // picker opened below.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        switch (view.getId()) {
            case R.id.userinfo_heard:
                checkPhoto();
                break;
            case R.id.userinfo_birthday:
                checkBirthday();
                break;
            case R.id.userinfo_sex:
                checkSex();
                break;
            case R.id.userinfo_ads:
                checkAds();
                break;
            case R.id.userinfo_ads_ok:
                String nickname = userinfoNikeName.getText().toString();
                String birthday = userinfoBirthday.getText().toString();
                // The placeholder text means no birthday was chosen; it becomes empty, so
                // commeitUserInfo leaves the birthday out.
                if (birthday.equals("未填写")) {
                    birthday = "";
                }
                String region = userinfoAds.getText().toString();
                //提交用户信息
                commeitUserInfo(fileHead, nickname, sex, birthday, region);


                break;
        }
    }

    //获取用户信息
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.personaldata).params(map).tag(this).build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {

                UtilBox.showNetError(UserInfoActivity.this);
            }

            @Override
            public void onResponse(String response) {
                BaseUtils.Log("获取个人资料" + response);

                final RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                // A non-zero result code leaves the views unchanged and shows no message.
                if (bean.getResultCode() == 0) {
                    if (!TextUtils.isEmpty(bean.getData().getPersonalIcon())) {
                        GlideUtil.ShowCircleImg(UserInfoActivity.this, MyUrl.baseImg + bean.getData().getPersonalIcon(), userinfoHeard, R.mipmap.head);
                    }
                    // Any value other than "0", including null, is shown as female, but sex keeps
                    // the server's raw value for submitting.
                    sex = bean.getData().getSex();
                    if ("0".equals(sex)) {
                        userinfoSex.setText("男");
                    } else {
                        userinfoSex.setText("女");
                    }
                    userinfoNikeName.setText(bean.getData().getNickname());
                    // With no birthday the existing text stays and only its color changes to the
                    // pale empty-value color; the same pattern is used for region below.
                    if (!TextUtils.isEmpty(bean.getData().getBirthday())) {
                        userinfoBirthday.setTextColor(Color.parseColor("#333333"));
                        userinfoBirthday.setText(bean.getData().getBirthday());
                    } else {
                        userinfoBirthday.setTextColor(Color.parseColor("#cccccc"));
                    }
                    if (!TextUtils.isEmpty(bean.getData().getStoreCode())) {
                        userinfoShopNumber.setText(bean.getData().getStoreCode());
                    }

                    userinfoIdentity.setText(bean.getData().getIdentity());
                    if (TextUtils.isEmpty(bean.getData().getRegion())) {
                        userinfoAds.setTextColor(Color.parseColor("#cccccc"));
                    } else {
                        userinfoAds.setTextColor(Color.parseColor("#333333"));
                        userinfoAds.setText(bean.getData().getRegion());
                    }

                }
            }
        });
    }

    // 提交用户修改的信息
    private void commeitUserInfo(File personalIcon, String nickname, String sex, String birthday, String region) {
        // The user id is always sent; every other field goes only when non-empty, so clearing the
        // nickname sends no nickname at all.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));

        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        if (!TextUtils.isEmpty(birthday)) {
            map.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(region)) {
            map.put("region", region);
        }

        // With a new head image the post is multipart, with the file named "head.png"; otherwise
        // it is a plain form post. Both branches handle the response the same way.
        if (personalIcon != null) {
            OkHttpUtils.post().url(MyUrl.personaldataupload)
                    .addFile("personalIcon", "head.png", personalIcon).params(map)
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    BaseUtils.Log("提交个人资料" + response);
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    // A non-zero result code keeps the screen open without any message.
                    if (bean.getResultCode() == 0) {

                        // The event is posted before finish so subscribers can refresh the profile
                        // they show.
                        EventBus.getDefault().post(new MineCallBack(1));
                        finish();

                    }
                }
            });
        } else {

            BaseUtils.Log("提交个人资料" + map);
            OkHttpUtils.post().url(MyUrl.personaldataupload)
                    .params(map)
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    BaseUtils.Log("提交个人资料" + response);
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getResultCode() == 0) {

                        EventBus.getDefault().post(new MineCallBack(1));
                        finish();

                    }
                }
            });
        }

    }


    //修改性别
    private void checkSex() {
        // The dialog always preselects the first option, whatever the current sex; a tap updates
        // both the label and sex, then closes the dialog.
        new AlertDialog.Builder(UserInfoActivity.this).setSingleChoiceItems(
                new String[]{"男", "女"}, 0,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == 0) {
                            userinfoSex.setText("男");
                            sex = "0";
                        } else {
                            userinfoSex.setText("女");
                            sex = "1";
                        }
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    //修改头像
    private void checkPhoto() {
        // Choosing an option opens the camera or the gallery; the chooser dialog stays open until
        // GalleryFinal reports success or failure.
        new AlertDialog.Builder(UserInfoActivity.this).setSingleChoiceItems(new String[]{"相机", "相册"}, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, int i) {
                if (i == 0) {

                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Only the first returned photo is used; its local path is kept for
                            // upload and shown as a circular preview right away.
                            fileHead = new File(resultList.get(0).getPhotoPath());
                            GlideUtil.ShowCircleImg(UserInfoActivity.this, resultList.get(0).getPhotoPath(), userinfoHeard);
                            dialogInterface.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            dialogInterface.dismiss();
                        }
                    });

                } else {


                    GalleryFinal.openGalleryMuti(1, 1, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Same handling as the camera branch: the first picked photo becomes
                            // the upload file and the preview.
                            fileHead = new File(resultList.get(0).getPhotoPath());
                            GlideUtil.ShowCircleImg(UserInfoActivity.this, resultList.get(0).getPhotoPath(), userinfoHeard);
                            dialogInterface.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            dialogInterface.dismiss();
                        }
                    });

                }

            }
        }).show();
    }

    private void checkAds() {
        // The list is still empty while getAds is pending or after it has failed, so the picker is
        // not opened and a wait message is shown instead.
        if (options1Items.size() == 0) {
            Toast.makeText(this, "网络状态不佳,请稍后", Toast.LENGTH_SHORT).show();
        } else {
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(UserInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The names are joined with no separator; for a city that has only the blank
                    // county entry, the result ends with the city name.
                    String region = options1Items.get(options1).getProvincename()
                            + options2Items.get(options1).get(option2).getCityname()
                            + options3Items.get(options1).get(option2).get(options3).getCountyname();
                    UserInfoActivity.this.userinfoAds.setText(region);
                    UserInfoActivity.this.userinfoAds.setTextColor(getResources().getColor(R.color.textColor33));
                }
            })
                    .setSubCalSize(15).setSubmitColor(ContextCompat.getColor(this, R.color.themeColor)).setCancelColor(ContextCompat.getColor(this, R.color.textColorCC)).build();
            // The three lists must have matching shapes, which the loop in getAds ensures by
            // adding one city list and one county list per province.
            pvOptions.setPicker(options1Items, options2Items, options3Items);
            pvOptions.show();
        }
    }

    //获取省/市/县信息
    private void getAds() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post().url(MyUrl.gaincity).params(map).tag(this).build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {

                UtilBox.showNetError(UserInfoActivity.this);
            }

            @Override
            public void onResponse(String response) {
                final RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                if (bean.getResultCode() == 0) {
                    // Provinces are appended, and the nested loops below build the second and
                    // third levels at the same indexes.
                    options1Items.addAll(bean.getData().getProvinceList());
                    for (int i = 0; i < options1Items.size(); i++) {

                        ArrayList<CityListBean> CityList = new ArrayList<>();//该省的市列表（第二级）
                        ArrayList<ArrayList<CountyListBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表集合（第三级）
                        for (int c = 0; c < options1Items.get(i).getCitylist().size(); c++) {//遍历该省份的所有市

                            // Each city is copied with only its id and name, so the second level
                            // carries no county lists of its own.
                            CityListBean cityListBean = new CityListBean();
                            String CityName = options1Items.get(i).getCitylist().get(c).getCityname();
                            String CityId = options1Items.get(i).getCitylist().get(c).getCityid();
                            cityListBean.setCityid(CityId);
                            cityListBean.setCityname(CityName);
                            CityList.add(cityListBean);

                            ArrayList<CountyListBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                            if (options1Items.get(i).getCitylist().get(c).getCountylist() != null
                                    && options1Items.get(i).getCitylist().get(c).getCountylist().size() != 0) {
                                for (int d = 0; d < options1Items.get(i).getCitylist().get(c).getCountylist().size(); d++) {//该城市对应地区所有数据
                                    String AreaName = options1Items.get(i).getCitylist().get(c).getCountylist().get(d).getCountyname();
                                    String AreaId = options1Items.get(i).getCitylist().get(c).getCountylist().get(d).getCountyid();

                                    CountyListBean countyListBean = new CountyListBean();
                                    countyListBean.setCountyid(AreaId);
                                    countyListBean.setCountyname(AreaName);
                                    City_AreaList.add(countyListBean);//添加该城市所有地区数据
                                }
                            } else {
                                // A city with a null or empty county list still gets one blank
                                // entry (empty name and id). This keeps the third wheel non-empty
                                // and keeps get(options3) in the picker callback inside bounds.
                                CountyListBean countyListBean = new CountyListBean();
                                countyListBean.setCountyid("");
                                countyListBean.setCountyname("");
                                City_AreaList.add(countyListBean);

                            }
                            // One county list is added per city, in city order, so index c here
                            // matches index c in CityList.
                            Province_AreaList.add(City_AreaList);//添加该省所有地区数据

                        }
                        // Both lists are added once per province, keeping index i in line with
                        // options1Items.
                        options2Items.add(CityList);
                        options3Items.add(Province_AreaList);
                    }
                }
            }
        });
    }

    //选择生日
    private void checkBirthday() {
        TimePickerView pvTime = new TimePickerView.Builder(UserInfoActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Slashes in the formatted date are replaced with dashes before the string is
                // parsed by UtilBox.getTime.
                String s1 = DateUtils.getDate(date).replaceAll("/", "-");
                long l = new Date().getTime();
                // Today is formatted as a date only and parsed back, which drops the time of day
                // so it can be compared with the chosen date.
                long nowTime = UtilBox.getTime(UtilBox.getDataStr(l, "yyyy-MM-dd"));
                long checkTime = UtilBox.getTime(s1);
                // Picking today gives equal times and is rejected, as is any future date; only
                // dates before today are accepted.
                if (nowTime <= checkTime) {
                    Toast.makeText(context, "请选择正确的出生日期", Toast.LENGTH_SHORT).show();
                } else {
                    userinfoBirthday.setText(s1);
                    userinfoBirthday.setTextColor(getResources().getColor(R.color.textColor33));
                }


            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}).build();
        pvTime.show();
    }


}
