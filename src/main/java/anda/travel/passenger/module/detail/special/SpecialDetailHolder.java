/*
 * Shows the in-service part of an order detail screen: a tip line, a relocate button, a
 * driver-info block and up to four action buttons whose labels change with the trip stage. The
 * presenter and fragment call the show… methods to set the tip text and choose which actions
 * appear. They call setOrder and setDriverInfo2 to supply the order and driver that later taps
 * read. Taps arrive in onEvent, which sends relocation to the presenter and places calls to the
 * driver. It tells the action buttons apart by their current label and opens the cancel, police,
 * help or share flow.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.common.icon.TxiIconFont;
import anda.travel.passenger.module.cancelorder.CancelActivity;
import anda.travel.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import anda.travel.passenger.module.detail.DriverInfoHolder;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.util.PhoneUtils;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.view.dialog.AnonymousOrderDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.PoliceDialog;
import anda.travel.passenger.view.dialog.ShareDialog;
import anda.travel.utils.IconUtils;
import anda.travel.utils.Logger;
import anda.travel.view.dialog.BaseDialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

/**
 * 订单正在服务中的显示的相关控件和数据的容器
 */

public class SpecialDetailHolder {
    // 控件
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;
    /**
     * Four action buttons, btn0 to btn3. setActionButtons fills them by index, so the list must
     * hold all four in this order.
     */
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;

    private final View rootView;
    private final SpecialDetailPresenter listener;
    private final SpecialDetailFragment fragment;
    /**
     * Set through setOrder. onEvent reads it on the call, share and cancel paths, so setOrder must
     * run before any of those is tapped.
     */
    private OrderVO order;

    // 司机信息
    private DriverInfoHolder driverInfoHolder;
    /**
     * The last non-null driver passed to setDriverInfo2. Every call path dials this driver's phone
     * number.
     */
    private DriverVO driver;
    // 显示警察处警式样的Dialog
    private Dialog dialog;

