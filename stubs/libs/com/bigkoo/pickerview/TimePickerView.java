/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
 * A dialog with a wheel for each field setType turns on (year, month, day, hours, minutes,
 * seconds), starting at setDate's time or now and kept inside setRangDate's range (the day
 * inside its month); 确定 tells the listener the chosen Date and the view given to show(View).
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private boolean centerLabel = true;
        private Integer dividerColor;
        private int contentSize = 18;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private Integer backgroundColor;
        private Integer submitColor;
        private Integer cancelColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: each label stands once beside its wheel; false: it follows every number. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** Colour of the line under the 取消 / 确定 bar. */
        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        /** Text size (sp) of the wheels and labels. */
        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Colour over the screen around the picker: its alpha is how far the screen is dimmed. */
        public Builder setBackgroundId(int color) {
            backgroundColor = color;
            return this;
        }

        /** The picker opens in a dialog, a window of its own, so it needs no view to go in. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** The years offered when no range is set. */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final OnTimeSelectListener listener;
    /** The chosen time. */
    private final Calendar date = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    /** The wheel of each field, null where setType turned it off. */
    private final Wheel[] wheels = new Wheel[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        if (builder.date != null) {
            date.setTimeInMillis(builder.date.getTimeInMillis());
        }
        start = builder.startDate == null ? null : (Calendar) builder.startDate.clone();
        end = builder.endDate == null ? null : (Calendar) builder.endDate.clone();
        if (builder.submitColor != null) {
            submit.setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != null) {
            cancel.setTextColor(builder.cancelColor);
        }
        if (builder.dividerColor != null) {
            line.setBackgroundColor(builder.dividerColor);
        }
        if (builder.backgroundColor != null) {
            dialog.getWindow().setDimAmount(Color.alpha(builder.backgroundColor) / 255f);
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            wheels[i] = addWheel();
            wheels[i].setTextSizeSp(builder.contentSize);
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            if (label.isEmpty()) {
                continue;
            }
            if (builder.centerLabel) {
                TextView text = new TextView(context);
                text.setText(label);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
                row.addView(text);
            } else {
                wheels[i].setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
        }
        update();
    }

    public void show() {
        open(null);
    }

    public void show(View v) {
        open(v);
    }

    @Override
    void onSubmit(View shownFor) {
        listener.onTimeSelect(date.getTime(), shownFor);
    }

    @Override
    void onWheel(Wheel wheel) {
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != wheel) {
                continue;
            }
            // months show 1-12
            int value = wheel.getValue() - (i == 1 ? 1 : 0);
            if (i == 2) {
                date.set(Calendar.DAY_OF_MONTH, value);
            } else {
                // the day stays inside the new month: 31 March turned to February is its last day
                int day = date.get(Calendar.DAY_OF_MONTH);
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(FIELDS[i], value);
                date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        }
        update();
    }

    /**
     * Brings the time into the range, then gives each wheel its bounds: a field is bounded by the
     * range's start (or end) only while every field before it equals the start's (or end's).
     */
    private void update() {
        if (start != null && date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = date.get(field);
            int min = atStart ? start.get(field) : i == 0 ? MIN_YEAR : date.getActualMinimum(field);
            int max = atEnd ? end.get(field) : i == 0 ? MAX_YEAR : date.getActualMaximum(field);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            if (wheels[i] != null) {
                int shown = i == 1 ? 1 : 0;
                wheels[i].setRange(min + shown, max + shown, null, value + shown);
            }
        }
    }
}
