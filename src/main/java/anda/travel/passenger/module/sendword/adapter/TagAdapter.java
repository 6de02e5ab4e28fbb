/*
 * Renders tag items whose selected look comes from a position-keyed SparseBooleanArray kept in a
 * static field, so every TagAdapter instance and every caller of getSelectedStates share one map.
 * Constructing an adapter replaces that map, which clears any selections read through
 * getSelectedStates. convert then reads the flag for each bound position and applies it to both
 * the row layout and its text.
 */
package anda.travel.passenger.module.sendword.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.TagVO;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseRecyclerAdapter<TagVO> {

    private static SparseBooleanArray selectedStates = new SparseBooleanArray();

    public TagAdapter(Context context) {
        super(context, new ArrayList<TagVO>(),R.layout.item_tag);
        // 把状态默认值都设置为false
        selectedStates = new SparseBooleanArray();
        for (int i = 0; i < data.size(); i++) {
            //key 值存的是item的position,判断某个item当前是否被选中
            selectedStates.put(i, false);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, int layoutId, int position, TagVO data) {
        LinearLayout ll_tag = (LinearLayout) holder.findView(R.id.ll_tag);
        TextView tv_tag = (TextView) holder.findView(R.id.tv_tag);

        //获取判断是否被点击的状态
        boolean myState = selectedStates.get(position);
        //设置是否被点击
        ll_tag.setSelected(myState);
        tv_tag.setSelected(myState);

        holder.setText2(R.id.tv_tag, data.getTagName());
    }


    public static SparseBooleanArray getSelectedStates(){
        return selectedStates;
    }

    @Override
    public List<TagVO> getData() {
        return data;
    }

}
