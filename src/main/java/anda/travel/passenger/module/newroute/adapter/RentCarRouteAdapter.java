/*
 * Binds rental-car orders to list rows that use one shared route layout. Each row shows pickup and
 * return store, the rental date range and a status label picked from the order status code. A tap
 * opens the rental order detail screen.
 */
package anda.travel.passenger.module.newroute.adapter;

import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.RentCarRouteListEntity;
import anda.travel.passenger.module.rentalcar.orderdetail.RentCarOrderDetailActivity;
import anda.travel.utils.TimeUtils;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.Context;
import android.view.View;

import java.sql.Date;
import java.util.ArrayList;

public class RentCarRouteAdapter extends RecyclerAdapter<RentCarRouteListEntity> {

    public RentCarRouteAdapter(Context context) {
        // All rows share item_route, so no item-type support is needed here.
        super(context, new ArrayList<>(), R.layout.item_route);
    }

    @Override
    public void convert(BaseViewHolder holder, int itemType, int size, final RentCarRouteListEntity entity) {
        // Pickup and return places are each shown as city and store name joined by a middle dot.
        holder.setText2(R.id.tv_start, entity.getGetStoreCity() + "·" +entity.getGetStoreName());
        holder.setText2(R.id.tv_end, entity.getRepayStoreCity() + "·" +entity.getRepayStoreName());
        // The time cell shows only month and day for take and return, joined by a hyphen; both
        // values are read as epoch milliseconds.
        holder.setText2(R.id.tv_time,
                TimeUtils.format(new Date(entity.getTakeTime()),"M月d日")
                        + "-" +
                        TimeUtils.format(new Date(entity.getReturnTime()),"M月d日"));
        // The shared layout's type tag is hidden because rental orders show no type label.
        holder.setVisibility2(R.id.tv_type, View.GONE);
        // Status 100 is shown in the primary colour and the other listed codes in the secondary
        // text colour; an unlisted code leaves tv_status as it was.
        switch (entity.getOrderStatus()) {
            case 100:
                holder.setTextColor2(R.id.tv_status, getContext().getResources().getColor(R.color.primary));
                holder.setText2(R.id.tv_status, "待支付");
                break;
            case 200:
                holder.setTextColor2(R.id.tv_status, getContext().getResources().getColor(R.color.text_aid_primary));
                holder.setText2(R.id.tv_status, "待取车");
                break;
            case 300:
                holder.setTextColor2(R.id.tv_status, getContext().getResources().getColor(R.color.text_aid_primary));
                holder.setText2(R.id.tv_status, "已取车");
                break;
            case 400:
                holder.setTextColor2(R.id.tv_status, getContext().getResources().getColor(R.color.text_aid_primary));
                holder.setText2(R.id.tv_status, "已完成");
                break;
            case 900:
                holder.setTextColor2(R.id.tv_status, getContext().getResources().getColor(R.color.text_aid_primary));
                holder.setText2(R.id.tv_status, "已取消");
                break;
        }

        holder.setOnClickListener2(R.id.ll_route, v -> openOrderDetail(entity, v));
    }

    private void openOrderDetail(RentCarRouteListEntity entity, View view) {
        // The detail screen needs both the order uuid and the rented car resource uuid.
        RentCarOrderDetailActivity.start(getContext(), entity.getUuid(), entity.getRentCarResourceUuid());
    }
}
