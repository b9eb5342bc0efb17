/*
 * Shows the cart's empty screen under the "购物车" title; its one button opens AllShopActivity to
 * browse products.
 */
package com.belvoro.xiuzheng.activity.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.Home.AllShopActivity;

/**
 * 购物车为空页面
 */

public class ShoppingCartNullActivity extends BaseActivity{

    TextView shoppingCartGoLook;//去逛逛按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The button is looked up by id by hand; no view binding is used here.
        shoppingCartGoLook= (TextView) findViewById(R.id.shoppingCart_goLook);
        shoppingCartGoLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the browse screen without finishing this one, so Back returns here.
                startActivity(new Intent(ShoppingCartNullActivity.this, AllShopActivity.class));//去逛逛页面
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_shopping_cart_null;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "购物车";
    }
}
