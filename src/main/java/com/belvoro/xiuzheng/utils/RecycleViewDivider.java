/*
 * Item decoration that reserves a gap after each child and paints a solid bar into it.
 * getItemOffsets and onDraw must agree: the first adds dividerHeight below each child (or to its
 * right), the second draws a bar of that thickness at the same edge, spanning the list's padded
 * width or height.
 */
package com.belvoro.xiuzheng.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private int orientation;
    private int dividerHeight;
    private Paint paint;

    /**
     * @param orientation   线的方向: LinearLayoutManager.HORIZONTAL (0) 横线, 分开竖直列表的行;
     *                      VERTICAL (1) 竖线, 分开横向列表的列
     * @param dividerHeight 线宽 px, 0 为 1px 细线
     * @param dividerColor  颜色资源 id, 如 R.color.lineColor
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        // Any value of 0 or less becomes 1, so for example -3 gives a 1px line and the gap is
        // never zero.
        this.dividerHeight = dividerHeight > 0 ? dividerHeight : 1;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, dividerColor));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Every child gets the gap, including the last one, so the list also ends with a
            // divider.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // getChildCount counts only attached children, so bars are drawn just for rows currently
        // laid out.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Adding bottomMargin puts the bar where the offset gap begins: a child bottom at
                // 200 with margin 10 and height 2 paints y from 210 to 212.
                int top = child.getBottom() + params.bottomMargin;
                // The bar spans the list width minus its left and right padding, whatever the
                // child's own width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                // Same rule for columns: the bar starts past the right margin and spans the list
                // height minus top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
