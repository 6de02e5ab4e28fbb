/*
 * Recharge screen: the user picks a preset amount from a three-column grid or types one, picks a
 * pay type from a list, and taps the pay button. The presenter is injected in onAttach, before
 * onCreateView uses it, and calls back into the View2 methods to replace the amount list, the pay
 * types and the bank card. On a tap, checkInput settles selectedMoney, taking the typed amount
 * first and otherwise the preset in selectedRecharge. The selected pay item then routes to the
 * presenter's WeChat or Alipay call or to a bank-card screen.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.PaymentMethod;
import anda.travel.passenger.data.entity.BankCardPayEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.event.Entry;
import anda.travel.passenger.module.bankcard.code.CardCodeActivity;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.vo.BankCardPayVO;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.passenger.module.wallet.recharge.adapter.PayTypeAdapter;
import anda.travel.passenger.module.wallet.recharge.adapter.RechargeAdapter;
import anda.travel.utils.MoneyUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RechargeFragment extends BaseFragment implements RechargeContract.View2 {

    @Inject
    RechargePresenter presenter;

    public static RechargeFragment newInstance() {
        Bundle args = new Bundle();
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.edit_money)
    EditText editMoney;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.payRecyclerView)
    RecyclerView payRecyclerView;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;

    private RechargeAdapter moneyAdapter;
    private PayTypeAdapter payAdapter;

    //所选择的充值金额
    private float selectedRecharge = -1.0f;
    //提交支付使用的金额
    private float selectedMoney;
    private PaymentMethod selectedPayType;
    private boolean hasBankCard;
    private BankCardVO bankCard;
    Unbinder unbinder;

    //支付方式项
    private List<PayItem> payItems = new ArrayList<>();

    //对应的支付项
    public class PayItem {
        public int iconRes;
        public String name;
        public PaymentMethod payType;

        PayItem(int iconRes, String name, PaymentMethod payType) {
            this.iconRes = iconRes;
            this.name = name;
            this.payType = payType;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recharge, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initMoneyView();
        // This registration is undone in onDestroyView, which keeps the two calls paired across
        // view recreation.
        presenter.registerEventBus();
        return rootView;
    }

    private void initMoneyView() {
        moneyAdapter = new RechargeAdapter(getContext());
        // Three columns, so the six preset amounts fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(this::onMoneySelected);

        editMoney.clearFocus();
        //设置输入框自动调节优惠信息
        editMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears the grid highlight and resets the button label, so a typed
                // amount visually replaces the preset. afterTextChanged restores the credited
                // amount if text remains.
                moneyAdapter.setSelectedPosition(-1);
                tvBtnPay.setText("支付");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Drops a second character typed after a leading zero, so "05" becomes "0".
                // setText re-enters this watcher, but with one character the condition no longer
                // holds, so it does not loop.
                if (s.toString().length() == 2 && s.toString().startsWith("0")) {
                    editMoney.setText(s.subSequence(0, 1));
                    editMoney.setSelection(s.subSequence(0, 1).length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label shows the credited amount that the adapter computes for the typed
                // value, parsed with Float.valueOf from the field's current text.
                if (!s.toString().isEmpty()){
                    tvBtnPay.setText("支付(到账" + moneyAdapter.formatBonusAmount(Float.valueOf(editMoney.getText().toString())) + "元)");
                }
            }
        });

        //初始化数据
        ArrayList<RechargeEntity> data = new ArrayList<>();
        // Six local presets from 100 to 5000, shown until showMoneyList replaces them with a list
        // of at least six entries.
        RechargeEntity entity = new RechargeEntity("", "100", 100, 0, 0, 0, 1);
        RechargeEntity entity1 = new RechargeEntity("", "300", 300, 0, 0, 0, 1);
        RechargeEntity entity2 = new RechargeEntity("", "500", 500, 0, 0, 0, 1);
        RechargeEntity entity3 = new RechargeEntity("", "1000", 1000, 0, 0, 0, 1);
        RechargeEntity entity4 = new RechargeEntity("", "3000", 3000, 0, 0, 0, 1);
        RechargeEntity entity5 = new RechargeEntity("", "5000", 5000, 0, 0, 0, 1);
        data.add(entity);
        data.add(entity1);
        data.add(entity2);
        data.add(entity3);
        data.add(entity4);
        data.add(entity5);
        moneyAdapter.setAll(data);
        RechargeEntity e = data.get(0);
        presenter.loadPayInfo();
        // The first preset starts selected and its recharge amount goes into selectedRecharge, so
        // pressing pay without touching anything uses it. The label shows its recharge plus gift
        // amounts.
        moneyAdapter.setSelectedPosition(0);
        tvBtnPay.setText("支付(到账" + MoneyUtils.formatAmount(e.getMoneyGift() + e.getMoneyRchg()) + "元)");
        selectedRecharge = e.getMoneyRchg();

        initPayView();
    }

    /**
     * 选中金额
     */
    private void onMoneySelected(int position, View view, RechargeEntity chargingStandardOrder) {
        // Same steps as the initial selection, applied to a tapped grid cell; selectedRecharge
        // keeps the last tapped value.
        presenter.loadPayInfo();
        moneyAdapter.setSelectedPosition(position);
        tvBtnPay.setText("支付(到账" + MoneyUtils.formatAmount(chargingStandardOrder.getMoneyGift() + chargingStandardOrder.getMoneyRchg()) + "元)");
        selectedRecharge = chargingStandardOrder.getMoneyRchg();
    }

    private void initPayView() {
        // The default pay types are shown until showPayTypes supplies another list.
        payTypes.addAll(PayTypeEntity.getDefaultList());
        buildPayItems(payTypes);
        payAdapter = new PayTypeAdapter(getContext(), payItems);
        if (payTypes.size() > 0) {
            payAdapter.setSelectedPosition(0);
        }
        payRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        payAdapter = new PayTypeAdapter(getContext(), payItems);
        payRecyclerView.setAdapter(payAdapter);
        payAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position, View view, Object viewModel) {
                selectPayItem(position, view, (PayItem) viewModel);
            }

            public void selectPayItem(int position, View view, PayItem item) {
                // A tap records the pay type and moves the highlight; onViewClicked reads the type
                // again from the highlighted position.
                selectedPayType = item.payType;
                payAdapter.setSelectedPosition(position);
                payAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because onCreateView calls the presenter at
        // once. The module hands this fragment to the graph as the View2.
        DaggerRechargeComponent.builder()
                .appComponent(Application.getAppComponent())
                .rechargeModule(new RechargeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterEventBus();
        // Unbinding nulls the bound view fields, so no view access may follow this call until
        // onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new Entry(101, null));
    }

    @OnClick({R.id.tv_btn_pay})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_pay) {
            if (checkInput()) {
                //根据选择的支付类型去充值
                if (payItems.get(payAdapter.getSelectedPosition()) == null) {
                    return;
                }
                // The pay type is taken from the adapter's highlighted position, so the highlight
                // decides the route.
                selectedPayType = payItems.get(payAdapter.getSelectedPosition()).payType;
                switch (selectedPayType) {
                    case WECHAT_PAY://微信支付
                        // The amount is sent as float text, so a preset of 100 becomes "100.0".
                        presenter.payWechat(selectedMoney + "");
                        break;
                    case BANK_PAY://银行卡支付
                        // If the pay-type data gave a bank card uuid, the code-entry screen opens
                        // with that uuid, the amount text and the card's mobile. Without one, the
                        // user is sent to the screen for adding a card.
                        if (bankCardUuid != null && !TextUtils.isEmpty(bankCardUuid)) {
                            CardCodeActivity.start(getContext(), new BankCardPayVO(bankCardUuid, "" + selectedMoney, bankMobile));
                        } else {
                            CardInputActivity.start(getContext());
                        }
                        break;
                    case ALI_PAY://支付宝支付
                        presenter.payAlipay(selectedMoney + "");
                        break;
                    // Pay types other than WeChat, bank card and Alipay, such as balance or
                    // kinship, land here and only show a toast.
                    default:
                        showToast("请选择支付方式");
                        break;
                }
            }
        }
    }

    //检查输入是否有效
    private boolean checkInput() {
        // A typed amount takes priority over the grid selection.
        String value = editMoney.getText().toString();
        if (!value.isEmpty()) {
            // Typed amounts must be whole yuan from 1 to 5000 inclusive. For example, 0 and 5001
            // are refused with a toast, while 500 sets selectedMoney to 500.0.
            if (Integer.valueOf(value) < 1) {//最少1元
                showToast("单笔最低充值1元");
                return false;
            }
            if (Integer.valueOf(value) > 5000) {//最高5000元
                showToast("单笔最高充值5000元");
                return false;
            }
            selectedMoney = Integer.valueOf(value);
            return true;
        } else if (selectedRecharge != -1) {
            // With no text, the last preset is used; -1 is the initial value meaning that none was
            // ever chosen.
            selectedMoney = selectedRecharge;
            return true;
        } else {
            showToast("请选择充值金额");
            return false;
        }
    }

    @Override
    public void showMoneyList(List<RechargeEntity> moneyList) {
        // Lists with fewer than six entries are ignored and the current presets stay. A longer
        // list replaces them and selects its first entry, as at startup.
        if (moneyList == null || moneyList.size() < 6) {
            return;
        }
        moneyAdapter.setAll(moneyList);
        RechargeEntity e = moneyList.get(0);
        presenter.loadPayInfo();
        moneyAdapter.setSelectedPosition(0);
        tvBtnPay.setText("支付(到账" + MoneyUtils.formatAmount(e.getMoneyGift() + e.getMoneyRchg()) + "元)");
        selectedRecharge = e.getMoneyRchg();
    }

    @Override
    public void clearMoney() {
        editMoney.setText("");
    }

    @Override
    public void showRechargeSuccess() {
        showToast(R.string.recharge_success);
        getActivity().finish();
    }

    @Override
    public void showBankCards(List<BankCardVO> bankCards) {
        // Any call marks a card as present, even with an empty list; only a non-empty list
        // replaces the stored card.
        hasBankCard = true;
        if (bankCards != null && bankCards.size() > 0) {
            bankCard = bankCards.get(0);
        }
    }

    @Override
    public void clearBankCard() {
        hasBankCard = false;
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    List<PayTypeEntity> payTypes = new ArrayList<>();

    @Override
    public void showPayTypes(List<PayTypeEntity> list) {
        if (payItems == null) {
            payItems = new ArrayList<>();
        }
        // Clears first so that the new pay types replace the defaults instead of being appended; a
        // null list leaves no pay items.
        payItems.clear();
        if (list == null) {
            return;
        }
        buildPayItems(list);
        payAdapter.setAll(payItems);
        payAdapter.notifyDataSetChanged();
    }

    /**
     * Items are matched by substrings of the display name in a fixed order: kinship, balance,
     * WeChat, Alipay, then bank card, and the first match wins. Empty names and names that match
     * none are skipped, so adapter positions count only the kept items.
     */
    private void buildPayItems(List<PayTypeEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getPayType();
            if (!TextUtils.isEmpty(name)) {
                if (name.contains("亲情")) {
                    payItems.add(new PayItem(R.drawable.zhifu_icon_qinqingzhanghu, name, PaymentMethod.KINSHIP_PAY));
                } else if (name.contains("余额")) {
                    payItems.add(new PayItem(R.drawable.zhifu_icon_yuer, name, PaymentMethod.BALANCE_PAY));
                } else if (name.contains("微信")) {
                    payItems.add(new PayItem(R.drawable.zhifu_icon_weixin, name, PaymentMethod.WECHAT_PAY));
                } else if (name.contains("支付宝")) {
                    payItems.add(new PayItem(R.drawable.zhifu_icon_zhifubao, name, PaymentMethod.ALI_PAY));
                } else if (name.contains("银行卡")) {
                    payItems.add(new PayItem(R.drawable.zhifu_icon_xinyongka, name, PaymentMethod.BANK_PAY));
                    // The bank-card entry's data field carries the card to pay with. Its uuid and
                    // mobile are kept for onViewClicked and overwrite the values from any earlier
                    // bank entry.
                    BankCardPayEntity padInfo = parseBankCard(list.get(i).getData());
                    if (padInfo != null) {
                        bankMobile = padInfo.getMobile();
                        bankCardUuid = padInfo.getUuid();
                    }
                }
            }
        }
    }

    private String bankMobile;
    private String bankCardUuid;

    /**
     * Returns the first card of a JSON array. It returns an empty BankCardPayEntity when the text
     * is empty, cannot be parsed as cards, or holds none, so parse exceptions do not escape.
     */
    private BankCardPayEntity parseBankCard(String data) {
        if (TextUtils.isEmpty(data)) {
            return new BankCardPayEntity();
        }
        try {
            List<BankCardPayEntity> padItems = JSON.parseArray(data, BankCardPayEntity.class);
            if (padItems == null || padItems.size() == 0) {
                return new BankCardPayEntity();
            } else {
                return padItems.get(0);
            }
        } catch (Exception e) {
            return new BankCardPayEntity();
        }
    }

    @Override
    public void showLoading(int type) {
    }

    @Override
    public void hideLoading() {
    }

}
