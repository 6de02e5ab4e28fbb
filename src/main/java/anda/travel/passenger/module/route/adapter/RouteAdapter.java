/*
 * Renders the route list's orders as one flat list, with doing orders first and done orders after;
 * the first order of each group takes a header layout. setData and appendData rebuild the combined
 * list from the two group lists, and the view-type logic reads those same lists to place headers
 * by position. For each row, convert fills the route, time and tag, then picks a status text and
 * colour from the main and sub status codes. Orders with the fixed business id or with no business
 * id follow separate rules, and tapping a row opens a detail screen chosen by that id.
 */
package anda.travel.passenger.module.route.adapter;

import anda.travel.adapter.MultiItemTypeSupport;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.intercity.orderdetail.InterCityOrderActivity;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.utils.TimeUtils;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends RecyclerAdapter<OrderVO> {
    /**
     * These are view type ids; only their distinctness matters, and both header types share one
     * layout.
     */
    private final static int TYPE_ITEM = 101;
    private final static int TYPE_HEADER_UNFINISHED = 102;
    private final static int TYPE_HEADER_FINISHED = 103;

    /**
     * allOrders is the adapter's own list, while doingOrders and doneOrders become whatever lists
     * setData receives.
     */
    private List<OrderVO> allOrders;
    private List<OrderVO> doingOrders;
    private List<OrderVO> doneOrders;

    public RouteAdapter(Context context) {
        // Starts empty; rows appear only after setData or appendData.
        super(context, new ArrayList<OrderVO>(), null);

        allOrders = new ArrayList<>();
        doingOrders = new ArrayList<>();
        doneOrders = new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder holder, int itemViewType, int position, final OrderVO model) {
        holder.setText2(R.id.tv_start, model.getOriginTitle());
        holder.setText2(R.id.tv_end, model.getDestTitle());
        // Departure time is taken as epoch milliseconds and shown as month, day and 24-hour time.
        holder.setText2(R.id.tv_time, TimeUtils.format(new Date(model.getDeparTime()), "M月d日 HH:mm"));

        // A carpool value of 1 replaces the label with the carpool text, but visibility follows
        // the label alone, so a carpool order with an empty label hides the tag.
        holder.setText2(R.id.tv_type, model.getCarpool() == 1 ? context.getString(R.string.carpool) : model.getLabel());
        holder.setVisibility2(R.id.tv_type, TextUtils.isEmpty(model.getLabel()) ? View.INVISIBLE : View.VISIBLE);
        holder.setTextColor2(R.id.tv_type, context.getResources().getColor(R.color.btn_common));
        holder.setBackgroundResource2(R.id.tv_type, R.drawable.shape_border_red);

        // Orders with a non-null business id other than the fixed one use this first status table;
        // a null id or the fixed id falls to the second.
        if (model.getEntBusiUuid() != null && !"ENTBUSINESS100000000000000000007".equals(model.getEntBusiUuid())) {
            // Main or sub codes not listed here leave the tv_status text and colour as they were.
            switch (model.getMainStatus()) {
                case 20:
                    switch (model.getSubStatus()) {
                        case 20100:
                        case 20200:
                            holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                            holder.setText2(R.id.tv_status, context.getString(R.string.order_wait_car));
                            break;
                        case 20300:
                            holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                            holder.setText2(R.id.tv_status, context.getString(R.string.arrived_title));
                            break;
                        case 20400:
                        case 20500:
                            holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                            holder.setText2(R.id.tv_status, context.getString(R.string.order_ongoing));
                            break;
                    }
                    break;

                case 10:
                    holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                    holder.setText2(R.id.tv_status, context.getString(R.string.order_wait_reply));
                    break;
                case 30:
                    holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                    holder.setText2(R.id.tv_status, context.getString(R.string.order_to_pay));
                    break;
                case 40:
                    holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_aid_minor));
                    holder.setText2(R.id.tv_status, context.getString(R.string.order_completed));
                    break;
                case 90:
                    // getPayStatus is unboxed, so a null value throws NullPointerException. Pay
                    // status 200 shows the to-pay text; any other value shows closed for sub
                    // status 90301 and cancelled otherwise.
                    if (model.getPayStatus().intValue() == 200) {
                        holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                        holder.setText2(R.id.tv_status, context.getString(R.string.order_to_pay));
                    } else {
                        holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_aid_minor));
                        holder.setText2(R.id.tv_status, context.getString(
                                model.getSubStatus().intValue() == 90301 ?
                                        R.string.closed : R.string.order_canceled));
                    }
                    break;
            }

            // Header text is set only in this branch. For example, with two doing orders, position
            // 0 shows the uncompleted header and position 2 the completed one.
            switch (itemViewType) {
                case TYPE_HEADER_UNFINISHED:
                    holder.setText2(R.id.tv_header, context.getString(R.string.order_uncompleted));
                    break;
                case TYPE_HEADER_FINISHED:
                    holder.setText2(R.id.tv_header, context.getString(R.string.order_completed));
                    break;
            }
            holder.setOnClickListener2(R.id.ll_route, v -> navigateToDetail(model, v));
        } else {
            // In this table, main status 30 reads as ongoing rather than to-pay, and main status
            // 90 ignores pay status.
            switch (model.getMainStatus()) {
                case 10:
                case 10100:
                    // Pay status 200 shows to-pay and 500 the waiting text; any other value keeps
                    // the old text but still sets the primary colour.
                    if (model.getPayStatus().intValue() == 200) {
                        holder.setText2(R.id.tv_status, context.getString(R.string.order_to_pay));
                    } else if (model.getPayStatus().intValue() == 500) {
                        holder.setText2(R.id.tv_status, context.getString(R.string.wait_set_off_));
                    }
                    holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                    break;
                case 40:
                    holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_aid_minor));
                    holder.setText2(R.id.tv_status, context.getString(R.string.order_completed));
                    break;
                case 20:
                    switch (model.getSubStatus()) {
                        case 20100:
                        case 20200:
                            holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                            holder.setText2(R.id.tv_status, context.getString(R.string.order_wait_car));
                            break;
                        case 20300:
                            holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                            holder.setText2(R.id.tv_status, context.getString(R.string.arrived_title));
                            break;
                        case 20400:
                        case 20500:
                            holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                            holder.setText2(R.id.tv_status, context.getString(R.string.order_ongoing));
                            break;
                        // Any other sub status under main status 20 also reads as ongoing.
                        default:
                            holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                            holder.setText2(R.id.tv_status, context.getString(R.string.order_ongoing));
                            break;
                    }
                    break;
                case 30:
                    holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                    holder.setText2(R.id.tv_status, context.getString(R.string.order_ongoing));
                    break;
                case 90:
                    holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_aid_minor));
                    holder.setText2(R.id.tv_status, context.getString(
                            model.getSubStatus().intValue() == 90301 ?
                                    R.string.closed : R.string.order_canceled));
                    break;
            }
            // A null business id reaches this branch too, and navigateToDetail then ignores the
            // tap.
            holder.setOnClickListener2(R.id.ll_route, v -> navigateToDetail(model, v));
        }
    }

    /**
     * The fixed business id opens the intercity order screen and any other id opens the general
     * order detail, both with the order's uuid; a null id does nothing.
     */
    private void navigateToDetail(OrderVO model, View v) {
        if (model.getEntBusiUuid() == null) {
            return;
        }

        if ("ENTBUSINESS100000000000000000007".equals(model.getEntBusiUuid())) {
            InterCityOrderActivity.start(getContext(), "ENTBUSINESS100000000000000000007", model.getUuid());
        } else {
            OrderDetailActivity.start(getContext(), model.getEntBusiUuid(), model.getUuid());
        }
    }

    /**
     * The caller's lists are kept by reference and later appends grow them. allOrders is rebuilt
     * as doing followed by done, so doing [a,b] and done [c] give [a,b,c].
     */
    public void setData(List<OrderVO> doingOrders, List<OrderVO> doneOrders) {
        allOrders.clear();

        this.doingOrders = doingOrders;
        this.doneOrders = doneOrders;

        allOrders.addAll(doingOrders);
        allOrders.addAll(doneOrders);
        replaceData(allOrders);
    }

    public void appendData(List<OrderVO> doingOrders, List<OrderVO> doneOrders) {
        // Appends to the lists stored by the last setData, then rebuilds. After [a,b] and [c],
        // appending [d] and [e] gives doing [a,b,d], done [c,e] and rows [a,b,d,c,e].
        this.doingOrders.addAll(doingOrders);
        this.doneOrders.addAll(doneOrders);

        setData(this.doingOrders, this.doneOrders);
    }

    @Override
    protected MultiItemTypeSupport<OrderVO> createMultiItemTypeSupport() {
        return new MultiItemTypeSupport<OrderVO>() {
            @Override
            public int getItemViewType(int position, OrderVO model) {
                // Header types tag existing orders rather than adding rows: position 0 when doing
                // orders exist, and position doingOrders.size(), which is the first done order.
                if (!doingOrders.isEmpty() && (position == 0)) {
                    return TYPE_HEADER_UNFINISHED;
                }
                // With no doing orders this matches position 0, so the first row gets the
                // completed header; with two doing orders it matches position 2.
                if (position == doingOrders.size()) {
                    return TYPE_HEADER_FINISHED;
                }
                return TYPE_ITEM;
            }

            @Override
            public int getLayoutId(int viewType) {
                // Both header types share item_route_header, and convert runs the same field and
                // status setup on those rows as on plain ones.
                if (viewType == TYPE_HEADER_UNFINISHED || viewType == TYPE_HEADER_FINISHED) {
                    return R.layout.item_route_header;
                }
                return R.layout.item_route;
            }
        };
    }

}
