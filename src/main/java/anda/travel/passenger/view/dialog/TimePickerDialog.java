/*
 * Time picker with a leading "now" entry over three days, backed by TimeWheels on the dialog's
 * root view. Confirming dismisses the dialog. It then reports either the current time with false
 * when "now" is chosen, or the wheel time with true.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.widget.TextView;

/**
 * 用车时间选择：第一项“现在”，其后是今天起 3 天的时、分；
 * 确定时回调选中的时间，以及是否是预约（选了“现在”时为 false，时间是当前时间）
 */
public class TimePickerDialog extends BaseDialog {

    private static final int DAYS = 3;

    public interface OnTimeSetListener {
        void onTimeSet(long time, boolean isSet);
    }

    private final TimeWheels wheels;

    public TimePickerDialog(Context context, String title, boolean isSet, long time, OnTimeSetListener listener) {
        super(context, R.layout.dialog_time_picker);
        setWidth(ScreenUtils.getScreenWidth(context));
        ((TextView) findView(R.id.tv_picker_title)).setText(title);
        // Calls that are not yet a reservation start the wheels at the current time and then
        // select "now".
        wheels = new TimeWheels(rootView, System.currentTimeMillis(), DAYS, true,
                isSet ? time : System.currentTimeMillis());
        if (!isSet) {
            wheels.selectNow();
        }
        setViewClickListener(R.id.tv_picker_cancel, BaseDialog::dismiss);
        setViewClickListener(R.id.tv_picker_confirm, dialog -> onConfirm(listener));
    }

    private void onConfirm(OnTimeSetListener listener) {
        dismiss();
        if (wheels.isNow()) {
            // The time is read at confirm, not when the dialog opened.
            listener.onTimeSet(System.currentTimeMillis(), false);
        } else {
            listener.onTimeSet(wheels.getTime(), true);
        }
    }

    public void showDialog() {
        show();
    }
}
