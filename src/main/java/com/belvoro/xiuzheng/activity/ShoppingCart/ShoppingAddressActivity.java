/*
 * Shows the delivery address selection screen through BaseActivity hooks that set its layout,
 * title and a "管理" action in the title bar.
 */
package com.belvoro.xiuzheng.activity.ShoppingCart;

import android.os.Bundle;
import android.widget.Toast;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;

public class ShoppingAddressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMoreText("管理");
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_shopping_address;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "选择收货地址";
    }

    /**
     * Pressing the title bar action only shows a short toast.
     */
    @Override
    public void moretextListener() {
        Toast.makeText(this,"去选择收货地址",Toast.LENGTH_SHORT).show();
    }
}
