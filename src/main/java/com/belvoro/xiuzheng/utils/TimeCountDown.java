/*
 * Wraps CountDownTimer to turn the remaining milliseconds on each tick into a "days 天 HH : MM :
 * SS" string and hand it to the callback, then an empty string when finished.
 */
package com.belvoro.xiuzheng.utils;

import android.os.CountDownTimer;

public class TimeCountDown extends CountDownTimer{

    private CallBackCountDownTime countDownTime;
    public TimeCountDown(long millisInFuture, long countDownInterval, CallBackCountDownTime countDownTime) {
        super(millisInFuture, countDownInterval);
        this.countDownTime = countDownTime;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit subtracts the larger units before dividing, so 90061000 ms gives 1 day, 1
        // hour, 1 minute, 1 second and "1 天 01 : 01 : 01"; days are not padded.
        long day = millisUntilFinished / 1000 / 60/ 60/ 24;
        long hour = (millisUntilFinished -day * 24 * 3600* 1000 ) / 1000 / 60/ 60;
        long minute = (millisUntilFinished -day * 24 * 3600* 1000 - hour * 1000 * 3600 ) / 1000 / 60;
        long second = (millisUntilFinished -day * 24 * 3600* 1000- hour * 1000 * 3600 - minute * 1000 * 60 ) / 1000;
        String h = hour+"";
        String m = minute+"";
        String s = second+"";
        if(hour<10){
            h = "0"+hour;
        }

        if(minute<10){
            m = "0"+minute;
        }
        if(second<10){
            s = "0"+second;
        }
        countDownTime.countDownTime(day + " 天 " + h + " : "+m+" : "+s);
    }

    @Override
    public void onFinish() {
        countDownTime.countDownTime("");
    }

    public interface CallBackCountDownTime {
        void countDownTime(String time);
    }
}
