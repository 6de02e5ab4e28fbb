/*
 * Lets the user pick preset remark tags and submit them as one comma-joined string. The
 * constructor copies the given tag list and preselected list, draws one label per tag with the
 * preselected names highlighted, then sizes the window. A tap toggles a tag, but adding is refused
 * once the combined length of the selected names would pass 20 characters. Confirm passes the
 * joined text and the selected list to SubmitListener and closes the dialog.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.utils.ScreenUtils;
import anda.travel.utils.ToastUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;

public class RemarkDialog extends BaseDialog {


    @BindView(R.id.tv_remark_cancel)
    TextView tvRemarkCancel;
    @BindView(R.id.tv_remark_confirm)
    TextView tvRemarkConfirm;
    @BindView(R.id.tagFlowLayout)
    FlowLayout tagFlowLayout;

    /**
     * These are the dialog's own copies, so toggling never changes the lists passed to the
     * constructor.
     */
    private ArrayList<TagEntity> tags = new ArrayList<>();

    private ArrayList<String> selectedTags = new ArrayList<>();
    private final SubmitListener listener;

    public RemarkDialog(Context context, ArrayList<TagEntity> tagList, ArrayList<String> selectedTagList, SubmitListener listener) {
        super(context, R.layout.dialog_remark);

        ButterKnife.bind(this, rootView);
        // A null list simply leaves the matching copy empty.
        if (tagList != null) {
            tags.addAll(tagList);
        }
        if (selectedTagList != null) {
            selectedTags.addAll(selectedTagList);
        }
        this.listener = listener;
        renderTags();

        int screenW = ScreenUtils.getScreenWidth(context);
        setWidth(screenW);
        int screenH = ScreenUtils.getScreenHeight(context);
        setHeight(screenH - ScreenUtils.getStatusBarHeight(context));
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);


    }

    /**
     * Appends labels without clearing the layout first.
     */
    public void renderTags() {
        for (TagEntity tag : tags) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_remark_tag, null);
            TextView item = (TextView) view.findViewById(R.id.tv_remark_item);
            item.setText(tag.getTagName());

            tagFlowLayout.addView(view);
            // Preselection matches by tag name.
            if (selectedTags.contains(tag.getTagName())) {
                item.setSelected(true);
            }

            item.setOnClickListener(view1 -> onTagClicked(item, tag, view1));
        }
    }

    private void onTagClicked(TextView item, TagEntity tag, View view1) {
        // Removing is always allowed; adding first goes through the length check.
        if (item.isSelected()) {
            selectedTags.remove(tag.getTagName());
            item.setSelected(!item.isSelected());
        } else {
            boolean overflow = canAddTag(tag.getTagName());
            if (!overflow) {
                selectedTags.add(tag.getTagName());
                item.setSelected(!item.isSelected());
            }
        }
    }

    // Returns true (and shows a toast) when adding the tag would exceed 20 characters in total
    private boolean canAddTag(String newTag) {
        // Names are counted without separators. Example: selected names totaling 15 characters
        // plus a 6-character tag give 21, so the tag is refused; a 5-character tag gives exactly
        // 20 and is accepted.
        StringBuilder s = new StringBuilder();
        for (String selected : selectedTags) {
            s.append(selected);
        }
        int count = s.append(newTag).length();
        if (count > 20) {
            ToastUtils.getInstance().showToast("最多只能留言20个字哦");
            return true;
        } else {
            return false;
        }
    }

    public String joinSelectedTags() {
        // A comma goes before every name and replaceFirst drops the leading one: [a, b] builds
        // ",a,b" and returns "a,b". With no selection the result is an empty string.
        StringBuilder s = new StringBuilder();
        for (String selected : selectedTags) {
            s.append(",");
            s.append(selected);
        }
        return s.toString().replaceFirst(",", "");
    }

    @OnClick({R.id.tv_remark_cancel, R.id.tv_remark_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remark_cancel:
                dismissDialog();
                break;
            case R.id.tv_remark_confirm:
                if (listener != null) {
                    // An empty selection is sent as null remarks, and the dialog is closed only
                    // when a listener exists.
                    listener.onSubmit(TextUtils.isEmpty(joinSelectedTags()) ? null : joinSelectedTags(), selectedTags);
                    dismissDialog();
                }
                break;
        }
    }

    public interface SubmitListener {
        void onSubmit(String remarks, ArrayList<String> selectedTags);
    }
}
