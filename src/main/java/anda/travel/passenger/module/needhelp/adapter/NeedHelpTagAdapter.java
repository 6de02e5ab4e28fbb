/*
 * Lists help tags with one checkbox per row and tracks which rows are ticked by position in a
 * SparseBooleanArray. toggleChecked flips a position and redraws, and convert reads the stored
 * state when a row is bound. getSelectedTagNames joins the ticked tags' names. Because state is
 * keyed by index rather than by tag, a stored flag applies to whatever tag currently sits at that
 * index.
 */
package anda.travel.passenger.module.needhelp.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.TagVO;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class NeedHelpTagAdapter extends BaseRecyclerAdapter<TagVO> {

  /**
   * Static, so every adapter instance shares one map, and each new adapter replaces it with an
   * empty one.
   */
  private static SparseBooleanArray checkedStates;

  public NeedHelpTagAdapter(Context context) {
    super(context, new ArrayList<TagVO>(), R.layout.item_needhelp);
    checkedStates = new SparseBooleanArray();
    resetChecked();
  }

  @Override
  public void convert(BaseViewHolder holder, int layoutId, int position, TagVO tagVO) {

    holder.setText2(R.id.tv_title, tagVO.getTagName());

    CheckBox checkBox = (CheckBox) holder.findView(R.id.check_help);
    // SparseBooleanArray.get returns false for an absent key, so a row with no stored state shows
    // unchecked.
    checkBox.setChecked(checkedStates.get(position));
  }

  // 切换checked状态
  public void toggleChecked(int position, View convertView, TagVO tagVO) {
    // An absent key reads as false, so the first toggle of a position stores true;
    // notifyDataSetChanged redraws all rows so convert shows the change.
    checkedStates.put(position, !checkedStates.get(position));
    notifyDataSetChanged();
  }

  public void resetChecked() {
    // Only indices below data.size() are cleared; keys at or beyond it keep their values.
    for (int i = 0; i < data.size(); i++) {
      checkedStates.put(i, false);
    }
  }

  public String getSelectedTagNames() {
    StringBuilder textBuilder = new StringBuilder();

    List<String> selectedList = new ArrayList<>();
    for (int i = 0; i < data.size(); i++) {
      if (checkedStates.get(i)) {
        selectedList.add(data.get(i).getTagName());
      }
    }

    // Joins names with a full-width comma and none after the last: ticked tags "A" and "C" give
    // "A，C", and nothing ticked gives "".
    for (int i = 0; i < selectedList.size(); i++) {
      textBuilder.append(selectedList.get(i));

      if (i != selectedList.size() - 1) {
        textBuilder.append("，");
      }
    }

    return textBuilder.toString();
  }
}
