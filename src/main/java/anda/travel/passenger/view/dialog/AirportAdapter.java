/*
 * Binds station names into a recycler list and marks one row as selected through the view's
 * selected state, which the layout can style.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.viewholder.BaseViewHolder;

import android.content.Context;

import java.util.List;

/**
 * 航站楼 / 站点列表（AirportSelectDialog 用），标出初始选中的一项
 */
public class AirportAdapter extends BaseRecyclerAdapter<AirportEntity> {

    /**
     * Set once at construction, so the highlight does not move as the user taps; -1 highlights
     * nothing, since no position matches it.
     */
    private final int selectedIndex;

    public AirportAdapter(Context context, List<AirportEntity> airports, int selectedIndex) {
        super(context, airports, R.layout.item_dialog_airport);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void convert(BaseViewHolder holder, int viewType, int position, AirportEntity item) {
        holder.setText2(R.id.tv_airport_name, item.getName());
        // Set on every bind, because a recycled view may still carry the selected state from
        // another row.
        holder.findView(R.id.tv_airport_name).setSelected(position == selectedIndex);
    }
}
