/*
 * Callbacks that a shopping cart list sends for a row position: add, subtract, check, quantity
 * text change and item click.
 */
package com.belvoro.xiuzheng.utils.shoppingcart;

import android.text.Editable;
import android.view.View;

public interface OnShoppingCartListener {

    void childAdd(int position);
    void childSub(int position);
    void childCheck(int position, View v);
    void editAddTextChanged(int position, Editable s);
    void itemOnClick(int position, View v);

}
