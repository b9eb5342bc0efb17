/*
 * Covers the address form in its add and edit modes, for three users from the test server. A new
 * address is built with the three-wheel region picker and saved with the title bar's "more" text.
 * The list screen is left open beneath the form, so its rows and empty view show whether it
 * refreshes. Other tests cover a city with no counties, the order of the save checks, an edit that
 * keeps the stored region codes, and a delete from the form. pickRegion turns the wheels by index,
 * so its numbers depend on the order of the server's province table.
 */
package com.belvoro.xiuzheng.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.mine.setting.AddressAddActivity;
import com.belvoro.xiuzheng.activity.mine.setting.AddressManageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** R2: add, edit and delete an address in the form; the open list refreshes. */
public class AddressAddTest extends AddressTestBase {

    @Test
    public void addsWithTheRegionPickerAndTheListShowsIt() {
        // User 3 has no addresses, so the list starts on its empty view.
        loginAs("3", "1");
        AddressManageActivity manage = open(AddressManageActivity.class);
        View empty = manage.findViewById(R.id.iv_addressManage_noData);
        assertEquals(View.VISIBLE, empty.getVisibility());
        click(manage.findViewById(R.id.tv_addressManage_add));
        AddressAddActivity form = openNext(AddressAddActivity.class);
        assertEquals("新增收货地址", text(form, R.id.base_title));
        // The delete button only appears when the form edits an existing address.
        assertEquals(View.GONE, form.findViewById(R.id.tv_addressManage_deleta).getVisibility());

        type(form, R.id.et_addressAdd_name, "王收货");
        type(form, R.id.et_addressAdd_tel, "13800000003");
        // Wheel positions 3, 1, 1 give 四川省, 绵阳市 and 游仙区, stored as the codes 510000, 510700 and
        // 510704.
        pickRegion(form, 3, 1, 1);
        assertEquals("四川省绵阳市游仙区", text(form, R.id.tv_addressAdd_province_city_town));
        type(form, R.id.et_addressAdd_detailed, "临园路东段58号");
        click(form.findViewById(R.id.base_more_text));

        assertTrue(form.isFinishing());
        JsonObject saved = addresses("3").get(0);
        // A user's first address is saved with userIsType "1" and shows as the default in the
        // list.
        assertEquals(Arrays.asList("510000", "510700", "510704", "1"), Arrays.asList(saved.get("userProvinceId").getAsString(),
                saved.get("userCityId").getAsString(), saved.get("userDistrictId").getAsString(), saved.get("userIsType").getAsString()));
        List<View> rows = rows(manage.findViewById(R.id.rv_addressManage));
        assertEquals(1, rows.size());
        assertEquals("四川省绵阳市游仙区临园路东段58号", text(rows.get(0), R.id.tv_addressMange_address));
        assertEquals("默认地址", text(rows.get(0), R.id.item_tv_isDefault));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aCityWithoutCountiesGivesItsRegionWithoutACounty() {
        // Appends a third city with an empty county list to the first province, so city index 2 in
        // pickRegion lands on it.
        JsonObject city = new JsonObject();
        city.addProperty("cityid", "441900");
        city.addProperty("cityname", "东莞市");
        city.add("countylist", new JsonArray());
        server.store.table("provinces").get(0).getAsJsonObject().getAsJsonArray("citylist").add(city);
        loginAs("3", "1");
        AddressAddActivity form = open(AddressAddActivity.class);
        // County index 0 is set on an empty wheel, and the shown region simply leaves the county
        // out.
        pickRegion(form, 0, 2, 0);
        assertEquals("广东省东莞市", text(form, R.id.tv_addressAdd_province_city_town));
    }

    @Test
    public void checksStopTheSaveInOrder() {
        loginAs("1", "1");
        AddressAddActivity form = open(AddressAddActivity.class);
        View save = form.findViewById(R.id.base_more_text);
        // The checks run in the order name, phone, region, detail, then detail length; each step
        // fixes one field so the next message appears.
        click(save);
        assertEquals("请输入收货人姓名", toast());
        type(form, R.id.et_addressAdd_name, "张店主");
        // Ten digits, one short of a phone number.
        type(form, R.id.et_addressAdd_tel, "1380000001");
        click(save);
        assertEquals("请填写正确手机号码", toast());
        type(form, R.id.et_addressAdd_tel, "13800000001");
        click(save);
        assertEquals("请选择所在地区", toast());
        pickRegion(form, 0, 0, 0);
        assertEquals("广东省广州市天河区", text(form, R.id.tv_addressAdd_province_city_town));
        click(save);
        assertEquals("请填写详细地址", toast());
        // "天河路1" is four characters, below the five-character minimum.
        type(form, R.id.et_addressAdd_detailed, "天河路1");
        click(save);
        assertEquals("详细地址不能少于5个字", toast());
        // User 1 still has three addresses and the form is still open, so no failed check saved
        // anything.
        assertEquals(3, addresses("1").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void editsKeepingTheRegionThenDeletesFromTheForm() {
        loginAs("1", "1");
        AddressManageActivity manage = open(AddressManageActivity.class);
        View list = manage.findViewById(R.id.rv_addressManage);
        // Row 1 of user 1's list is address 3; its edit button opens the form filled from that
        // row.
        click(rows(list).get(1).findViewById(R.id.llayout_addressMange_edit));
        AddressAddActivity form = openNext(AddressAddActivity.class);
        assertEquals("编辑收货地址", text(form, R.id.base_title));
        assertEquals("张店主", text(form, R.id.et_addressAdd_name));
        assertEquals("北京市北京市朝阳区", text(form, R.id.tv_addressAdd_province_city_town));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_addressManage_deleta).getVisibility());

        type(form, R.id.et_addressAdd_detailed, "建国路99号 国贸大厦");
        click(form.findViewById(R.id.base_more_text));
        assertTrue(form.isFinishing());
        // Editing updates address 3 where it stands, with no new id and no change in order.
        assertEquals(Arrays.asList("1", "2", "3"), ids(addresses("1")));
        JsonObject edited = server.store.find("addresses", "userAddreessId", "3");
        // The district code and the non-default flag survive an edit that only changed the detail
        // text.
        assertEquals("110105", edited.get("userDistrictId").getAsString());
        assertEquals(0, edited.get("userIsType").getAsInt());
        assertEquals("北京市北京市朝阳区建国路99号 国贸大厦", text(rows(list).get(1), R.id.tv_addressMange_address));

        click(rows(list).get(1).findViewById(R.id.llayout_addressMange_edit));
        form = openNext(AddressAddActivity.class);
        // Deleting from the form closes it and removes the row from the list beneath.
        click(form.findViewById(R.id.tv_addressManage_deleta));
        assertTrue(form.isFinishing());
        assertEquals(Arrays.asList("1", "2"), ids(addresses("1")));
        assertEquals(2, rows(list).size());
    }

    private static void type(AddressAddActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Opens the region picker, turns its three wheels to these items and confirms. */
    private static void pickRegion(AddressAddActivity form, int province, int city, int county) {
        click(form.findViewById(R.id.llayout_addressAdd_location));
        Dialog picker = latestDialog();
        View root = picker.getWindow().getDecorView();
        // A null text matches every NumberPicker; the three wheels come back in the order
        // province, city, county.
        List<NumberPicker> wheels = find(root, NumberPicker.class, null);
        wheels.get(0).setValue(province);
        wheels.get(1).setValue(city);
        wheels.get(2).setValue(county);
        // Confirms through the dialog's button labelled "确定".
        click(find(root, Button.class, "确定").get(0));
    }
}
