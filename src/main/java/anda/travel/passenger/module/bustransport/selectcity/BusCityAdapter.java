/*
 * Shows each open bus city as one row of the item_bus_open_city layout, starting from an empty
 * list that callers fill through setData; each row shows only the city name.
 */
package anda.travel.passenger.module.bustransport.selectcity;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BusCityEntity;

import android.content.Context;

import java.util.ArrayList;

public class BusCityAdapter extends BaseRecyclerAdapter<BusCityEntity> {

    public BusCityAdapter(Context context) {
        super(context, new ArrayList<BusCityEntity>(), R.layout.item_bus_open_city);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int realPosition, BusCityEntity item) {
        // position and realPosition are unused; the row text comes only from the entity's city.
        holder.setText2(R.id.tv_city, item.getCity());
    }
}
