/*
 * Rental pick-up or return time picker spanning 30 days, built on TimeWheels; confirming dismisses
 * the dialog, then reports the wheel time.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.widget.TextView;

/**
 * 租车的取车 / 还车时间选择。
 * type 2：取车时间，最早为 2 小时后；type 1：还车时间，最早为取车时间 referenceTime；
 * 可选 30 天，确定时回调选中的时间
 */
public class TimePickerDialog2 extends BaseDialog {

    private static final int DAYS = 30;
    /**
     * 7,200,000 ms.
     */
    private static final long TWO_HOURS = 2 * 3600000L;

    public interface OnTimeSetListener {
        void onTimeSet(long time);
    }

    private final TimeWheels wheels;

    public TimePickerDialog2(Context context, String title, long referenceTime, long selectedTime, int type,
                             OnTimeSetListener listener) {
        super(context, R.layout.dialog_time_picker);
        setWidth(ScreenUtils.getScreenWidth(context));
        ((TextView) findView(R.id.tv_picker_title)).setText(title);
        // Type 1 starts at referenceTime; any other type starts two hours from now, so 10:00 now
        // gives an earliest time of 12:00.
        long earliest = type == 1 ? referenceTime : System.currentTimeMillis() + TWO_HOURS;
        wheels = new TimeWheels(rootView, earliest, DAYS, false, selectedTime);
        setViewClickListener(R.id.tv_picker_cancel, BaseDialog::dismiss);
        setViewClickListener(R.id.tv_picker_confirm, dialog -> onConfirm(listener));
    }

    private void onConfirm(OnTimeSetListener listener) {
        dismiss();
        listener.onTimeSet(wheels.getTime());
    }
}
