package com.belvoro.xiuzheng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;

import org.junit.Test;

public class BaseActivityTest extends AppTestBase {

    /** A screen as the app's screens are: a layout under the common title bar. */
    public static class TitledActivity extends BaseActivity {
        int moreTextClicks;
        int moreImgClicks;

        @Override
        public int setBaseView() {
            return R.layout.activity_main;
        }

        @Override
        public boolean showTitle() {
            return true;
        }

        @Override
        public String setTitleText() {
            return "设置";
        }

        @Override
        public void moretextListener() {
            moreTextClicks++;
        }

        @Override
        public void moreImgListener() {
            moreImgClicks++;
        }
    }

    @Test
    public void titleBarShowsTitleAndMoreAndGoesBack() {
        TitledActivity screen = open(TitledActivity.class);
        TextView title = (TextView) screen.findViewById(R.id.base_title);
        assertEquals("设置", title.getText().toString());
        assertTrue(screen.findViewById(R.id.main_tab_home) != null);
        assertEquals(View.GONE, screen.findViewById(R.id.base_more_text).getVisibility());

        screen.setTitle("编辑收货地址");
        assertEquals("编辑收货地址", title.getText().toString());
        screen.setMoreText("管理");
        click(screen.findViewById(R.id.base_more_text));
        screen.setMoreImg(R.mipmap.share);
        click(screen.findViewById(R.id.base_more_img));
        assertEquals(1, screen.moreTextClicks);
        assertEquals(1, screen.moreImgClicks);

        click(screen.findViewById(R.id.base_back));
        assertTrue(screen.isFinishing());
    }
}
