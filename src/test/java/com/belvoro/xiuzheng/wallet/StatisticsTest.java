/*
 * Tests of the statistics screen, which has a team tab and an earnings tab. Each tab holds a
 * RecyclerView inside a pull-to-refresh layout, and both share a start date, an end date and a
 * search button. The tests check the totals, paging of 10 rows (pull up from the last row adds the
 * rest, pull down goes back to the first page), filtering by date range per tab, refusal without
 * both dates, and that failed pulls stop their spinner. The last test holds both first answers
 * until the screen is destroyed, using an interceptor on the shared HTTP client.
 */
package com.belvoro.xiuzheng.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.mine.StatisticsActivity;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.squareup.okhttp.Interceptor;
import com.zhy.http.okhttp.HttpCalls;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** W3 statistics: my team and my earnings, by date range. */
public class StatisticsTest extends AppTestBase {

    @Test
    public void teamAndEarningsPagedAndSearchedByRange() {
        loginAs("1", "1");
        StatisticsActivity screen = open(StatisticsActivity.class);
        RecyclerView team = (RecyclerView) screen.findViewById(R.id.rv_team);
        assertEquals("12", text(screen, R.id.tv_team_personNum));
        assertEquals("¥ 707.8", text(screen, R.id.tv_team_marketMoney));
        assertEquals("¥ 147.5", text(screen, R.id.tv_team_profitMoney));
        // The first page holds 10 of the 12 members.
        assertEquals(10, team.getAdapter().getItemCount());
        assertEquals("李小买", text(team.getChildAt(0), R.id.item_team_name));
        assertEquals("¥ 317.8", text(team.getChildAt(0), R.id.item_team_marketMoney));
        team.scrollToPosition(9);
        settle();
        // Pulling up from the last row loads page 2: 10 + 2 = 12. Pulling down from the top then
        // brings the list back to 10.
        pull(screen.findViewById(R.id.refresh_team), false);
        assertEquals(12, team.getAdapter().getItemCount());
        team.scrollToPosition(0);
        settle();
        pull(screen.findViewById(R.id.refresh_team), true);
        assertEquals(10, team.getAdapter().getItemCount());

        pickDate(screen, R.id.tv_statistics_startTime, 2018, 3, 1);
        pickDate(screen, R.id.tv_statistics_endTime, 2018, 4, 30);
        assertEquals("2018-03-01", text(screen, R.id.tv_statistics_startTime));
        assertEquals("2018-04-30", text(screen, R.id.tv_statistics_endTime));
        // The search filters the team tab: 5 members, with a smaller market total.
        click(screen.findViewById(R.id.tv_statistics_search));
        // members who joined in March and April, and what they bought then
        assertEquals("5", text(screen, R.id.tv_team_personNum));
        assertEquals("¥ 138.0", text(screen, R.id.tv_team_marketMoney));
        assertEquals(5, team.getAdapter().getItemCount());
        // The earnings total keeps its unfiltered value until a search is run on that tab.
        assertEquals("¥ 707.8", text(screen, R.id.tv_gain_marketMoney));

        ((TabLayout) screen.findViewById(R.id.tlayout_statistics)).getTabAt(1).select();
        settle();
        // Searching while the earnings tab shows filters that tab with the same range, giving 3
        // rows.
        click(screen.findViewById(R.id.tv_statistics_search));
        RecyclerView gain = (RecyclerView) screen.findViewById(R.id.rv_gain);
        assertEquals("¥ 455.8", text(screen, R.id.tv_gain_marketMoney));
        assertEquals("¥ 90.5", text(screen, R.id.tv_gain_profitMoney));
        assertEquals(3, gain.getAdapter().getItemCount());
        assertEquals("2018-04-22 10:01:00", text(gain.getChildAt(0), R.id.item_gain_time));
        assertEquals("¥ 28.0", text(gain.getChildAt(0), R.id.item_gain_gainMoney));
        // Switching tabs keeps the team tab's filtered count.
        assertEquals("5", text(screen, R.id.tv_team_personNum));
    }

