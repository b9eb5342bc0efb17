package com.belvoro.xiuzheng.bean.callback;

//订单
public class OrderCallBack {
}
