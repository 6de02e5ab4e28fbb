/*
 * Gender chooser whose click wiring and width are set in init, not in the constructor, so init
 * must be called before the buttons respond. The male and female listeners are read at click time,
 * so they can be set before or after init. A click dismisses the dialog first, then calls the
 * matching listener if one is set.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;

/**
 * 性别选择：男 / 女 / 取消；select(1 男，2 女) 标出当前的性别
 */
public class SexDialog extends BaseDialog {

    public interface OnSexSelectListener {
        void onSelect();
    }

    private OnSexSelectListener maleListener;
    private OnSexSelectListener femaleListener;

    public SexDialog(Context context) {
        super(context, R.layout.dialog_sex);
    }

    public SexDialog init() {
        setWidth(ScreenUtils.getScreenWidth(getContext()));
        setViewClickListener(R.id.tv_sex_male, dialog -> onSexClick(maleListener));
        setViewClickListener(R.id.tv_sex_female, dialog -> onSexClick(femaleListener));
        setViewClickListener(R.id.tv_sex_cancel, BaseDialog::dismiss);
        return this;
    }

    private void onSexClick(OnSexSelectListener listener) {
        dismiss();
        if (listener != null) {
            listener.onSelect();
        }
    }

    /**
     * 1 marks male and 2 marks female; any other value, for example 0, marks neither.
     */
    public SexDialog select(int sex) {
        findView(R.id.tv_sex_male).setSelected(sex == 1);
        findView(R.id.tv_sex_female).setSelected(sex == 2);
        return this;
    }

    public SexDialog setOnMaleListener(OnSexSelectListener listener) {
        this.maleListener = listener;
        return this;
    }

    public SexDialog setOnFemaleListener(OnSexSelectListener listener) {
        this.femaleListener = listener;
        return this;
    }
}
