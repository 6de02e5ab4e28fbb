/*
 * Binds AddressVO items into the item_select_address row for a RecyclerView, starting from an
 * empty list that callers fill later.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.AddressVO;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

public class SelectAddressAdapter extends BaseRecyclerAdapter<AddressVO> {

  public SelectAddressAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_select_address);
  }

  @Override
  public void convert(BaseViewHolder holder, final int itemPosition, int itemViewType, AddressVO item) {
    holder.setText2(R.id.tv_title, item.getTitle());
    holder.setText2(R.id.tv_address, item.getAddress());
    // TextUtils.isEmpty treats null and "" alike, so a missing tag both hides tv_tag and blanks
    // its text. A recycled row then cannot show the previous item's tag.
    holder.setVisibility2(R.id.tv_tag, TextUtils.isEmpty(item.getTag()) ? View.GONE : View.VISIBLE);
    holder.setText2(R.id.tv_tag, TextUtils.isEmpty(item.getTag()) ? "" : item.getTag());
  }
}
