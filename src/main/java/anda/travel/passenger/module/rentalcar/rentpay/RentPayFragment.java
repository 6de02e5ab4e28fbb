/*
 * Shows the rental deposit payment screen and relays the user's choices to the presenter. Loading
 * runs as a chain. onCreateView asks for pay types, showPayTypes reads the order UUIDs and asks
 * for the descriptive copy, showRentWords asks for pay info, and showPayInfo starts the countdown
 * and shows the amount. The selected pay type string decides which payment call the pay button
 * makes. Pausing cancels the presenter's work, and later resumes reload pay info, which restarts
 * the countdown.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RentPayInfoEntity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.module.rentalcar.RentCarActivity;
import anda.travel.passenger.module.rentalcar.orderdetail.RentCarOrderDetailActivity;
import anda.travel.passenger.module.rentalcar.rentpay.adapter.PayTypeAdapter;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog3;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.utils.TimeUtils;
import anda.travel.view.dialog.BaseDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

public class RentPayFragment extends BaseFragment implements RentPayContract.RentPayView {

    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.re_pay_list)
    RecyclerView rePayList;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.img_head_left)
    ImageView imageHeadLeft;

    private String orderUuid;
    private String rentCarResourceUuid;
    /**
     * Display name of the selected pay type; it stays null until pay types load, and while null
     * the pay button does nothing.
     */
    private String payType;
    private RentPayInfoEntity payInfo;

    /**
     * Lets onResume skip the first resume, because onCreateView has already started the load
     * chain.
     */
    private boolean firstResume = true;

    private BaseDialog timeoutDialog;
    private Dialog dialog;
    Unbinder unbinder;

    @Inject
    RentPayPresenterImpl presenter;

    /**
     * Stores both UUIDs as arguments so they survive fragment recreation; showPayTypes reads them
     * back.
     */
    public static RentPayFragment newInstance(String orderUuid, String rentCarResourceUuid) {
        Bundle arguments = new Bundle();
        RentPayFragment fragment = new RentPayFragment();
        arguments.putSerializable("uuid", orderUuid);
        arguments.putSerializable("rentCarResourceUuid", rentCarResourceUuid);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rent_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers before loading so pay events arrive for as long as the view exists;
        // onDestroyView unregisters.
        presenter.registerEventBus();
        presenter.loadPayTypes();
        return view;
    }


    /**
     * 支付金额
     */
    private void showPayMoney(double cost) {
        // Draws the formatted amount at size 40 and the 元 suffix at size 13, both in the primary
        // text colour.
        SpanTextBuilder.from(MoneyUtils.format(cost))
                .size(40, getContext())
                .color(ContextCompat.getColor(getContext(), R.color.text_primary))
                .append("元")
                .size(13, getContext())
                .color(ContextCompat.getColor(getContext(), R.color.text_primary))
                .into(tvPayMoney);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a fresh component with this fragment as the view, so the presenter is injected
        // before onCreateView uses it.
        DaggerRentPayComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .module(new RentPayModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the presenter's pending requests and the countdown while the screen is not
        // visible.
        presenter.onCancel2();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.unregisterEventBus();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            // Reloads pay info, which restarts the countdown from freshly loaded remaining time,
            // since pausing cleared the old ticker.
            presenter.onResume();
        }
    }


    @OnClick({R.id.img_head_left, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                showExitDialog();
                break;
            case R.id.tv_pay:
                // Nothing happens until a pay type has been chosen or preselected.
                if (payType == null) {
                    break;
                }
                // Matched by substring of the display name, checking balance, then Alipay, then
                // WeChat; a name that matches none does nothing.
                if (payType.contains("余额")) {//余额支付
                    presenter.payByBalance(orderUuid);
                } else if (payType.contains("支付宝")) {
                    presenter.payByAlipay(orderUuid);
                } else if (payType.contains("微信")) {
                    presenter.payByWechat(orderUuid);
                }
                break;
        }
    }

    /**
     * 展示退出提示框
     */
    private void showExitDialog() {
        // Dismisses any earlier dialog so repeated taps never stack two confirms.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new ConfirmDialog(getContext(), "提示", "若未能按时支付，则订单将取消，确认暂不支付吗？", "取消", "我知道了")
                .setCancelListener(BaseDialog::dismissDialog)
                .setConfirmListener(this::finishActivity);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void finishActivity(BaseDialog baseDialog1) {
        getActivity().finish();
    }

    /**
     * 展示支付类型，默认选择第一项
     */
    @Override
    public void showPayTypes(List<PayTypeEntity> payTypes) {
        final PayTypeAdapter adapter = new PayTypeAdapter(getContext());
        rePayList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setData(payTypes);
        // Expects a non-empty list; the first type is preselected so the pay button works without
        // a tap.
        payType = payTypes.get(0).getPayType();
        rePayList.setAdapter(adapter);

        // A row tap updates both the stored pay type and the adapter's highlighted position.
        adapter.setOnItemChildClickListener(R.id.lay_item, (position, view, model) -> {
            payType = model.getPayType();
            adapter.setSelectedPosition(position);
        });

        // The UUIDs are read here, not at creation, so payments and the detail screens depend on
        // this method having run.
        orderUuid = getArguments().getString("uuid");
        rentCarResourceUuid = getArguments().getString("rentCarResourceUuid");

        //加载租车文字说明
        presenter.loadRentWords();
    }

    /**
     * 显示支付倒计时，超时将取消预约
     */
    @Override
    public void showCountdown(long count) {
        SpanTextBuilder.from("请在")
                .color(ContextCompat.getColor(getContext(), R.color.text_aid_primary))
                .size(12, getContext())
                .append(TimeUtils.formatCountdown(count))
                .color(ContextCompat.getColor(getContext(), R.color.accent_color))
                .size(12, getContext())
                .append("内支付预约金,超时将取消预约")
                .color(ContextCompat.getColor(getContext(), R.color.text_aid_primary))
                .size(12, getContext())
                .into(tvCancelTime);
    }

    @Override
    public void showTimeoutDialog() {
        timeoutDialog = new ConfirmDialog3(getContext(), "提示", "未能及时支付，订单已取消。", "确定")
                .setConfirmListener(this::onTimeoutConfirmed);
        // Cannot be dismissed by back or an outside touch, so the confirm button is the only way
        // out.
        timeoutDialog.setDialogCancelable(false);
        timeoutDialog.show();
    }

    private void onTimeoutConfirmed(BaseDialog baseDialog) {
        // Opens the rental car screen, then closes the dialog and this screen.
        RentCarActivity.start(getContext());
        baseDialog.dismissDialog();
        getActivity().finish();
    }

    /**
     * 打开订单详情页面
     */
    @Override
    public void openOrderDetail() {
        RentCarOrderDetailActivity.start(getContext(), orderUuid,rentCarResourceUuid);
        getActivity().finish();
    }

    /**
     * 展示支付信息
     */
    @Override
    public void showPayInfo(RentPayInfoEntity data) {
        payInfo = data;
        // time is the remaining payment window handed to the countdown, and subscription is the
        // amount shown as due.
        presenter.startCountdown(data.getTime());
        showPayMoney(data.getSubscription());
    }

    /**
     * 显示描述性文字
     */
    @Override
    public void showRentWords(List<RentWordEntity> data) {
        // Pay info loads only after this copy arrives, so a failed copy request stops the chain
        // before the countdown starts.
        for (RentWordEntity rentWordEntity : data) {
            int type = rentWordEntity.getExplainType();
            // Only entries with explain type 3 set the explain text; if several match the last
            // wins, and if none match the text is left unchanged.
            if (type == 3) {
                explain.setText(rentWordEntity.getContent());
            }
        }

        //加载支付信息
        presenter.loadPayInfo(orderUuid);
    }


    @Override
    public void openOrderDetailAfterPay() {
        //打开租车订单详情页
        RentCarOrderDetailActivity.start(getContext(), orderUuid,rentCarResourceUuid);
        // Finishing removes the payment screen so going back from details does not return to it.
        getActivity().finish();
    }

    @Override
    public void registerNetworkReceiver() {
        // Pay event code 3 lands here and simply closes the screen.
        getActivity().finish();
    }

    /**
     * Pay event code 2 lands here and changes nothing on screen.
     */
    @Override
    public void onPayUpdated() {
    }

    /**
     * 按下返回键时显示退出提示框
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the down action opens the dialog and is consumed; the up action and every
                // other key return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    showExitDialog();
                    return true;
                }
        }
        return false;
    }
}
