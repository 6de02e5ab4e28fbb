/*
 * Single-wheel picker whose options arrive later through setOptions; setData and setItems are
 * aliases of it. setOptions resets the NumberPicker's range and labels. Confirming dismisses the
 * dialog and reports the current wheel value with its option text. The callback is skipped when no
 * options have been set.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择（车型、调度费、人数...）：确定时回调选中项的位置和文字
 */
public class OptionPickerDialog extends BaseDialog {

    public interface OnOptionPickListener {
        void onPick(int index, String option);
    }

    private final NumberPicker picker;
    /**
     * Starts empty, so confirming before setOptions produces no callback.
     */
    private List<String> options = new ArrayList<>();

    public OptionPickerDialog(Context context, String title, OnOptionPickListener listener) {
        super(context, R.layout.dialog_option_picker);
        setWidth(ScreenUtils.getScreenWidth(context));
        ((TextView) findView(R.id.tv_picker_title)).setText(title);
        picker = (NumberPicker) findView(R.id.np_option);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        setViewClickListener(R.id.tv_picker_cancel, BaseDialog::dismiss);
        setViewClickListener(R.id.tv_picker_confirm, dialog -> onConfirm(listener));
    }

    private void onConfirm(OnOptionPickListener listener) {
        dismiss();
        if (!options.isEmpty()) {
            listener.onPick(picker.getValue(), options.get(picker.getValue()));
        }
    }

    /**
     * 选项和初始选中的位置
     */
    public OptionPickerDialog setOptions(List<String> options, int selectedIndex) {
        this.options = options;
        // Clears the old labels first, because NumberPicker rejects a max value beyond the length
        // of the current displayed-values array when the new list is longer.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list still gets the range 0..0, so the picker stays valid.
        picker.setMaxValue(Math.max(options.size() - 1, 0));
        picker.setDisplayedValues(options.isEmpty() ? null : options.toArray(new String[0]));
        // Clamps the selection: with 5 options an index of 8 becomes 4, and with no options it
        // becomes 0.
        picker.setValue(Math.max(0, Math.min(selectedIndex, options.size() - 1)));
        return this;
    }

    public OptionPickerDialog setData(List<String> options, int selectedIndex) {
        return setOptions(options, selectedIndex);
    }

    public OptionPickerDialog setItems(List<String> options, int selectedIndex) {
        return setOptions(options, selectedIndex);
    }

    public void showDialog() {
        show();
    }
}