    public SpecialDetailHolder(View view, SpecialDetailPresenter listener, SpecialDetailFragment fragment) {
        this.rootView = view;
        this.listener = listener;
        this.fragment = fragment;

        // Fills the @BindView fields and attaches onEvent as the click handler. It must come
        // before initLocateButton, which styles mIvDetailLocate.
        ButterKnife.bind(this, rootView);

        // 设置司机信息的辅助器
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));

        // 定位按钮初始配置
        initLocateButton();
    }

    /**
     * Builds a two-state icon for the relocate button. The settings before normalIcon style the
     * other selector state and those after it the normal state. Both states use size 35 and
     * padding 5 and differ only in icon colour.
     */
    private void initLocateButton() {
        IconUtils.createSelector(true, TxiIconFont.TxiIcon.txi_map_relocation)
                .size(35)
                .padding(5)
                .colorRes(R.color.icon_main_press)
                .backgroundColorRes(R.color.white)
                .normalIcon(TxiIconFont.TxiIcon.txi_map_relocation)
                .size(35)
                .padding(5)
                .colorRes(R.color.icon_main)
                .backgroundColorRes(R.color.white)
                .into(mIvDetailLocate);
    }

    /**
     * 设置正在稍后到达文字描述
     */
    public void showRepliedTip(String driverTime) {
        // Puts driverTime into the replied-tip string. All four actions are offered, with cancel
        // first.
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip, driverTime));
        setActionButtons(R.string.detail_cancel_order, R.string.detail_police,
                R.string.ongoing_share_order, R.string.detail_help);
    }

    // 设置司机即将到达
    public void showComeOverTip() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        setActionButtons(R.string.detail_cancel_order, R.string.detail_police,
                R.string.ongoing_share_order, R.string.detail_help);
    }

    /**
     * 显示行程提示
     *
     * @param tip 提示
     */
    public void showTip(String tip) {
        mTvDetailTip.setText(tip);
        setActionButtons(R.string.detail_cancel_order, R.string.detail_police,
                R.string.ongoing_share_order, R.string.detail_help);
    }

    /**
     * 显示行程提示
     *
     * @param tip 提示
     */
    public void showTipWithActions(String tip) {

        mTvDetailTip.setText(tip);

        // 事件
        setActionButtons(R.string.detail_cancel_order, R.string.detail_police,
                R.string.ongoing_share_order, R.string.detail_help);
    }

    /**
     * 行驶中中显示的提示
     */
    public void showOnGoingTip() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);

        // Cancel is dropped here, so only police, share and help show and the fourth button is
        // hidden.
        setActionButtons(R.string.detail_police,
                R.string.ongoing_share_order, R.string.detail_help);
    }

    // 显示不包含取消订单的提示
    public void showTipWithoutCancel(String tip) {
        mTvDetailTip.setText(tip);
        // Same three buttons as showOnGoingTip, but with caller-supplied tip text.
        setActionButtons(R.string.detail_police,
                R.string.ongoing_share_order, R.string.detail_help);
    }

    /**
     * 设置司机信息
     */
    public void setDriverInfo2(DriverVO driver) {
        // A null driver is only logged, so the driver stored earlier and its bound views stay as
        // they were.
        if (driver == null) {
            Logger.e("max-->", "TaxiOnGoingHolder#setDriverInfo(): driverInfo == null");
            return;
        }

        // 保留司机信息
        this.driver = driver;

        // 绑定
        driverInfoHolder.bindDriver(driver);
    }

    /**
     * 设置行程进行中的按钮动作。最多只支持4个。
     */
    private void setActionButtons(int... actions) {
        // Walks all four buttons whatever the number of actions. For example, three actions make
        // btn0 to btn2 visible with those labels and set btn3 to GONE. Any action past the fourth
        // is ignored.
        for (int i = 0; i < 4; i++) {
            // 最多支持4个按钮
            TextView button = mOnGoingBtns.get(i);

            if (i < actions.length) {
                button.setVisibility(View.VISIBLE);
                button.setText(actions[i]);
            } else {
                // 不足4个，把剩余的隐藏掉，达到动态显示/隐藏控制
                button.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    @OnClick({R.id.iv_driver_info_call, R.id.iv_detail_locate,
            R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2,
            R.id.tv_detail_btn3})
    public void onEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_locate:
                listener.relocate();
                break;
            case R.id.iv_driver_info_call:
                // On anonymous-number orders the notice dialog appears only when the stored uuid
                // differs from this order's. Its callback is callDriver. If the uuid already
                // matches, the driver is called straight away.
                if (order.getIsVrPhoneNum() == 1) {
                    String idAnony = fragment.appUtils.getString("KEY_SHOW_ANONYMOUS_ORDER");
                    if (order.getUuid().equals(idAnony)) {
                        PhoneUtils.callPhone(fragment.getContext(), driver.getPhone());
                    } else {
                        AnonymousOrderDialog vrPhoneDialog = new AnonymousOrderDialog(fragment.getContext(), this::callDriver);
                        vrPhoneDialog.setCancelable(false);
                        vrPhoneDialog.show();
                        // Written right after the dialog is shown, so the next tap on this order
                        // calls directly. The key holds a single uuid, so opening another order
                        // and coming back shows the notice again.
                        fragment.appUtils.putString("KEY_SHOW_ANONYMOUS_ORDER", order.getUuid());
                    }
                } else {
                    PhoneUtils.callPhone(fragment.getContext(), driver.getPhone());
                }
                break;
            // 下面的按钮根据订单状态，显示不同的动作
            case R.id.tv_detail_btn0:
            // All four action buttons share this branch. Each tap is resolved by comparing the
            // button's label with the cancel, help, police and share strings, so the label set by
            // setActionButtons decides what the tap does.
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                // 根据点击事件进行相应的跳转
                String text = ((TextView) view).getText().toString();

                // 取消订单界面
                if (text.equals(fragment.getText(R.string.detail_cancel_order))) {
                    openCancelActivity();
                }
                // 帮助
                else if (text.equals(fragment.getText(R.string.detail_help))) {
                    // The help label only asks the presenter to refresh the order.
                    listener.refreshOrder();
                }
                // 报警
                else if (text.equals(fragment.getText(R.string.detail_police))) {
                    // Kept in the field so onPoliceDialogAction can close it through
                    // dismissPoliceDialog.
                    dialog = new PoliceDialog(fragment.getContext(), this::onPoliceDialogAction);
                    dialog.show();
                }
                // 分享
                else if (text.equals(fragment.getText(R.string.ongoing_share_order))
                        && ConfigManager.getInstance().getConfig() != null) {

                    // Runs only when ConfigManager has a config. The link is the configured share
                    // URL, then "?orderUuid=", then the uuid: share URL S and uuid U give
                    // S?orderUuid=U. The content string is filled with the order driver's plate
                    // number and actual name.
                    new ShareDialog(fragment.getContext()).init()
                            .setShareData(true,
                                    fragment.getContext().getString(R.string.share_title),
                                    fragment.getContext().getString(R.string.share_content_order,
                                            order.getDriver().getPlateNumber(), order.getDriver().getActualName()),
                                    ConfigManager.getInstance().getConfig().getShareUrl() + "?orderUuid=" + order.getUuid()
                            ).showDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * tv1 passes 1 to the presenter. tv2 passes 2 and also dials the fixed number 110. Either way,
     * and for any other view, the dialog is then closed.
     */
    private void onPoliceDialogAction(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                listener.selectPayType(1);
                break;
            case R.id.tv2:
                listener.selectPayType(2);
                PhoneUtils.callPhone(fragment.getContext(), "110");
                break;
        }
        dismissPoliceDialog();
    }

    private void callDriver() {
        PhoneUtils.callPhone(fragment.getContext(), driver.getPhone());
    }

    /**
     * Clearing the field after dismissing turns a repeat call into a no-op.
     */
    private void dismissPoliceDialog() {
        if (dialog == null) {
            return;
        }

        dialog.dismiss();
        dialog = null;
    }

    /**
     * 填写原因取消订单的对话框
     */
    private void showCancelOrderDialog() {
        // The dialog's cancel button calls the driver and its confirm button opens the
        // cancel-reason screen. Each callback closes the dialog after acting.
        new ConfirmDialog(
                fragment.getContext(),
                getStringById(R.string.dialog_cancel_order_title),
                getStringById(R.string.dialog_cancel_order_content_come_over),
                getStringById(R.string.cancel_contract_driver),
                getStringById(R.string.cancel_order_confirm))
                .setCancelListener(this::onContactDriverConfirmed)
                .setConfirmListener(this::onCancelReasonConfirmed)
                .show();
    }

    /**
     * 确认取消订单中的 联系司机
     *
     * @param confirmDialog confirmDialog
     */
    private void onContactDriverConfirmed(BaseDialog confirmDialog) {
        // 电话
        PhoneUtils.callPhone(fragment.getContext(), driver.getPhone());
        confirmDialog.dismissDialog();
    }

    /**
     * 确认取消订单中的 原因选择
     *
     * @param confirmDialog confirmDialog
     */
    private void onCancelReasonConfirmed(BaseDialog confirmDialog) {
        CancelOrderReasonActivity.start(
                fragment.getContext(),
                order.getUuid(),
                order.getSubStatus()
        );
        confirmDialog.dismissDialog();
    }

    private void openCancelActivity() {
        // Opens the cancel screen with a fixed business id string plus the order's uuid and
        // sub-status.
        CancelActivity.start(fragment.getContext(), "ENTBUSINESS100000000000000000001", order.getUuid(),
                order.getSubStatus());
    }

    /**
     * 按唯一id获取字符串
     */
    private String getStringById(int id) {
        return fragment.getContext().getString(id);
    }

    public void setVisible(boolean visible) {
        // GONE also removes the block from layout, so it takes up no space while hidden.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOrder(OrderVO order) {
        this.order = order;
    }
}
