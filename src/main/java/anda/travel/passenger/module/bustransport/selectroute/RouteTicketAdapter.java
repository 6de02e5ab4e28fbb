/*
 * Renders each bus route as a ticket row showing departure time, duration, origin and destination
 * stations, price, remaining tickets and an optional vehicle type label, over a list that starts
 * empty.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.utils.TimeUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class RouteTicketAdapter extends BaseRecyclerAdapter<BusTransportRouteBean> {

    public RouteTicketAdapter(Context context) {
        super(context, new ArrayList<BusTransportRouteBean>(), R.layout.item_route_ticket);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int realPosition, BusTransportRouteBean item) {
        // Departure time is shown as 24-hour hours and minutes, for example 14:05.
        holder.setText2(R.id.tv_time, TimeUtils.format(item.getDepartTime(), "HH:mm"));
        holder.setText2(R.id.tv_duration, item.getPlanTime());
        holder.setText2(R.id.tv_origin_city, item.getOriginStation());
        holder.setText2(R.id.tv_dest_city, item.getDestStation());
        // Price and count are joined as strings, so a price of 35 shows as ￥35 and 4 remaining
        // tickets as 剩余4张.
        holder.setText2(R.id.tv_price, "￥" + item.getPrice());
        holder.setText2(R.id.tv_rest_count, "剩余" + item.getRemindTicket() + "张");

        TextView tvBusType = (TextView) holder.findView(R.id.tv_bus_type);
        // An empty or null vehicle type hides the label; the text is still set, and would read
        // null in that case, but the label stays invisible.
        tvBusType.setVisibility(TextUtils.isEmpty(item.getVehType()) ? View.GONE : View.VISIBLE);
        tvBusType.setText("" + item.getVehType());
    }

}
