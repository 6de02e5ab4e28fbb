/*
 * Reservation time picker spanning three days from the current moment, built on TimeWheels with
 * the caller's selectedTime as the initial value. Confirming dismisses the dialog, then reports
 * the wheel time; showDialog simply shows it.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.widget.TextView;

/**
 * 预约用车时间选择：今天起 3 天的时、分，最早为当前时间；确定时回调选中的时间
 */
public class TimePickerDialog3 extends BaseDialog {

    private static final int DAYS = 3;

    public interface OnTimeSetListener {
        void onTimeSet(long timeMillis);
    }

    private final TimeWheels wheels;

    public TimePickerDialog3(Context context, String title, long selectedTime, OnTimeSetListener listener) {
        super(context, R.layout.dialog_time_picker);
        setWidth(ScreenUtils.getScreenWidth(context));
        ((TextView) findView(R.id.tv_picker_title)).setText(title);
        wheels = new TimeWheels(rootView, System.currentTimeMillis(), DAYS, false, selectedTime);
        setViewClickListener(R.id.tv_picker_cancel, BaseDialog::dismiss);
        setViewClickListener(R.id.tv_picker_confirm, dialog -> onConfirm(listener));
    }

    private void onConfirm(OnTimeSetListener listener) {
        dismiss();
        listener.onTimeSet(wheels.getTime());
    }

    public void showDialog() {
        show();
    }
}
