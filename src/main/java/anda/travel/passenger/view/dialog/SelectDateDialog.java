/*
 * The same seven-day date picker as DatePickerDialog, passing every argument straight through to
 * it.
 */
package anda.travel.passenger.view.dialog;

import android.content.Context;

/**
 * 班车首页的用车日期选择：与 DatePickerDialog 相同（今天起 7 天）
 */
public class SelectDateDialog extends DatePickerDialog {

    public SelectDateDialog(Context context, String title, int selectedPosition, OnDateSetListener listener) {
        super(context, title, selectedPosition, listener);
    }
}
