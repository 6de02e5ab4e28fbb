/*
 * Shows AddressVO search results in a RecyclerView, one item_select_address row per entry with its
 * title and address.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.AddressVO;

import android.content.Context;

import java.util.ArrayList;

/**
 * 城际地址搜索结果列表adapter
 */
public class InterCityAddressAdapter extends BaseRecyclerAdapter<AddressVO> {
    public InterCityAddressAdapter(Context context) {
        // Starts with an empty list; rows appear only after the fragment calls setData.
        super(context, new ArrayList<>(), R.layout.item_select_address);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int viewType, AddressVO entity) {
        holder.setText2(R.id.tv_title, entity.getTitle());
        holder.setText2(R.id.tv_address, entity.getAddress());
    }
}
