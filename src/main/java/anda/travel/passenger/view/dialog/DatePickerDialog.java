/*
 * Shows a single NumberPicker listing seven dates starting today and reports the chosen one. The
 * constructor builds the TimeItem list and the matching display strings together, so a picker
 * value is also an index into items. Confirming dismisses the dialog, then passes both the index
 * and its TimeItem.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.TimeItem;
import anda.travel.utils.ScreenUtils;
import anda.travel.utils.TimeUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车日期选择：今天起 7 天，确定时回调选中的位置和日期
 */
public class DatePickerDialog extends BaseDialog {

    private static final int DAYS = 7;

    public interface OnDateSetListener {
        void onDateSet(int position, TimeItem item);
    }

    private final NumberPicker picker;
    private final List<TimeItem> items = new ArrayList<>();

    public DatePickerDialog(Context context, String title, int selectedPosition, OnDateSetListener listener) {
        super(context, R.layout.dialog_option_picker);
        setWidth(ScreenUtils.getScreenWidth(context));
        ((TextView) findView(R.id.tv_picker_title)).setText(title);
        long now = System.currentTimeMillis();
        String[] names = new String[DAYS];
        for (int i = 0; i < DAYS; i++) {
            // Day i is the current moment plus i whole days, so item 0 keeps the current time of
            // day; for example, i = 2 gives now + 172,800,000 ms.
            long time = now + i * DateUtils.DAY_IN_MILLIS;
            items.add(new TimeItem(TimeUtils.formatDate(time), time));
            names[i] = items.get(i).getTimeStr();
        }
        picker = (NumberPicker) findView(R.id.np_option);
        // Blocks focus on the picker's inner text field, so values can only be scrolled, not
        // typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(DAYS - 1);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(false);
        // Clamps the requested position into 0..6: -1 becomes 0 and 9 becomes 6.
        picker.setValue(Math.max(0, Math.min(selectedPosition, DAYS - 1)));
        setViewClickListener(R.id.tv_picker_cancel, BaseDialog::dismiss);
        setViewClickListener(R.id.tv_picker_confirm, dialog -> onConfirm(listener));
    }

    private void onConfirm(OnDateSetListener listener) {
        // Dismisses before the callback, so the listener runs with the dialog already closed.
        dismiss();
        listener.onDateSet(picker.getValue(), items.get(picker.getValue()));
    }
}
