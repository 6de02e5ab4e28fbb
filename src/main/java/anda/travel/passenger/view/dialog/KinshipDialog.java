/*
 * Lists family accounts in a single-choice ListView, one label per KinshipEntity in the same
 * order, so a clicked row's position indexes straight back into kinships. A row click only reports
 * the entity and this dialog to the listener; closing is left to the caller. The cancel view
 * dismisses the dialog.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲情账户选择：列出各亲情账户的昵称、余额（是否够付 payMoney），点一个即回调（由调用方关闭）
 */
public class KinshipDialog extends BaseDialog {

    public interface OnKinshipSelectListener {
        void onSelect(KinshipEntity kinship, KinshipDialog dialog);
    }

    public KinshipDialog(Context context, List<KinshipEntity> kinships, KinshipEntity selected, double payMoney,
                         OnKinshipSelectListener listener) {
        super(context, R.layout.dialog_single_choice);
        setWidth(ScreenUtils.getScreenWidth(context));
        ((TextView) findView(R.id.tv_picker_title)).setText("选择亲情账户");
        List<String> names = new ArrayList<>();
        for (KinshipEntity kinship : kinships) {
            // Each label is the nickname, two spaces, the formatted amount with 元, then a
            // sufficient or insufficient tag. An amount equal to payMoney, for example 50 against
            // 50, counts as sufficient.
            names.add(kinship.getMainAccountNickname() + "  " + MoneyUtils.format(kinship.getMainAccountAmount()) + "元"
                    + (kinship.getMainAccountAmount() >= payMoney ? "(余额充足)" : "(余额不足)"));
        }
        ListView listView = (ListView) findView(R.id.lv_choice);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        // Pre-checks the row at the position where selected appears in the list.
        listView.setItemChecked(kinships.indexOf(selected), true);
        listView.setOnItemClickListener((parent, view, position, id) -> listener.onSelect(kinships.get(position), this));
        setViewClickListener(R.id.tv_picker_cancel, BaseDialog::dismiss);
    }
}
