/*
 * Holds a preference key name, a preferences slot and shared formatters built once in the static
 * block. ddf always prints two decimals and at least one integer digit, so 3.5 becomes "3.50"; the
 * date formats give day, day with minutes, and time of day.
 */
package com.belvoro.xiuzheng.utils;

import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class PublicStaticData {
    public static final String  IS_SET_PAY_PASSWORD="IS_SET_PAY_PASSWORD";
    public static SharedPreferences mySharedPreferences;
    public static DecimalFormat ddf= null;
    public static DateFormat dateformat= null;

    public static DateFormat dateformat2= null;
    public static DateFormat dateformat3= null;
    static{
        ddf= new DecimalFormat("######0.00");
        dateformat= new SimpleDateFormat("yyyy-MM-dd");
        dateformat2= new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dateformat3= new SimpleDateFormat("HH:mm:ss");
    }
}
