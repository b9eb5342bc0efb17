/*
 * Stand-in for toolsfinal (cn.finalteam.toolsfinal), which no registry serves.
 * Formats dates: getDate as yyyy/MM/dd, format with the pattern given.
 */
package cn.finalteam.toolsfinal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getDate(Date date) {
        return format(date, "yyyy/MM/dd");
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
