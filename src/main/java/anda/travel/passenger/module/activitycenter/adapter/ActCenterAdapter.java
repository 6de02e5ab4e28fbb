/*
 * Binds activity-centre items to rows of a recycler list: each row shows a picture loaded by
 * Glide, plus a title and body text taken from the item.
 */
package anda.travel.passenger.module.activitycenter.adapter;

import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.ActCenterVO;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ActCenterAdapter extends RecyclerAdapter<ActCenterVO> {

    public ActCenterAdapter(Context context) {
        // Starts with an empty list, so no rows show until data is supplied.
        super(context, new ArrayList<ActCenterVO>(), R.layout.item_actitvity_center);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int type, ActCenterVO item) {
        ImageView img = (ImageView) holder.findView(R.id.img_act_bg);
        // The placeholder drawable stays in the image view while the picture loads.
        Glide.with(context)
                .load(item.getPic())
                .placeholder(R.drawable.active_pic_placeholder)
                .into(img);
        holder.setText2(R.id.tv_title, item.getTitle());
        holder.setText2(R.id.tv_content, item.getContent());
    }
}
