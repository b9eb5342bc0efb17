/*
 * Holds the result code and message that each response bean extending it shares. Callers read
 * resultCode before using the subclass's data.
 */
package com.belvoro.xiuzheng.bean;

/**
 * 接口返回的公共部分: resultCode 0 为成功, msg 为提示
 */
public class BaseBean {

    private int resultCode;
    private String msg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
