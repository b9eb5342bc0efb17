/*
 * Covers the address list screen with users of three, eleven, one and no addresses. Each action is
 * checked both on the server's records, through addresses and defaults, and on the rows shown. The
 * screen keeps a single default on the server, does not re-sort rows after a default change, and
 * shows an empty view when no address is left. One test taps two deletes before the first answer
 * is handled and checks that each removes its own row. Another checks that a load-more after ten
 * rows brings the eleventh and that a refresh returns to ten.
 */
package com.belvoro.xiuzheng.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.mine.setting.AddressAddActivity;
import com.belvoro.xiuzheng.activity.mine.setting.AddressManageActivity;
import com.belvoro.xiuzheng.bean.mine.TakelocationListBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** R1: the address list (refresh, load more, set default, delete, edit). */
public class AddressManageTest extends AddressTestBase {

    @Test
    public void listsDefaultFirstSetsDefaultDeletesAndEdits() {
        loginAs("1", "1");
        AddressManageActivity screen = open(AddressManageActivity.class);
        View list = screen.findViewById(R.id.rv_addressManage);
        List<View> rows = rows(list);
        // User 1 has three addresses, with the default first; rows 1 and 2 are addresses 3 and 2.
        assertEquals(3, rows.size());
        assertEquals("张店主", text(rows.get(0), R.id.tv_addressMange_name));
        assertEquals("广东省广州市天河区天河路100号 A座1201", text(rows.get(0), R.id.tv_addressMange_address));
        assertEquals("默认地址", text(rows.get(0), R.id.item_tv_isDefault));
        assertTrue(rows.get(0).findViewById(R.id.item_iv_isDefault).isSelected());
        assertEquals("张小妹", text(rows.get(2), R.id.tv_addressMange_name));
        assertEquals("设为默认", text(rows.get(2), R.id.item_tv_isDefault));

        // set the third row as default: the server keeps one default, the screen shows it
        click(rows.get(2).findViewById(R.id.llayout_addressMange_setdefault));
        // Only address 2 is now a default on the server, so the old default was cleared.
        assertEquals(Collections.singletonList("2"), defaults("1"));
        rows = rows(list);
        // The rows keep their places, and only the labels and the selected icon move to the new
        // default.
        assertEquals("设为默认", text(rows.get(0), R.id.item_tv_isDefault));
        assertFalse(rows.get(0).findViewById(R.id.item_iv_isDefault).isSelected());
        assertEquals("默认地址", text(rows.get(2), R.id.item_tv_isDefault));

        // delete the default row: as on the screen, no default is left
        click(rows.get(2).findViewById(R.id.llayout_addressMange_delete));
        assertEquals(Arrays.asList("1", "3"), ids(addresses("1")));
        assertTrue(defaults("1").isEmpty());
        rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("设为默认", text(rows.get(0), R.id.item_tv_isDefault));
        assertEquals("设为默认", text(rows.get(1), R.id.item_tv_isDefault));

        // edit hands the row's address to the form
        click(rows.get(1).findViewById(R.id.llayout_addressMange_edit));
        Intent edit = nextStarted();
        assertEquals(AddressAddActivity.class.getName(), edit.getComponent().getClassName());
        // The form receives the whole row as a serializable "Location" extra, here address 3.
        assertEquals(3, ((TakelocationListBean.DataBean) edit.getSerializableExtra("Location")).getUserAddreessId());
    }

    @Test
    public void secondDeleteTappedBeforeTheFirstAnswerRemovesItsOwnRow() throws InterruptedException {
        loginAs("1", "1");
        AddressManageActivity screen = open(AddressManageActivity.class);
        View list = screen.findViewById(R.id.rv_addressManage);
        List<View> rows = rows(list);
        // performClick is used instead of click for both deletes, and both rows were captured
        // before either delete, so the second tap lands on the old row 2 while the first removal
        // is still pending.
        rows.get(1).findViewById(R.id.llayout_addressMange_delete).performClick();
        answered();
        rows.get(2).findViewById(R.id.llayout_addressMange_delete).performClick();
        settle();

        // Only address 1 is left, so the second delete removed address 2 and not whatever row had
        // moved into position 2.
        assertEquals(Collections.singletonList("1"), ids(addresses("1")));
        rows = rows(list);
        assertEquals(1, rows.size());
        assertEquals("广东省广州市天河区天河路100号 A座1201", text(rows.get(0), R.id.tv_addressMange_address));
    }

    @Test
    public void loadsMoreAfterTenAndRefreshStartsAgain() {
        // User 7 has eleven addresses: the first page shows ten, a load-more at the end adds the
        // eleventh, and a refresh from the top returns to ten.
        loginAs("7", "0");
        AddressManageActivity screen = open(AddressManageActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_addressManage);
        View refresh = screen.findViewById(R.id.refreshManageAddress);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        rows(list);
        pull(refresh, false);
        assertEquals(11, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        rows(list);
        pull(refresh, true);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyViewWhenNoAddressOrLastDeleted() {
        loginAs("3", "1");
        AddressManageActivity none = open(AddressManageActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.iv_addressManage_noData).getVisibility());

        // User 2 has exactly one address, so deleting it empties the list and brings the empty
        // view back.
        loginAs("2", "0");
        AddressManageActivity one = open(AddressManageActivity.class);
        View empty = one.findViewById(R.id.iv_addressManage_noData);
        assertEquals(View.GONE, empty.getVisibility());
        click(rows(one.findViewById(R.id.rv_addressManage)).get(0).findViewById(R.id.llayout_addressMange_delete));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(addresses("2").isEmpty());
    }
}
