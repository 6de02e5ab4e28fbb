/*
 * Fills and drives the cancelled-order panel of the special-order detail screen. The owner builds
 * it with the panel's root view, the presenter and the fragment, and construction binds the
 * annotated TextViews and applies the configured visibility of the rules link. bindOrder stores
 * the order and fills the time, addresses, who-cancelled label, details and reason. Taps arrive in
 * onClick, which opens the cancel-reason page or the rules page, or calls refreshOrder on the
 * presenter. The save-reason tap reads the stored order, so bindOrder must run before it.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.utils.TimeUtils;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.sql.Date;

/**
 * 订单详情取消状态
 */
public class SpecialDetailCancelHolder {

    private final View rootView;
    /**
     * Presenter that receives refreshOrder when the need-help link is tapped.
     */
    private final SpecialDetailPresenter callback;
    private final SpecialDetailFragment fragment;

    @BindView(R.id.tv_cancel_time)
    TextView mTvCancelTime;
    @BindView(R.id.tv_cancel_origin_address)
    TextView mTvCancelOriginAddress;
    @BindView(R.id.tv_cancel_dest_address)
    TextView mTvCancelDestAddress;
    @BindView(R.id.tv_cancel_details)
    TextView mTvCancelDetails;
    @BindView(R.id.tv_cancel_rules)
    TextView mTvCancelRules;
    @BindView(R.id.tvCancelReason)
    TextView mTvCancelReason;
    @BindView(R.id.tvToSaveReason)
    TextView mTvToSaveReason;
    @BindView(R.id.tv_cancel_By)
    TextView tvCancelBy;

    /**
     * Order from the last bindOrder call; null until then, which the rules tap allows for but the
     * save-reason tap needs set.
     */
    private OrderVO order;

    public SpecialDetailCancelHolder(View view, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.rootView = view;
        callback = presenter;
        this.fragment = fragment;
        // Binding must come before updateRulesVisibility, which reads mTvCancelRules.
        ButterKnife.bind(this, rootView);
        updateRulesVisibility();
    }

    private void updateRulesVisibility() {
        // A boolean resource decides whether the rules link appears; GONE also frees its layout
        // space.
        boolean showRules = fragment.getResources().getBoolean(R.bool.app_config_show_cancel_rules);
        mTvCancelRules.setVisibility(showRules ? View.VISIBLE : View.GONE);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cancel_rules, R.id.tv_cancel_need_help, R.id.tvToSaveReason})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvToSaveReason:
                // Reads the stored order's uuid and sub-status, so bindOrder must have run first.
                CancelOrderReasonActivity.start(fragment.getContext(), order.getUuid(), order.getSubStatus());
                break;
            case R.id.tv_cancel_rules:
                // With no loaded config there is no rule URL, so the tap does nothing.
                if (ConfigManager.getInstance().getConfig() != null) {
                    // The page address is the configured rule URL plus isDriver=1, with
                    // orderUuid=U appended only once an order is bound, e.g.
                    // base?isDriver=1&orderUuid=U.
                    H5Activity.startWithType(fragment.getContext(), HelpTopic.CANCEL_RULE,
                            ConfigManager.getInstance().getConfig().getCancelRuleUrl() + "?isDriver=1" +
                                    (order == null ? "" :  "&orderUuid=" + order.getUuid()));
                }
                break;
            case R.id.tv_cancel_need_help:
                callback.refreshOrder();
                break;
        }
    }

    public void bindOrder(OrderVO order) {
        this.order = order;

        // The depart time is passed to java.sql.Date as epoch milliseconds and shown as month-day
        // hour:minute.
        mTvCancelTime.setText(TimeUtils.formatDate(new Date(order.getDepartTime()), "MM-dd HH:mm"));
        mTvCancelOriginAddress.setText(order.getOriginTitle());
        mTvCancelDestAddress.setText(order.getDestTitle());


        // The label joins who cancelled with the action: sub-status 90301 takes the closed-order
        // wording, any other the cancelled-order wording, e.g. object 2 with another status gives
        // 司机取消订单.
        String cancelObjectName = getCancelObjectName(order);
        String text = cancelObjectName + (order.getSubStatus() == 90301 ? "关闭订单" : "取消订单");
        tvCancelBy.setText(text);


        // Details are shown only when a description exists; nothing here hides the view again, so
        // its layout default covers the null case.
        if (order.getCancelDescription() != null) {
            mTvCancelDetails.setVisibility(View.VISIBLE);
            mTvCancelDetails.setText(order.getCancelDescription());
        }

        String cancelReason = order.getCancelReason();
        // Without a stored reason the save-reason link is offered, except for sub-status 90301,
        // where its visibility is left as it was.
        if (cancelReason == null) {
            mTvCancelReason.setVisibility(View.GONE);
            if (order.getSubStatus() != 90301) {
                mTvToSaveReason.setVisibility(View.VISIBLE);
            }
        } else {
            mTvToSaveReason.setVisibility(View.GONE);
            mTvCancelReason.setVisibility(View.VISIBLE);
            mTvCancelReason.setText(cancelReason);
        }

    }

    /**
     * Maps cancel-object codes 1 to 4 to the passenger, driver, customer-service and system
     * labels; any other code gives an empty prefix, so the label is just the action.
     */
    private String getCancelObjectName(OrderVO order){
        switch (order.getCancelObject()){
            case 1:
                return "乘客";
            case 2:
                return "司机";
            case 3:
                return "客服";
            case 4:
                return "系统";
            default:
                return "";
        }
    }

}
