/*
 * Stand-in for RollViewPager (com.jude.rollviewpager), which no registry serves.
 * A ViewPager with a page hint at its bottom that rolls to the next page every 3 seconds while
 * it is on screen and not touched; the slide to the next page takes the time set by
 * setAnimationDurtion, the way back from the last page to the first is the pager's own.
 */
package com.jude.rollviewpager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {

    private static final long ROLL_DELAY = 3000;

    private final ViewPager pager;
    private ColorPointHintView hintView;
    private PagerAdapter adapter;
    private int animationDuration = 500;
    /** The pager rests on a page: no drag or settling going on. */
    private boolean pagerIdle = true;

    private final DataSetObserver pagesChanged = new DataSetObserver() {
        @Override
        public void onChanged() {
            showHint();
        }
    };

    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1 && pager.getWidth() > 0 && !pager.isFakeDragging()) {
                int next = (pager.getCurrentItem() + 1) % count;
                if (next == 0 || !pagerIdle) {
                    // back to the first page, or the pager still settles: its own animation
                    pager.setCurrentItem(next, true);
                } else {
                    slideToNext();
                }
            }
            postDelayed(this, ROLL_DELAY);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pagerIdle = state == ViewPager.SCROLL_STATE_IDLE;
            }
        });
    }

    public void setAnimationDurtion(int duration) {
        animationDuration = duration;
    }

    public void setHintView(ColorPointHintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = hint;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(hint, params);
        showHint();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(pagesChanged);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(pagesChanged);
        pager.setAdapter(adapter);
        showHint();
        removeCallbacks(roll);
        postDelayed(roll, ROLL_DELAY);
    }

    private void showHint() {
        if (hintView != null) {
            hintView.initView(adapter == null ? 0 : adapter.getCount(), pager.getCurrentItem());
        }
    }

    /** Drags the pager one page to the left over animationDuration ms. */
    private void slideToNext() {
        if (!pager.beginFakeDrag()) {
            return;
        }
        // one pixel short of a whole page, so the drag ends on the next page and not past it
        ValueAnimator slide = ValueAnimator.ofInt(0, pager.getWidth() - 1);
        slide.setDuration(animationDuration);
        slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            int moved;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (pager.isFakeDragging()) {
                    pager.fakeDragBy(moved - value);
                }
                moved = value;
            }
        });
        slide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (pager.isFakeDragging()) {
                    pager.endFakeDrag();
                }
            }
        });
        slide.start();
    }

    /** No rolling while a finger is on the pager or while it is off screen. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(roll);
        } else if (adapter != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            removeCallbacks(roll);
            postDelayed(roll, ROLL_DELAY);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(roll);
        if (adapter != null) {
            postDelayed(roll, ROLL_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }
}
