/*
 * Shows bus orders as one list, unfinished orders first and finished ones after, with a header
 * label on the first row of each group. setOrders rebuilds the combined list from both groups, and
 * appendOrders adds a further page to both. The item-type support uses the size of the unfinished
 * group to decide which rows carry a header. A click on a route card is passed to the registered
 * listener with its position and order.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.MultiItemTypeSupport;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.utils.TimeUtils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TicketRecordAdapter extends BaseRecyclerAdapter<BusOrderDetailEntity> {

    private static final int TYPE_HEADER_UNCOMPLETED = 102; // 未完成订单的头部
    private static final int TYPE_ITEM = 101; // 普通订单项
    private static final int TYPE_HEADER_COMPLETED = 103; // 已完成订单的头部

    /**
     * Combined list handed to the base adapter; the two group lists keep the split so header
     * positions can be worked out.
     */
    private List<BusOrderDetailEntity> items = new ArrayList<BusOrderDetailEntity>();
    private List<BusOrderDetailEntity> doingOrders = new ArrayList<BusOrderDetailEntity>();
    private List<BusOrderDetailEntity> doneOrders = new ArrayList<BusOrderDetailEntity>();

    public TicketRecordAdapter(Context context) {
        super(context, new ArrayList<>(), null);
    }

    @Override
    public void convert(BaseViewHolder holder, int viewType, int position, BusOrderDetailEntity item) {
        holder.setText2(R.id.tv_time, TimeUtils.format(item.getDepartTime()));
        holder.setText2(R.id.tv_start, item.getOriginStation());
        holder.setText2(R.id.tv_end, item.getDestStation());
        holder.setText2(R.id.tv_status, item.getLabel());
        // 根据不同的订单状态设置字体颜色
        if ("未发车".equals(item.getLabel())) {
            holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_primary));
        } else {
            holder.setTextColor2(R.id.tv_status, ContextCompat.getColor(context, R.color.text_aid_minor));
        }
        // 添加顶部提示
        switch (viewType) {
            case TYPE_HEADER_UNCOMPLETED:
                holder.setText2(R.id.tv_header, context.getString(R.string.order_uncompleted));
                break;
            case TYPE_HEADER_COMPLETED:
                holder.setText2(R.id.tv_header, context.getString(R.string.order_completed));
                break;
            default:
        }

        // Every row, header or not, binds the order fields and this click handler; header text is
        // added only for the two header types.
        holder.setOnClickListener2(R.id.ll_route, view -> {onRouteClicked(position, item, view);});
    }

    private void onRouteClicked(int position, BusOrderDetailEntity item, View view) {
        // The listener is called with no null check, so one must be set before any row can be
        // clicked.
        onItemClickListener.onClick(position, item);
    }

    /**
     * 设置路线卡片的监听回调
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {//item点击事件
        void onClick(int position, BusOrderDetailEntity order);
    }

    /**
     * Clears items and refills it in group order; a null group is skipped, and its field keeps its
     * earlier list. For example, 2 unfinished and 3 finished orders give 5 items: indices 0–1
     * unfinished and 2–4 finished.
     */
    public void setOrders(List<BusOrderDetailEntity> doingOrders, List<BusOrderDetailEntity> doneOrders) {
        items.clear();
        if (doingOrders != null) {
            this.doingOrders = doingOrders;
            items.addAll(doingOrders);
        }
        if (doneOrders != null) {
            this.doneOrders = doneOrders;
            items.addAll(doneOrders);
        }
        setData(items);
    }

    public void appendOrders(List<BusOrderDetailEntity> doingOrders, List<BusOrderDetailEntity> doneOrders) {
        // A page is appended only if it holds at least one finished order; a page with only
        // unfinished orders changes nothing. Otherwise both groups grow and the whole list is
        // rebuilt through setOrders.
        if (doneOrders != null && doneOrders.size() > 0) {
            if (doingOrders != null) {
                this.doingOrders.addAll(doingOrders);
            }
            this.doneOrders.addAll(doneOrders);
            setOrders(this.doingOrders, this.doneOrders);
        }
    }

    @Override
    protected MultiItemTypeSupport<BusOrderDetailEntity> getMultiItemTypeSupport() {
        return new MultiItemTypeSupport<BusOrderDetailEntity>() {
            @Override
            public int getItemViewType(int position, BusOrderDetailEntity item) {
                // 未完成订单不为空时，位置0需要放置一个提示条
                if (!doingOrders.isEmpty() && position == 0) {
                    return TYPE_HEADER_UNCOMPLETED;
                } else if (position == doingOrders.size()) {
                    return TYPE_HEADER_COMPLETED;
                } else {
                    return TYPE_ITEM;
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                // Both header types share one layout, and convert fills the header text according
                // to the type.
                switch (itemType) {
                    case TYPE_HEADER_UNCOMPLETED:
                    case TYPE_HEADER_COMPLETED:
                        return R.layout.item_bus_route_header;
                    case TYPE_ITEM:
                    default:
                        return R.layout.item_bus_route;
                }
            }
        };
    }
}
