/*
 * Fills three NumberPicker columns for day, hour and minute and converts between their positions
 * and epoch milliseconds. The constructor rounds the earliest time up to 10 minutes and takes that
 * day's midnight as day 0. It then builds the labels and preselects a time. getTime reverses this
 * mapping and never returns a time before earliest. With withNow, day position 0 is the extra
 * "now" item and the real days start at position 1.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.TimeUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择框共用的日、时、分三列滚轮（布局 dialog_time_picker）：
 * 日期从最早可选时间那天起，分钟 10 分钟一格；
 * 选出的时间早于最早可选时间时取最早可选时间
 */
class TimeWheels {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final int MINUTE_STEP = 10;

    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    private final long earliest;
    private final long firstDay;
    private final boolean withNow;

    /**
     * @param root     对话框布局
     * @param earliest 最早可选时间
     * @param days     可选天数
     * @param withNow  日期列第一项是否是“现在”
     * @param selected 初始选中的时间
     */
    TimeWheels(View root, long earliest, int days, boolean withNow, long selected) {
        // earliest is rounded before firstDay is taken, so an earliest time of 23:55 becomes 00:00
        // of the next day, and that day becomes day 0.
        this.earliest = roundUp(earliest);
        this.firstDay = startOfDay(this.earliest);
        this.withNow = withNow;
        dayPicker = (NumberPicker) root.findViewById(R.id.np_day);
        hourPicker = (NumberPicker) root.findViewById(R.id.np_hour);
        minutePicker = (NumberPicker) root.findViewById(R.id.np_minute);

        // With days = 3 and withNow, there are 4 labels: "now" followed by three dates.
        int offset = withNow ? 1 : 0;
        String[] dayNames = new String[days + offset];
        if (withNow) {
            dayNames[0] = "现在";
        }
        for (int i = 0; i < days; i++) {
            dayNames[i + offset] = TimeUtils.formatDay(firstDay + i * DAY).trim();
        }
        setValues(dayPicker, dayNames);
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = String.format(Locale.CHINA, "%02d点", i);
        }
        setValues(hourPicker, hours);
        String[] minutes = new String[60 / MINUTE_STEP];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = String.format(Locale.CHINA, "%02d分", i * MINUTE_STEP);
        }
        setValues(minutePicker, minutes);

        select(Math.max(roundUp(selected), this.earliest), days);
    }

    private static void setValues(NumberPicker picker, String[] values) {
        // Labels are cleared before the range changes and set again after it, so the picker never
        // pairs a label array with a range of a different size.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from being edited with the
        // keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    private void select(long time, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Example: firstDay is today and selected rounds to 09:10 tomorrow, so day = 1 and, with
        // withNow, the day picker gets 2. A day past the range is clamped to the last day.
        int day = (int) ((startOfDay(time) - firstDay) / DAY);
        dayPicker.setValue(Math.min(day, days - 1) + (withNow ? 1 : 0));
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        // roundUp has already made the minutes a multiple of 10, so dividing by 10 gives an index
        // from 0 to 5.
        minutePicker.setValue(calendar.get(Calendar.MINUTE) / MINUTE_STEP);
    }

    /**
     * 选中“现在”
     */
    void selectNow() {
        dayPicker.setValue(0);
    }

    /**
     * 选中了“现在”
     */
    boolean isNow() {
        return withNow && dayPicker.getValue() == 0;
    }

    /**
     * 选中的时间（毫秒）
     */
    long getTime() {
        Calendar calendar = Calendar.getInstance();
        // With "now" selected, the day index is -1, so the date falls on the day before firstDay
        // and the max with earliest returns earliest.
        calendar.setTimeInMillis(firstDay + (dayPicker.getValue() - (withNow ? 1 : 0)) * DAY);
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue() * MINUTE_STEP);
        return Math.max(calendar.getTimeInMillis(), earliest);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 向上取整到 10 分钟
     */
    private static long roundUp(long time) {
        long step = MINUTE_STEP * 60 * 1000L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long minute = calendar.getTimeInMillis();
        // Works on epoch milliseconds after the seconds are dropped: 10:23:45 becomes 10:23:00 and
        // then 10:30:00, while 10:20:00 stays the same. This matches local 10-minute marks when
        // the zone offset is a whole number of 10-minute steps.
        return minute % step == 0 ? minute : (minute / step + 1) * step;
    }
}
