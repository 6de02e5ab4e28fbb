/*
 * Lists problem entries, showing only each CustomVO's title in the item_problem row layout.
 */
package anda.travel.passenger.module.custom.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CustomVO;

import android.content.Context;

import java.util.ArrayList;

public class ProblemAdapter extends BaseRecyclerAdapter<CustomVO> {

    public ProblemAdapter(Context context) {
        // Starts from an empty list rather than null, so the adapter has a list before any data is
        // set.
        super(context, new ArrayList(), R.layout.item_problem);
    }

    @Override
    public void convert(BaseViewHolder holder, int viewType, int selectedPosition,
                        CustomVO customVO) {
        holder.setText2(R.id.tv_problem, customVO.getTitle());
    }
}
