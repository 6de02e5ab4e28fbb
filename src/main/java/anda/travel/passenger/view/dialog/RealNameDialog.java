/*
 * Shows a name and a masked ID number at 80% of the screen width; the confirm view closes the
 * dialog.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * 实名信息：姓名和身份证号（身份证号只显示前 4 位和后 4 位）
 */
public class RealNameDialog extends BaseDialog {

    public RealNameDialog(Context context, String actualName, String idCard) {
        super(context, R.layout.dialog_real_name);
        setWidth((int) (ScreenUtils.getScreenWidth(context) * 0.8));
        ((TextView) findView(R.id.tv_real_name)).setText(actualName);
        ((TextView) findView(R.id.tv_real_id_card)).setText(maskIdCard(idCard));
        setViewClickListener(R.id.tv_real_name_confirm, BaseDialog::dismiss);
    }

    private static String maskIdCard(String idCard) {
        // Null or empty values, and values of 8 characters or fewer, come back unchanged, since
        // nothing lies between the kept ends to hide.
        if (TextUtils.isEmpty(idCard) || idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder masked = new StringBuilder(idCard.substring(0, 4));
        // Every character between the first four and the last four becomes '*'; an 18-character
        // number gives 4 characters, 10 stars and 4 characters.
        for (int i = 4; i < idCard.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
