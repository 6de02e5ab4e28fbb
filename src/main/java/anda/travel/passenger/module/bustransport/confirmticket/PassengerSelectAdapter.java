/*
 * Shows Integer values as numbered items and highlights the one at selectedPosition through the
 * view's selected state.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class PassengerSelectAdapter extends BaseRecyclerAdapter<Integer> {
  /**
   * Starts at 0, so the first item is selected until a caller changes it.
   */
  private int selectedPosition;

  public PassengerSelectAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_select_person);
  }

  @Override
  public void onBind(BaseViewHolder viewHolder, int viewType, int position, Integer item) {
    viewHolder.setText2(R.id.tv_number, item + "");
    View view = viewHolder.findView(R.id.tv_number);
    // Both branches are needed because recycled holders keep the selected state of the item they
    // showed before.
    if (getSelectedPosition() == position) {
      view.setSelected(true);
    } else {
      view.setSelected(false);
    }
  }

  /**
   * Only stores the value, so the highlight moves once the caller notifies the adapter to redraw.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }
}
