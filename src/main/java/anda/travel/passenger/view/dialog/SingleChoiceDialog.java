/*
 * Single-choice list dialog. setItems installs the adapter, pre-checks a row and wires row clicks.
 * A click dismisses the dialog, then reports the position and the text taken from the same list.
 * The listener is fixed in the constructor, and cancel only dismisses.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 单选列表：点一项即回调它的位置和文字并关闭
 */
public class SingleChoiceDialog extends BaseDialog {

    public interface OnChoiceListener {
        void onChoice(int index, String title);
    }

    private final ListView listView;
    private final OnChoiceListener listener;

    public SingleChoiceDialog(Context context, String title, OnChoiceListener listener) {
        super(context, R.layout.dialog_single_choice);
        this.listener = listener;
        setWidth(ScreenUtils.getScreenWidth(context));
        ((TextView) findView(R.id.tv_picker_title)).setText(title);
        listView = (ListView) findView(R.id.lv_choice);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setViewClickListener(R.id.tv_picker_cancel, BaseDialog::dismiss);
    }

    /**
     * 选项和当前选中的位置
     */
    public SingleChoiceDialog setItems(List<String> items, int checkedIndex) {
        // Each call replaces the adapter, so calling setItems again swaps the whole list.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, items));
        listView.setItemChecked(checkedIndex, true);
        // Reads the text from items, so it matches the adapter's row at that position.
        listView.setOnItemClickListener((parent, view, position, id) -> onItemChosen(position, items.get(position)));
        return this;
    }

    private void onItemChosen(int position, String title) {
        dismiss();
        listener.onChoice(position, title);
    }
}
