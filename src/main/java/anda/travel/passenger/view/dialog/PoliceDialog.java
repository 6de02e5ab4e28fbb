/*
 * Full-width alarm dialog that passes clicks on both tv1 and tv2 to one caller listener. That
 * listener tells the two apart by view and must dismiss the dialog itself; only the cancel view
 * dismisses it here.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.view.View;

/**
 * 行程中报警：tv1 一键报警（通知平台），tv2 拨打 110；点击交给调用方（它负责关闭）
 */
public class PoliceDialog extends BaseDialog {

    public PoliceDialog(Context context, View.OnClickListener listener) {
        super(context, R.layout.dialog_police);
        setWidth(ScreenUtils.getScreenWidth(context));
        findView(R.id.tv1).setOnClickListener(listener);
        findView(R.id.tv2).setOnClickListener(listener);
        setViewClickListener(R.id.tv_police_cancel, BaseDialog::dismiss);
    }
}
