/*
 * Binds each feedback entry into a list row that shows its content and, when the status is not 1,
 * a reply line inside a collapsible reply panel. On every bind, convert first hides the panel. It
 * then sets the header, arrow and enabled state from the status, and finally wires the content
 * area's click to toggleContent. toggleContent flips the panel and the arrow together, so the two
 * stay in step.
 */
package anda.travel.passenger.module.custom.adapter;

import anda.travel.viewholder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.FeedbackVO;
import anda.travel.view.refreshview.RecyclerAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class FeedbackAdapter extends RecyclerAdapter<FeedbackVO> {

    public FeedbackAdapter(Context context) {
        // Passes null as the initial data and uses item_feedback as the row layout for every
        // entry.
        super(context, null, R.layout.item_feedback);
    }

    @Override
    public void convert(BaseViewHolder helper, int viewType, int position,
                        FeedbackVO feedbackVO) {
        helper.setText2(R.id.tv_content, feedbackVO.getContent());
        final LinearLayout linearLayoutContent = (LinearLayout) helper.findView(R.id.ll_reply);
        // Rows are recycled, so the panel is forced closed on each bind; without this, a row
        // reused from an expanded entry would open already expanded.
        linearLayoutContent.setVisibility(View.GONE);
        switch (feedbackVO.getStatus()) {
            case 1:
                helper.setVisibility2(R.id.tv_state, View.INVISIBLE);
                helper.setVisibility2(R.id.tv_pick_up, View.INVISIBLE);
                // Status 1 disables the content area, and a disabled view does not fire its click
                // listener, so the toggle wired below cannot open the empty reply panel.
                helper.setEnabled2(R.id.ll_content, false);
                helper.setText2(R.id.tv_reply, "");
                break;
            default:
                // 查看反馈建议回复内容
                helper.setVisibility2(R.id.tv_state, View.VISIBLE);
                helper.setVisibility2(R.id.tv_pick_up, View.VISIBLE);
                helper.setText2(R.id.tv_state, context.getString(R.string.replied));
                helper.setEnabled2(R.id.ll_content, true);
                helper.setText2(R.id.tv_reply, "回复：" + feedbackVO.getResult());
                break;
        }
        //根据回复内容是否展开设置箭头
        if (linearLayoutContent.getVisibility() == View.VISIBLE) {
            helper.setImageResource2(R.id.tv_pick_up, R.drawable.arrow_btn_up);
        } else {
            helper.setImageResource2(R.id.tv_pick_up, R.drawable.arrow_btn_down);
        }
    //添加监听
        helper.setOnClickListener2(R.id.ll_content, view -> toggleContent(linearLayoutContent, helper, view));
    }

    /**
     * 切换内容显示状态
     */
    private static void toggleContent(LinearLayout contentView, BaseViewHolder helper, View view) {
        // Only GONE counts as closed, so a panel left INVISIBLE by other code would be treated as
        // open and closed on the next click.
        if (contentView.getVisibility() == View.GONE) {
            contentView.setVisibility(View.VISIBLE);
            helper.setImageResource2(R.id.tv_pick_up, R.drawable.arrow_btn_up);
        } else {
            contentView.setVisibility(View.GONE);
            helper.setImageResource2(R.id.tv_pick_up, R.drawable.arrow_btn_down);
        }
    }
}
