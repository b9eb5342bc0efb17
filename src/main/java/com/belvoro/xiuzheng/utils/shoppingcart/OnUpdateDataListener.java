/*
 * Callback invoked with an item index after that item's quantity has changed.
 */
package com.belvoro.xiuzheng.utils.shoppingcart;

public interface OnUpdateDataListener {
    /****
     * 更改数量后的数据操作
     * @param index
     */
    void upData(int index);
}
