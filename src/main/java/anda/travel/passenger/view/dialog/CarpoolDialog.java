/*
 * Shows a full-width picker wheel with two choices for the number of passengers, and on confirm
 * passes the listener the index of the chosen entry.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 拼车乘车人数选择（1人 / 2人）：确定时回调选中的位置
 */
public class CarpoolDialog extends BaseDialog {

    /**
     * The picker values 0 and 1 index this array, so the callback receives 0 for one passenger and
     * 1 for two.
     */
    private static final String[] COUNTS = {"1人", "2人"};

    public interface OnCountSelectListener {
        void onSelect(int index);
    }

    private final NumberPicker picker;

    public CarpoolDialog(Context context, OnCountSelectListener listener) {
        super(context, R.layout.dialog_option_picker);
        setWidth(ScreenUtils.getScreenWidth(context));
        ((TextView) findView(R.id.tv_picker_title)).setText("乘车人数");
        picker = (NumberPicker) findView(R.id.np_option);
        // Blocking descendant focus stops the picker's inner text field from taking focus and
        // opening a keyboard for typing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(COUNTS.length - 1);
        picker.setDisplayedValues(COUNTS);
        // With only two values, wrapping would make the wheel loop back from 1 to 0.
        picker.setWrapSelectorWheel(false);
        setViewClickListener(R.id.tv_picker_cancel, BaseDialog::dismiss);
        setViewClickListener(R.id.tv_picker_confirm, dialog -> onConfirm(listener));
    }

    private void onConfirm(OnCountSelectListener listener) {
        // getValue() is read after dismiss(), which does not reset the picker, so the chosen index
        // is still available.
        dismiss();
        listener.onSelect(picker.getValue());
    }
}
