/*
 * Turns a date into its short Chinese weekday label by reading the day of week from a Calendar in
 * the default time zone.
 */
package anda.travel.passenger.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期显示：星期
 */
public class DateFormatter {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 返回日期是星期几（"周一"…"周日"）
     */
    public static String format(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 lines it up with the
        // array, which starts with Sunday.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
