/*
 * Shows the invoice home screen. On attach it builds the Dagger component to obtain a presenter.
 * On each resume it calls presenter.hideLoadingView, which starts a passenger-info fetch, and on
 * pause it calls onCancel2. The fetched PassengerEntity is kept; it drives the invoiceable-balance
 * label and is passed on when trip-based or amount-based invoicing is opened. Taps on the option
 * rows do nothing until that entity has arrived. The head view's right action opens the invoice
 * rules page.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.wallet.invoice.historyinvoice.HistoryInvoiceActivity;
import anda.travel.passenger.module.wallet.invoice.moneyinvoice.MoneyInvoiceActivity;
import anda.travel.passenger.module.wallet.invoice.routeinvoice.RouteInvoiceActivity;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class InvoiceFragment extends BaseFragment implements InvoiceContract.View2 {
    @Inject
    InvoicePresenter presenter;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Stays null until the first successful fetch; onViewClicked checks it before navigating.
     */
    private PassengerEntity passengerEntity;


    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.ll_invoice_by_money)
    LinearLayout llInvoiceByMoney;
    @BindView(R.id.ll_invoice_by_trip)
    LinearLayout llInvoiceByTrip;
    @BindView(R.id.ll_invoice_history)
    LinearLayout llInvoiceHistory;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_max_invoice_money)
    TextView tvMaxInvoiceMoney;


    public static InvoiceFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceFragment fragment = new InvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invoice, container, false);
        // Binding must come before initHeadView, because headView is only filled in by
        // ButterKnife.
        unbinder = ButterKnife.bind(this, rootView);
        initHeadView();
        return rootView;
    }

    private void initHeadView() {
        headView.setOnRightClickListener(this::openInvoiceRule);
    }

    private void openInvoiceRule() {
        // The rules page type is HelpTopic.INVOICE_RULE, and the base URL is read from
        // ConfigManager's current config at click time.
        H5Activity.startWithType(getContext(), HelpTopic.INVOICE_RULE, ConfigManager.getInstance().getConfig().getH5Url());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs in onAttach, before onCreateView and onResume, so presenter is set before
        // its first use. Every attach builds a new component, and with it a new presenter bound to
        // this fragment as its view.
        DaggerInvoiceComponent.builder()
                .setApplicationComponent(Application.getAppComponent())
                .setInvoiceModule(new InvoiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new fetch, so the balance is read again after the user returns from
        // one of the invoicing screens.
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the fetch started in onResume; the presenter's onCancel2 only delegates to
        // BasePresenter.
        presenter.onCancel2();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings set in onCreateView, so the view fields become null and
        // the row click listeners are removed.
        unbinder.unbind();
    }

    @Override
    public void showInvoiceInfo(PassengerEntity passengerEntity) {
        this.passengerEntity = passengerEntity;
        // Formats the invoiceable balance with MoneyUtils and appends "元" with a text size of 13
        // set through SpanTextBuilder. The entity is stored first, so the option rows work once
        // this has run.
        SpanTextBuilder.create(MoneyUtils.formatMoney(passengerEntity.getInvoiceBalance()) + "")
                .append("元")
                .textSize(13, getContext())
                .into(tvMaxInvoiceMoney);
    }

    @OnClick({R.id.ll_invoice_by_trip, R.id.ll_invoice_by_money, R.id.ll_invoice_history})
    public void onViewClicked(View view) {
        // Ignores taps made before the first fetch succeeds, so no screen is opened without
        // passenger data.
        if (passengerEntity == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_invoice_by_trip:
                // Trip and amount invoicing both receive the stored passenger entity; the history
                // screen needs only a context.
                RouteInvoiceActivity.start(getContext(), passengerEntity);
                break;
            case R.id.ll_invoice_by_money:
                MoneyInvoiceActivity.start(getActivity(), passengerEntity);
                break;
            case R.id.ll_invoice_history:
                HistoryInvoiceActivity.start(getActivity());
                break;
        }
    }
}
