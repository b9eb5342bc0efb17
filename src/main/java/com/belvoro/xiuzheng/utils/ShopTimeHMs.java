/*
 * Counts an hours-minutes-seconds value down once per second and writes each part, zero-padded to
 * two digits, into three TextViews. startRun starts a background thread that sleeps a second and
 * sends message 1 to timeHandler in a loop while isRun stays true. The handler decrements through
 * computeTime and refreshes the views, so counters and views change on the handler's thread.
 * Reaching 00:00:00 sets isRun false, which ends the loop.
 */
package com.belvoro.xiuzheng.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

public class ShopTimeHMs {

    public long mHour = 0;
    public long mMin = 0;
    public long mSecond= 0;
    public boolean isRun = true;

    TextView tvHour,tvMinute,tvSecond;

    public ShopTimeHMs(TextView tvHour,TextView tvMinute,TextView tvSecond,long mHour,long mMin,long mSecond ){
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;

        this.mHour = mHour;
        this.mMin = mMin;
        this.mSecond = mSecond;

    }
    // handler类接收数据
    private Handler timeHandler = new Handler() {

        // The no-argument Handler binds to the Looper of the thread that built this object, so
        // construct it on the main thread for the view updates.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
                if(    mHour < 10){
                    tvHour.setText("0"+mHour);
                }else{
                    tvHour.setText(""+mHour);
                }
                if(    mMin < 10){
                    tvMinute.setText("0"+mMin);
                }else{
                    tvMinute.setText(""+mMin);
                }
                if(    mSecond < 10){
                    tvSecond.setText("0"+mSecond);
                }else{
                    tvSecond.setText(""+mSecond);
                }
            }
        }

    };

    public void startRun(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // isRun is checked before each sleep, so clearing it stops the thread after at
                // most one more tick.
                while (isRun) {
                    try {
                        Thread.sleep(1000); // sleep 1000ms
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void computeTime() {
        // At 00:00:00 the countdown ends: the display stays at zero and the thread stops ticking.
        if (mHour == 0 && mMin == 0 && mSecond == 0) {
            isRun = false;
            return;
        }
        // Borrowing cascades: 01:00:00 becomes 00:59:59, as seconds wrap to 59, then minutes wrap
        // to 59 and the hour drops.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond= 59;
            if (mMin< 0) {
                // 重新计算分
                mMin= 59;
                mHour--;
            }
        }

    }

}
