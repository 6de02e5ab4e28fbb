/*
 * Shows each TagVO as one item_tag row whose text is the tag name and count joined by a single
 * space, e.g. name "A" with count 3 gives "A 3"; the list starts empty.
 */
package anda.travel.passenger.module.driverdetail.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.TagVO;

import android.content.Context;

import java.util.ArrayList;

public class TagAdapter extends BaseRecyclerAdapter<TagVO> {

    public TagAdapter(Context mContext) {
        super(mContext, new ArrayList(), R.layout.item_tag);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, int type, TagVO entity) {
        holder.setText2(R.id.tv_tag, entity.getTagName() + " " + entity.getTagCount());
    }
}