    @Test
    public void searchNeedsBothDates() {
        loginAs("1", "1");
        StatisticsActivity screen = open(StatisticsActivity.class);
        click(screen.findViewById(R.id.tv_statistics_search));
        assertEquals("请选择开始时间", toast());
        pickDate(screen, R.id.tv_statistics_startTime, 2018, 3, 1);
        click(screen.findViewById(R.id.tv_statistics_search));
        assertEquals("请选择结束时间", toast());
        // A refused search leaves the team tab unfiltered.
        assertEquals("12", text(screen, R.id.tv_team_personNum));
    }

    @Test
    public void failedPullsEndTheirSpinnerAndLoadTheSamePageAgain() {
        loginAs("1", "1");
        StatisticsActivity screen = open(StatisticsActivity.class);
        RecyclerView team = (RecyclerView) screen.findViewById(R.id.rv_team);
        View refreshTeam = screen.findViewById(R.id.refresh_team);
        team.scrollToPosition(9);
        settle();
        failCalls("/Myteam");
        pull(refreshTeam, false);
        // A failed load-more must still hide its footer.
        assertFalse(spinning(refreshTeam));
        restoreCalls("/Myteam");
        pull(refreshTeam, false);
        // After the failure, the next pull asks for the same page 2 again, giving 12 rather than
        // skipping it or adding twice.
        assertEquals(12, team.getAdapter().getItemCount());
        team.scrollToPosition(0);
        settle();
        failCalls("/Myteam");
        pull(refreshTeam, true);
        // A failed refresh must hide its header too. The earnings tab is checked the same way
        // below.
        assertFalse(spinning(refreshTeam));

        ((TabLayout) screen.findViewById(R.id.tlayout_statistics)).getTabAt(1).select();
        settle();
        View refreshGain = screen.findViewById(R.id.refresh_gain);
        failCalls("/Myearn");
        pull(refreshGain, true);
        assertFalse(spinning(refreshGain));
    }

    @Test
    public void answersAfterLeavingFindNoViews() {
        loginAs("1", "1");
        // both tabs' first answers are held until the user has left the screen
        CountDownLatch left = new CountDownLatch(1);
        // Only the two list endpoints are held, for up to 5 seconds each. InterruptedException is
        // wrapped because intercept may throw only IOException.
        Interceptor hold = chain -> {
            String url = chain.request().urlString();
            if (url.endsWith("/Myteam") || url.endsWith("/Myearn")) {
                try {
                    left.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        };
        HttpCalls.interceptors().add(hold);
        try {
            // Runs the whole lifecycle to destroy while both requests are held, so their answers
            // arrive after the views are gone.
            Robolectric.buildActivity(StatisticsActivity.class).setup().pause().stop().destroy();
            left.countDown();
            // Releases the held calls and lets their callbacks run. The test passes if they throw
            // nothing.
            settle();
        } finally {
            // The interceptor sits on the client that later tests share, so it is removed even if
            // the test fails.
            HttpCalls.interceptors().remove(hold);
        }
    }

    /** Whether the refresh header or the load-more footer shows. */
    private static boolean spinning(View refreshLayout) {
        // Only direct children of the layout are checked, so the header and footer must sit at
        // that level.
        ViewGroup box = (ViewGroup) refreshLayout;
        for (int i = 0; i < box.getChildCount(); i++) {
            View child = box.getChildAt(i);
            if ((child instanceof SinaRefreshView || child instanceof LoadingView) && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Taps the date field, turns the year, month and day wheels and taps 确定. */
    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        click(screen.findViewById(field));
        View root = latestDialog().getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        collect(root, views);
        int[] values = {year, month, day};
        int wheel = 0;
        Button ok = null;
        for (View v : views) {
            // Wheels receive year, month and day in tree order. Unlike pick, hidden wheels are not
            // skipped and the count is not checked.
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(values[wheel++]);
            } else if (v instanceof Button && ((Button) v).getText().toString().equals("确定")) {
                ok = (Button) v;
            }
        }
        click(ok);
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        // Does not descend into a NumberPicker, so its inner views are not added to the list.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * One overload reads a view from the activity. The other reads a view inside a single list
     * row.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
