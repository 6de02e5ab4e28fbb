/*
 * Renders rows of a booking confirmation list from BusinessVo items. For most item types the row
 * text comes from the shared BookingState instead of the item's own name. The constructor starts
 * with an empty list and pulls BookingState from the application component.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.module.vo.BusinessVo;
import anda.travel.utils.TimeUtils;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import javax.inject.Inject;

public class SpecialConfirmAdapter extends BaseRecyclerAdapter<BusinessVo> {

    @Inject
    BookingState dataManager;

    public SpecialConfirmAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_home_confirm);

        Application.getAppComponent().inject(this);
    }

    /**
     * The item name is set first and then overwritten for each listed type. For CAR_TYPE, the
     * image is also replaced by BookingState's car type image.
     */
    @Override
    public void onBind(BaseViewHolder viewHolder, int position, int viewType, BusinessVo item) {

        if (item.getImage() != null) {
            viewHolder.setImageResource2(R.id.img_item, item.getImage());
        } else {
            viewHolder.setVisibility2(R.id.img_item, View.GONE);
        }
        viewHolder.setText2(R.id.tv_item, item.getName());
        switch (item.getType()) {
            case BOOK_TIME:
                viewHolder.setText2(R.id.tv_item, TimeUtils.formatTime(dataManager.getOrderTime()));
                break;
            case SCHEDULER_FARE:
                // A tip of 0 shows only the prefix; a tip of 5 appends the number followed by 元.
                viewHolder.setText2(R.id.tv_item, "调度费" + (dataManager.getTip() == 0 ? "" : dataManager.getTip() + "元"));
                break;
            case CHANGE_PASSENGER:
                viewHolder.setText2(R.id.tv_item, dataManager.getPassenger() == null ? "换乘车人" : dataManager.getPassenger().getName());
                break;
            case REMARK:
                // Only null counts as no remark, so an empty non-null remark still shows the
                // second label.
                viewHolder.setText2(R.id.tv_item, dataManager.getRemark() == null ? "留言" : "已留言");
                break;
            case CAR_TYPE:
                viewHolder.setText2(R.id.tv_item, dataManager.getCarTypeName());
                viewHolder.setImageResource2(R.id.img_item, dataManager.getCarTypeImage());
                break;
            case CAR_POOL:
                // A seat count of 0 is shown as 1, giving "1人乘车"; a count of 3 gives "3人乘车".
                viewHolder.setText2(R.id.tv_item, dataManager.getSeatCount() == 0 ? "1人乘车" : dataManager.getSeatCount() + "人乘车");
                break;
            default:
                break;
        }
    }
}
