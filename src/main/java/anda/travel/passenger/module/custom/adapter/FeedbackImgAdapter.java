/*
 * Shows feedback image slots in a grid. A slot flagged as the add placeholder shows the add-photo
 * image and hides its delete button. Any other slot loads its path with Glide, showing a
 * placeholder drawable until the load finishes. Its delete button reports the row position to the
 * registered OnImageDeleteListener.
 */
package anda.travel.passenger.module.custom.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.FeedbackImgVo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class FeedbackImgAdapter extends BaseRecyclerAdapter<FeedbackImgVo> {

    /**
     * Set through setListener; delete clicks call it without a check, so it must be set before any
     * image slot can be tapped.
     */
    private OnImageDeleteListener listener;

    public FeedbackImgAdapter(Context context) {
        super(context, null, R.layout.item_feeedback_img);
    }

    public void setListener(OnImageDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, int viewType, int position, FeedbackImgVo imgVo) {
        if (imgVo.isShowAddImg()) {
            holder.setImageResource2(R.id.img_feedback, R.drawable.btn_addphoto);
            // INVISIBLE rather than GONE keeps the delete button's space, so placeholder and image
            // cells keep the same layout.
            holder.setVisibility2(R.id.img_delete, View.INVISIBLE);
        } else {
            Glide.with(getContext()).load(imgVo.getPath()).placeholder(R.drawable.celan_touxiang).into((ImageView) holder.findView(R.id.img_feedback));
            holder.setVisibility2(R.id.img_delete, View.VISIBLE);
            holder.setOnClickListener2(R.id.img_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound; the receiver uses it
                    // as an index into its own slot list.
                    listener.onDelete(position);
                }
            });
        }
    }

    public interface OnImageDeleteListener {
        void onDelete(int index);
    }
}
