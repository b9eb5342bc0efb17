package com.belvoro.xiuzheng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;

import org.junit.Test;

import java.util.List;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnHomeAndSwitchesTabsByShowingAndHiding() {
        MainActivity main = open(MainActivity.class);
        assertEquals("首页", ((TextView) main.findViewById(R.id.main_tab_home)).getText().toString());
        assertTrue(main.findViewById(R.id.main_tab_home).isSelected());

        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.main_tab_home));
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());
        assertFalse(main.findViewById(R.id.main_tab_mine).isSelected());
    }

    @Test
    public void numberaThreeOpensTheCart() {
        MainActivity main = open(MainActivity.class, new Intent().putExtra("numbera", "3"));
        assertTrue(main.findViewById(R.id.main_tab_cart).isSelected());
        assertFalse(main.findViewById(R.id.main_tab_home).isSelected());
    }
}
