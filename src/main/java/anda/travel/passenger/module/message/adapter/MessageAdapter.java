/*
 * Binds each ActivityCenterEntity in the list to an item_message row: an icon placeholder picked
 * from the entity's type and status, the push time formatted as month, day and 24-hour time, and
 * the content text. The adapter starts with an empty list, so rows appear only once data is handed
 * to the RecyclerAdapter base.
 */
package anda.travel.passenger.module.message.adapter;

import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.utils.TimeUtils;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.sql.Date;
import java.util.ArrayList;

public class MessageAdapter extends RecyclerAdapter<ActivityCenterEntity> {


    /**
     * Starts from an empty ArrayList; every row inflates R.layout.item_message.
     */
    public MessageAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_message);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int viewType, ActivityCenterEntity entity) {

        ImageView img = (ImageView) holder.findView(R.id.img_type);
        // Type 1 uses the message placeholder, types 2 and 4 the customer-service one, and status
        // 1 picks the red variant of either; any other type skips the Glide call entirely.
        if(entity.getType() == 1){
            if (entity.getStatus() == 1){
                Glide.with(context)
                        .load(entity.getPic())
                        .placeholder(R.drawable.xiaoxizhongxi_icon_xiaoxi_red)
                        .into(img);
            }else {
                Glide.with(context)
                        .load(entity.getPic())
                        .placeholder(R.drawable.xiaoxizhongxi_icon_xiaoxi)
                        .into(img);
            }
        }else if(entity.getType() == 2 || entity.getType() == 4){
            if (entity.getStatus() == 1){
                Glide.with(context)
                        .load(entity.getPic())
                        .placeholder(R.drawable.xiaoxizhongxin_icon_kefu_red)
                        .into(img);
            }else {
                Glide.with(context)
                        .load(entity.getPic())
                        .placeholder(R.drawable.xiaoxizhongxin_icon_kefu)
                        .into(img);
            }
        }

        // getPushTime is read by Date as epoch milliseconds; a null content is shown as an empty
        // string.
        holder.setText2(R.id.tv_time, TimeUtils.formatDate(new Date(entity.getPushTime()), "M月d日 HH:mm"));
        holder.setText2(R.id.tv_content, entity.getContent() == null ? "" : entity.getContent());
    }
}
