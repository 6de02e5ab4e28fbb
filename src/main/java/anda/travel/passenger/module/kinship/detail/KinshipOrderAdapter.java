/*
 * Binds KinshipOrderVO items to rows of item_kinship_order. The list starts empty and is replaced
 * through setAll from the detail activity. convert fills each row's route, departure time, label,
 * status text and fare.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.KinshipOrderVO;
import anda.travel.utils.TimeUtils;

import android.content.Context;
import android.view.View;

import java.sql.Date;
import java.util.ArrayList;

public class KinshipOrderAdapter extends BaseRecyclerAdapter<KinshipOrderVO> {


    public KinshipOrderAdapter(Context context) {
        super(context, new ArrayList(), R.layout.item_kinship_order);
    }

    @Override
    public void convert(BaseViewHolder holder, int viewType, final int position, KinshipOrderVO item) {
        // The divider is hidden on the first row, so no line appears above the list.
        holder.findView(R.id.divider).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.setText2(R.id.tv_start, item.getOriginTitle());
        holder.setText2(R.id.tv_end, item.getDestTitle());
        // The departure time is read as epoch milliseconds and wrapped in a java.sql.Date before
        // formatting.
        holder.setText2(R.id.tv_time, TimeUtils.formatDate(new Date(item.getDeparTime()), ""));
        holder.setText2(R.id.tv_type, item.getLabel());
        int status = item.getMainStatus();
        String text = "";
        // Status codes 40 and 90 each select their own text; any other code keeps the initial
        // value.
        switch (status) {
            case 40:
                text = "";
                break;
            case 90:
                text = "";
                break;
        }
        holder.setText2(R.id.tv_status, text);
        holder.setText2(R.id.tv_price, item.getDisplayFare());
    }
}
