/*
 * Binds trip orders to a list that splits them into an unfinished group and a finished group, each
 * opened by a header row. setOrders and appendOrders rebuild one combined list, unfinished orders
 * first and then finished ones, and pass it to the base adapter. The item-type support reads the
 * size of the unfinished group to decide which positions use the header layout. convert fills
 * every row from its OrderVO, adds the group title on header rows, and opens a detail screen on
 * tap; routeType picks which screen.
 */
package anda.travel.passenger.module.newroute.adapter;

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
import android.view.View;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class OrderRouteAdapter extends RecyclerAdapter<OrderVO> {

    /**
     * Header rows still show an order; they differ from TYPE_ITEM only by layout and by the added
     * tv_header title set in convert.
     */
    private static final int TYPE_ITEM = 101;
    private static final int TYPE_HEADER_FIRST = 102;
    private static final int TYPE_HEADER_LAST = 103;
    /**
     * allOrders is rebuilt on every setOrders call from the two group lists, which are kept
     * separately so getItemViewType can find where the finished group starts.
     */
    private List<OrderVO> allOrders = new ArrayList<>();
    private List<OrderVO> doingOrders = new ArrayList<>();
    private List<OrderVO> doneOrders = new ArrayList<>();
    private int routeType;

    public OrderRouteAdapter(Context context, int routeType) {
        // No single layout is passed because each row's layout comes from getLayoutId in
        // createItemTypeSupport.
        super(context, new ArrayList<>(), null);
        this.routeType = routeType;

    }

    @Override
    public void convert(BaseViewHolder holder, int itemType, int size, final OrderVO vo) {
        holder.setText2(R.id.tv_start, vo.getOriginTitle());
        holder.setText2(R.id.tv_end, vo.getDestTitle());
        // The departure time is read as epoch milliseconds and shown as month, day, hour and
        // minute, with the fixed pattern text between them.
        holder.setText2(R.id.tv_time,
                TimeUtils.format(new Date(vo.getDeparTime()),"M月d日 HH:mm"));
        // A carpool flag of 1 shows the carpool string; any other value shows the order's own
        // label.
        holder.setText2(R.id.tv_type, vo.getCarpool() == 1 ? context.getString(R.string.carpool) : vo.getLabel());
        holder.setTextColor2(R.id.tv_type, context.getResources().getColor(R.color.btn_common));
        holder.setBackgroundResource2(R.id.tv_type, R.drawable.shape_border_red);
        // The main status picks tv_status text and colour; completed and closed orders use the
        // minor text colour and the other states use the primary one.
        switch (vo.getMainStatus()) {
            case 10:
                holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                holder.setText2(R.id.tv_status, context.getString(R.string.order_wait_reply));
                break;

            //服务中
            case 20:
                switch (vo.getSubStatus()) {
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

            //待支付
            case 30:
                holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                holder.setText2(R.id.tv_status, context.getString(R.string.order_to_pay));
                break;

            case 40:
                //订单完成
                holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_aid_minor));
                holder.setText2(R.id.tv_status, context.getString(R.string.order_completed));
                break;

            case 90:
                //订单关闭
                if (vo.getPayStatus() == 200) {
                    holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
                    holder.setText2(R.id.tv_status, context.getString(R.string.order_to_pay));
                } else {
                    holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_aid_minor));
                    // Sub-status 90301 shows the closed string; any other sub-status of a closed
                    // order shows the canceled string.
                    holder.setText2(R.id.tv_status, context.getString(vo.getSubStatus() == 90301 ? R.string.closed : R.string.order_canceled));
                }
                break;
        }
        // Plain item rows skip this switch, so tv_header is written only on header rows, whose
        // layout has that view.
        switch (itemType) {
            case TYPE_HEADER_FIRST:
                holder.setText2(R.id.tv_header, context.getString(R.string.order_uncompleted));
                break;
            case TYPE_HEADER_LAST:
                holder.setText2(R.id.tv_header, context.getString(R.string.order_completed));
                break;
        }

        holder.setOnClickListener2(R.id.ll_route, v -> openOrderDetail(vo, v));
    }

    private void openOrderDetail(OrderVO vo, View view) {

        // Route type 7 opens the intercity detail screen; every other type opens the general order
        // detail screen, both keyed by business id and order uuid.
        if (routeType == 7) {
            InterCityOrderActivity.start(getContext(), vo.getEntBusiUuid(), vo.getUuid());
        } else {
            OrderDetailActivity.start(getContext(), vo.getEntBusiUuid(), vo.getUuid());
        }

    }

    /**
     * The adapter keeps the caller's two lists by reference rather than copying them, so
     * appendOrders later adds straight into those same list objects.
     */
    public void setOrders(List<OrderVO> doingOrders, List<OrderVO> doneOrders) {

        allOrders.clear();
        this.doingOrders = doingOrders;
        this.doneOrders = doneOrders;
        allOrders.addAll(doingOrders);
        allOrders.addAll(doneOrders);
        //多类型item
        setAll(allOrders);
    }

    /**
     * New unfinished orders go after the old unfinished ones and new finished after old finished,
     * so a rebuild keeps both groups together. Example: 2+3 loaded, then 1+2 appended, gives 3
     * unfinished followed by 5 finished.
     */
    public void appendOrders(List<OrderVO> doingOrders, List<OrderVO> doneOrders){

        this.doingOrders.addAll(doingOrders);
        this.doneOrders.addAll(doneOrders);

        setOrders(this.doingOrders, this.doneOrders);
    }

    @Override
    protected MultiItemTypeSupport<OrderVO> createItemTypeSupport() {

        return new MultiItemTypeSupport<OrderVO>() {

            @Override
            public int getItemViewType(int position, OrderVO person) {

                // Example with 2 unfinished and 3 finished orders: position 0 is the first header,
                // 1 an item, 2 the second header, 3 and 4 items. With no unfinished orders,
                // position 0 equals size 0 and gets the second header.
                if (!doingOrders.isEmpty() && position == 0)
                    return TYPE_HEADER_FIRST;
                if (position == doingOrders.size())
                    return TYPE_HEADER_LAST;
                return TYPE_ITEM;
            }

            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case TYPE_HEADER_FIRST:
                    case TYPE_HEADER_LAST:
                        return R.layout.item_route_header;
                    default:
                        return R.layout.item_route;
                }
            }
        };
    }
}
