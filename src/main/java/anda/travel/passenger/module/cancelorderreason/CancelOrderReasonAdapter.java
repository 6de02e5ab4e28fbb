/*
 * Recycler adapter for the list of cancellation reasons; it starts with an empty list that the
 * fragment fills later, and each row shows the tag name and a checked or unchecked icon.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;

import android.content.Context;

import java.util.ArrayList;

public class CancelOrderReasonAdapter extends BaseRecyclerAdapter<TagVO> {
    public CancelOrderReasonAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_cancel_order_reason);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int itemLayoutId, TagVO item) {
        holder.setText2(R.id.tv_cancel_order_info, item.getTagName());
        // The icon follows the item's selected flag, so a new choice shows only after the list is
        // redrawn.
        holder.setImageResource2(R.id.iv_cancel_order_icon, item.isSelected() ? R.drawable.chosse_yes : R.drawable.chosse_no);
    }
}
