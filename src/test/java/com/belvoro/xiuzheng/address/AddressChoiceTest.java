/*
 * Covers choosing a delivery address for an order. The order screen starts AddressChoiceActivity,
 * and tapping a row finishes it with result code 1 and the address id in "adsId". The order screen
 * then refills its recipient fields from that id. The title bar's "管理" opens the address list, and
 * a default changed there reorders the choice list beneath it. A failed paging request is retried
 * for the same page, not skipped.
 */
package com.belvoro.xiuzheng.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.ShoppingCart.ConfirmAnOrderActivity;
import com.belvoro.xiuzheng.activity.mine.setting.AddressChoiceActivity;
import com.belvoro.xiuzheng.activity.mine.setting.AddressManageActivity;

import org.junit.Test;

import java.util.List;

/** R3: choose an address for an order; "管理" opens the list. */
public class AddressChoiceTest extends AddressTestBase {

    @Test
    public void tapReturnsTheAddressToTheOrder() {
        loginAs("1", "1");
        // The "json" extra holds one cart line, and the order opens on the user's default address.
        ConfirmAnOrderActivity order = open(ConfirmAnOrderActivity.class, new Intent()
                .putExtra("json", "[{\"productId\":\"1\",\"productCount\":2,\"shoppingCartId\":1}]"));
        assertEquals("张店主", text(order, R.id.notarize_sh_name));
        click(order.findViewById(R.id.change_address));
        Intent asked = nextStarted();
        assertEquals(AddressChoiceActivity.class.getName(), asked.getComponent().getClassName());
        AddressChoiceActivity choice = open(AddressChoiceActivity.class, asked);
        List<View> rows = rows(choice.findViewById(R.id.rv_addressChoice));
        assertEquals(3, rows.size());
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tv_addressChoice_default).getVisibility());
        // Only the default row shows its marker.
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.tv_addressChoice_default).getVisibility());
        assertEquals("张小妹", text(rows.get(2), R.id.tv_addressChoice_name));

        click(rows.get(2));
        assertTrue(choice.isFinishing());
        // Result code 1 is the code the order screen accepts, and the same 1 is delivered back
        // below.
        assertEquals(1, shadowOf(choice).getResultCode());
        Intent result = shadowOf(choice).getResultIntent();
        assertEquals("2", result.getStringExtra("adsId"));
        // Delivers the answer with the original request intent so the order screen matches it to
        // its request.
        shadowOf(order).receiveResult(asked, 1, result);
        assertEquals("张小妹", text(order, R.id.notarize_sh_name));
        assertEquals("13900000011", text(order, R.id.notarize_sh_phone));
        assertEquals("浙江省杭州市西湖区文三路20号 3单元502", text(order, R.id.notarize_address));
    }

    @Test
    public void manageOpensTheListWhoseChangesRefreshTheChoice() {
        loginAs("1", "1");
        AddressChoiceActivity choice = open(AddressChoiceActivity.class);
        click(choice.findViewById(R.id.base_more_text));
        AddressManageActivity manage = openNext(AddressManageActivity.class);
        // Makes the third row the default in the manage screen.
        click(rows(manage.findViewById(R.id.rv_addressManage)).get(2).findViewById(R.id.llayout_addressMange_setdefault));

        List<View> rows = rows(choice.findViewById(R.id.rv_addressChoice));
        assertEquals(3, rows.size());
        // The choice list, still open beneath, reloads with the new default in first place.
        assertEquals("张小妹", text(rows.get(0), R.id.tv_addressChoice_name));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tv_addressChoice_default).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.tv_addressChoice_default).getVisibility());
    }

    @Test
    public void failedPullsEndTheirSpinnerAndLoadTheSamePageAgain() {
        // User 7 has eleven addresses, one more than the first page of ten.
        loginAs("7", "0");
        AddressChoiceActivity choice = open(AddressChoiceActivity.class);
        RecyclerView list = (RecyclerView) choice.findViewById(R.id.rv_addressChoice);
        View refresh = choice.findViewById(R.id.refresh_choiceAddress);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        rows(list);
        failCalls("/takelocationlist");
        // With the list endpoint failing, a load-more pull (false) must end its spinner and add
        // nothing.
        pull(refresh, false);
        restoreCalls("/takelocationlist");
        rows(list);
        // The retry after the failure still reaches the eleventh address, so the failed page was
        // not counted as loaded.
        pull(refresh, false);
        assertEquals(11, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        rows(list);
        failCalls("/takelocationlist");
        // A failed refresh pull (true) is followed by a working one that starts again from ten.
        pull(refresh, true);
        restoreCalls("/takelocationlist");
        pull(refresh, true);
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
