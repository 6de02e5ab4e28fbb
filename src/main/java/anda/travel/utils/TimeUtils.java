/*
 * Formats timestamps for display in Chinese: plain patterns through SimpleDateFormat with
 * yyyy-MM-dd HH:mm as the default, a 今天/明天/后天 day prefix chosen by counting calendar days from now
 * in the device time zone, and a mm:ss countdown.
 */
package anda.travel.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(Date date, String pattern) {
        // A null or empty pattern falls back to DEFAULT_PATTERN; Locale.CHINA makes EEE print as
        // 周五 and keeps the output independent of the device language.
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.CHINA)
                .format(date);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String format(long millis) {
        return format(millis, DEFAULT_PATTERN);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * 日期与星期：6月8日 周五
     */
    public static String formatDate(long millis) {
        return format(millis, "M月d日 EEE");
    }

    /**
     * 用车时间：今天 14:30 / 明天 09:00 / 后天 09:00 / 6月8日 09:00
     */
    public static String formatTime(long millis) {
        return formatDay(millis) + format(millis, "HH:mm");
    }

    /**
     * 日期前缀：今天 / 明天 / 后天 / 6月8日，后接一个空格
     */
    public static String formatDay(long millis) {
        // Only 0, 1 and 2 get words; past days give negative counts and fall to the default, so
        // yesterday prints as its month and day, e.g. 6月7日 followed by a space.
        switch ((int) daysFromToday(millis)) {
            case 0:
                return "今天 ";
            case 1:
                return "明天 ";
            case 2:
                return "后天 ";
            default:
                return format(millis, "M月d日 ");
        }
    }

    /**
     * 倒计时：秒数 -> mm:ss
     */
    public static String formatCountdown(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // E.g. 125 seconds gives 02:05; minutes are not wrapped at 60, so 3700 seconds gives
        // 61:40.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static long daysFromToday(long millis) {
        // Both ends are moved to local midnight before dividing, so a time at 00:01 tomorrow seen
        // at 23:59 today still counts as 1 day.
        return (startOfDay(millis) - startOfDay(System.currentTimeMillis())) / (24 * 60 * 60 * 1000L);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
