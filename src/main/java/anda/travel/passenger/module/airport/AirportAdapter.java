/*
 * Renders the option rows of the airport booking form. Each row shows an optional icon and a name.
 * Three row types replace the name with live values read from the injected booking state. The
 * state is injected in the constructor, so it is set before any row is bound.
 */
package anda.travel.passenger.module.airport;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.module.vo.BusinessAirportVo;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import javax.inject.Inject;

public class AirportAdapter extends BaseRecyclerAdapter<BusinessAirportVo> {

    @Inject
    BookingState dataManager;

    public AirportAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_airport);

        // Injection has to happen here, because convert reads dataManager for the scheduling-fee,
        // passenger and remark rows.
        Application.getAppComponent().inject(this);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int type, BusinessAirportVo item) {
        if (item.getImage() != null) {
            holder.setImageResource2(R.id.img_item, item.getImage());
        } else {
            holder.setVisibility2(R.id.img_item, View.GONE);
        }
        holder.setText2(R.id.tv_item, item.getName());

        switch (item.getType()) {
            case SCHEDULER_FARE:
                // A tip of 0 shows the bare label, while a tip of 5 shows the label followed by
                // 5元.
                holder.setText2(R.id.tv_item, "调度费" + (dataManager.getTip() == 0 ? "" : dataManager.getTip() + "元"));
                break;
            case CHANGE_PASSENGER:
                holder.setText2(R.id.tv_item, dataManager.getPassenger() == null ? "换乘车人" : dataManager.getPassenger().getName());
                break;
            case REMARK:
                holder.setText2(R.id.tv_item, dataManager.getRemark() == null ? "留言" : "已留言");
                break;
        }
    }
}
