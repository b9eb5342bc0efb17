/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
 * A dialog with up to three linked wheels (setPicker: the first level's items, the second
 * level's list per first item, the third level's list per first and second item): turning a wheel
 * refills the wheels after it from its new item. 确定 tells the listener the three chosen
 * indexes. An item shows its getPickerViewText() when it is an IPickerViewData, else
 * String.valueOf(item).
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private int subCalSize = 16;
        private Integer submitColor;
        private Integer cancelColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Text size (sp) of 确定 and 取消. */
        public Builder setSubCalSize(int size) {
            subCalSize = size;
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

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private final Wheel wheel1;
    private final Wheel wheel2;
    private final Wheel wheel3;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        setButtonSize(builder.subCalSize);
        if (builder.submitColor != null) {
            submit.setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != null) {
            cancel.setTextColor(builder.cancelColor);
        }
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        fill(wheel1, null);
        fill(wheel2, null);
        fill(wheel3, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wheel1, items1);
        fill2();
    }

    public void show() {
        open(null);
    }

    @Override
    void onWheel(Wheel wheel) {
        if (wheel == wheel1) {
            fill2();
        } else if (wheel == wheel2) {
            fill3();
        }
    }

    @Override
    void onSubmit(View shownFor) {
        listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), shownFor);
    }

    /** The second wheel from the first one's item, then the third. */
    private void fill2() {
        int first = wheel1.getValue();
        fill(wheel2, items2 != null && first < items2.size() ? items2.get(first) : null);
        fill3();
    }

    private void fill3() {
        int first = wheel1.getValue();
        int second = wheel2.getValue();
        List<?> items = null;
        if (items3 != null && first < items3.size() && items3.get(first) != null && second < items3.get(first).size()) {
            items = items3.get(first).get(second);
        }
        fill(wheel3, items);
    }

    /** Shows the items on the wheel at the first one; a wheel without a list is hidden. */
    private static void fill(Wheel wheel, List<?> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, size)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            texts[i] = text(items.get(i));
        }
        wheel.setRange(0, texts.length - 1, texts, 0);
    }

    private static String text(Object item) {
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return String.valueOf(item);
    }
}
