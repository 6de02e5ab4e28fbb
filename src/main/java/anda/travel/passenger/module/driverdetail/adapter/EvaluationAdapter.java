/*
 * Binds OrderEvaluationVO items into item_driver rows, starting from an empty list; each row shows
 * the evaluation's score on a RatingBar and its content as text.
 */
package anda.travel.passenger.module.driverdetail.adapter;

import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.OrderEvaluationVO;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.Context;
import android.widget.RatingBar;

import java.util.ArrayList;

public class EvaluationAdapter extends RecyclerAdapter<OrderEvaluationVO> {

    public EvaluationAdapter(Context mContext) {
        super(mContext, new ArrayList(), R.layout.item_driver);
    }

    /**
     * The score is cast to float for RatingBar.setRating, so a score of 4 sets a rating of 4.0;
     * the layout must contain rb_driver as a RatingBar or the cast fails.
     */
    @Override
    public void convert(BaseViewHolder holder, int position, int type, OrderEvaluationVO entity) {
        ((RatingBar) holder.findView(R.id.rb_driver)).setRating((float) entity.getScore());
        holder.setText2(R.id.tv_content, entity.getContent());
    }
}
