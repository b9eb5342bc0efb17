/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
 * An item of OptionsPickerView that names the text its wheel shows; other items show
 * String.valueOf(item).
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
