/*
 * Wallet screen showing balance, coupons, recharge and a corporate account, with links to related
 * screens. onAttach injects the presenter and AppSettings before onCreateView runs, so updateViews
 * can already read the red-dot flag. updateViews sets entry visibility from system and app config
 * and picks the coupon icon. showWalletInfo, called through the view contract, fills the numbers
 * and stores the passenger that the business account click later reads. The coupon click clears
 * the new-coupon flag and swaps the icon back.
 */
package anda.travel.passenger.module.wallet;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.bankcard.list.CardListActivity;
import anda.travel.passenger.module.businessaccount.BusinessAccountActivity;
import anda.travel.passenger.module.coupon.CouponActivity;
import anda.travel.passenger.module.kinship.list.KinshipListActivity;
import anda.travel.passenger.module.wallet.balance.BalanceDetailActivity;
import anda.travel.passenger.module.wallet.invoice.InvoiceActivity;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.utils.AppSettings;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class WalletFragment extends BaseFragment implements WalletContract.WalletContractView {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_see_detail)
    TextView tvSeeDetail;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.recharge_layout)
    LinearLayout rechargeLayout;

    /**
     * Filled by injection in onAttach.
     */
    @Inject
    WalletPresenter presenter;

    Unbinder unbinder;
    @BindView(R.id.unable_money)
    TextView unableMoney;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView belongs to the base class and is stored there before binding.
        rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Runs after binding because every view it touches is bound by ButterKnife.
        updateViews();
        return rootView;
    }

    private void updateViews() {
        // The recharge section is shown only when the system config flag is exactly 1; any other
        // value hides it.
        if (SysConfigManager.getInstance().getSysConfig().getRchgInlet() == 1) {
            rechargeLayout.setVisibility(View.VISIBLE);
        } else {
            rechargeLayout.setVisibility(View.GONE);
        }
        // Without an app config, the card and kinship entries and the coupon icon stay as the
        // layout defines them.
        if (ConfigManager.getInstance().getConfig() == null) return;
        // Exact, case-sensitive match, so a null switch or any value other than "true" hides the
        // entry.
        if ("true".equals(ConfigManager.getInstance().getConfig().getCardSwitch())) {
            tvCard.setVisibility(View.VISIBLE);
        } else {
            tvCard.setVisibility(View.GONE);
        }

        if ("true".equals(ConfigManager.getInstance().getConfig().getKinshipSwitch())) {
            tvKinship.setVisibility(View.VISIBLE);
        } else {
            tvKinship.setVisibility(View.GONE);
        }

        // A stored MSG_NEW_COUPON flag selects the highlighted coupon icon; otherwise the normal
        // wallet coupon icon is used.
        if (redDotManager.getBoolean("MSG_NEW_COUPON")) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.celan_duihuanquan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //必须设置图片大小，否则不显示
            tvCoupon.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.qianbao_youhuiquan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //必须设置图片大小，否则不显示
            tvCoupon.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens here, before any view is created, so presenter and redDotManager are
        // non-null by the time onCreateView uses them.
        DaggerWalletComponent.builder()
                .appComponent(Application.getAppComponent())
                .walletModule(new WalletModule(this))
                .build().inject(this);
    }

    /**
     * Empty arguments bundle; the fragment takes no parameters.
     */
    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every listed id routes here through the ViewBinding listeners, and the switch sends each one
     * to its screen.
     */
    @OnClick({R.id.tv_see_detail, R.id.ll_coupon, R.id.tv_card, R.id.tv_kinship, R.id.tv_recharge, R.id.ll_invoice, R.id.rl_business_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                RechargeActivity.start(getContext());
                break;
            case R.id.tv_card:
                CardListActivity.start(getContext());
                break;
            case R.id.tv_see_detail:
                BalanceDetailActivity.start(getContext());
                break;
            case R.id.ll_coupon:
                CouponActivity.start(getContext());
                // Clearing the flag and resetting the icon right away means the highlight is not
                // shown again when the user returns.
                if (redDotManager.getBoolean("MSG_NEW_COUPON")) {
                    redDotManager.putBoolean("MSG_NEW_COUPON", false);

                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.qianbao_youhuiquan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //必须设置图片大小，否则不显示
                    tvCoupon.setCompoundDrawables(drawable, null, null, null);
                }

                break;
            case R.id.tv_kinship:
                KinshipListActivity.start(getContext());
                break;
            case R.id.ll_invoice:
                InvoiceActivity.start(getContext());
                break;
            case R.id.rl_business_account:
                // Relies on passenger having been set by showWalletInfo; the row is shown by that
                // method only when the corporate status is 1.
                BusinessAccountActivity.start(getContext(), passenger.getEntCorporateName(),
                        passenger.getCoporateBalance(), passenger.getCoporateTotalBalance());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the presenter's work is stopped while the screen is not in
        // front.
        presenter.onCancel2();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings to match the bind done in onCreateView.
        unbinder.unbind();
    }

    @BindView(R.id.tv_kinship)
    TextView tvKinship;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_invoice)
    View llInvoice;
    /**
     * Also used as the store for the MSG_NEW_COUPON red-dot flag.
     */
    @Inject
    AppSettings redDotManager;

    /**
     * Most recent passenger given to showWalletInfo; null until then.
     */
    private PassengerEntity passenger;

    @Override
    public void showWalletInfo(PassengerEntity passengerEntity) {
        passenger = passengerEntity;
        // Formatted balance followed by a smaller 13-sized "元" suffix.
        SpanTextBuilder.create(MoneyUtils.format(passengerEntity.getBalance()))
                .append("元").size(13, getContext())
                .into(tvBalance);
        tvCouponCount.setText(passengerEntity.getCouponNum() + "张");

        StringBuilder builder = new StringBuilder();
        builder.append("充值");

        // For example, a recharge value of "abc" gives "充值  (abc)"; an empty or null value leaves
        // just "充值".
        if (!TextUtils.isEmpty(passengerEntity.getRecharge())) {
            builder.append("  (" + passengerEntity.getRecharge() + ")");
        }
        tvRecharge.setText(builder.toString());

        // Only makes the row visible; any other status leaves it as the layout sets it. A balance
        // of -1 means no limit and shows "无限制", any other value is shown followed by "元".
        if (passengerEntity.getCoporateStatus() == 1) {
            mRlBusinessAccount.setVisibility(View.VISIBLE);
            mTvBusinessAccount.setText(passengerEntity.getCoporateBalance()
                    == -1 ? "无限制" : passengerEntity.getCoporateBalance() + "元");
        }
        // Boxed value, so null is checked first; the row is made visible only for amounts above
        // zero and is never hidden again here.
        if (passengerEntity.getUnuseBalance() != null && passengerEntity.getUnuseBalance() > 0) {
            unableMoney.setVisibility(View.VISIBLE);
            unableMoney.setText(String.format(getString(R.string.frozen_money), String.valueOf(passengerEntity.getUnuseBalance())));

        }
    }

    @BindView(R.id.tv_business_account)
    TextView mTvBusinessAccount;
    @BindView(R.id.rl_business_account)
    RelativeLayout mRlBusinessAccount;
}
