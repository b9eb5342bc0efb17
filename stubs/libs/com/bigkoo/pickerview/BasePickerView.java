/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
 * What OptionsPickerView and TimePickerView share: a dialog at the bottom of the screen with a
 * 取消 / 确定 bar over a row of NumberPicker wheels. 确定 closes it and hands the choice on;
 * 取消 closes it.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

abstract class BasePickerView {

    final Context context;
    /** The row the wheels (and their labels) go in. */
    final LinearLayout row;
    final Button cancel;
    final Button submit;
    /** The line between the bar and the wheels. */
    final View line;
    final Dialog dialog;
    /** The view given to show(View), handed back with the choice. */
    private View shownFor;

    BasePickerView(Context context) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        cancel = barButton("取消", 0xFF999999);
        submit = barButton("确定", 0xFF057DFF);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit(shownFor);
            }
        });
    }

    /** 确定 was tapped: hand the choice to the listener. */
    abstract void onSubmit(View shownFor);

    /** A wheel turned, by the user or by setValue. */
    abstract void onWheel(Wheel wheel);

    void open(View shownFor) {
        this.shownFor = shownFor;
        dialog.show();
    }

    Wheel addWheel() {
        Wheel wheel = new Wheel(context, this);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    void setButtonSize(int sp) {
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    private Button barButton(String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(0x00000000);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    /** A NumberPicker that tells its picker when its value changes, also through setValue. */
    static class Wheel extends NumberPicker {

        private final BasePickerView owner;
        private boolean quiet;

        Wheel(Context context, BasePickerView owner) {
            super(context);
            this.owner = owner;
            // the wheels are turned, not typed in
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            setOnValueChangedListener(new OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Wheel.this.owner.onWheel(Wheel.this);
                }
            });
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            // owner is still null while NumberPicker's constructor runs
            if (!quiet && owner != null) {
                owner.onWheel(this);
            }
        }

        /** New bounds (and texts, or null for the numbers) without telling the picker. */
        void setRange(int min, int max, String[] texts, int value) {
            quiet = true;
            setDisplayedValues(null);
            setMinValue(min);
            setMaxValue(max);
            setDisplayedValues(texts);
            setWrapSelectorWheel(false);
            setValue(value);
            quiet = false;
        }

        void setTextSizeSp(int sp) {
            if (Build.VERSION.SDK_INT >= 29) {
                setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
            }
        }
    }
}
