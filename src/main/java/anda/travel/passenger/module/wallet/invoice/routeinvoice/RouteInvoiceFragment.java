/*
 * Shows the trips the passenger can invoice, lets them tick trips up to their invoice balance, and
 * passes the chosen ones to InvoiceInfoActivity. onAttach injects the presenter, and onCreateView
 * binds views, builds the adapter and listeners, then requests page one. The presenter answers
 * through showInvoices and appendInvoices. Every selection change rereads the total from the
 * adapter and refreshes the total label, the next button and the select-all box.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.wallet.invoice.invoiceinfo.InvoiceInfoActivity;
import anda.travel.passenger.module.wallet.invoice.routeinvoice.adapter.RouteInvoiceAdapter;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 可开发票行程列表
 */

public class RouteInvoiceFragment extends BaseFragment implements RouteInvoiceContract.View2{

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_total_invoice_money)
    TextView tvTotalInvoiceMoney;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Set in onAttach, so it is ready before onCreateView calls loadFirstPage.
     */
    @Inject
    RouteInvoicePresenter presenter;
    @BindView(R.id.tv_statement)
    TextView tvStatement;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    private PassengerEntity passenger;
    /**
     * False until the first showInvoices; later calls come from refreshes and must drop the old
     * selection.
     */
    private boolean loaded;
    private RouteInvoiceAdapter adapter;
    /**
     * Upper limit for the selected total, taken from the passenger. It stays 0 when no passenger
     * was passed, so then any positive total exceeds it.
     */
    private double invoiceBalance;

    /**
     * Defaults used when the system config leaves the free-shipping or minimum amount unset.
     */
    private double freeShippingAmount = 300.0;
    private double lowestAmount = 50.0;

    public static RouteInvoiceFragment newInstance(PassengerEntity passenger) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_PASSENGER_ENTITY", passenger);
        RouteInvoiceFragment fragment = new RouteInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before setup because registerNetworkReceiver and initRefreshView use
        // them. Loading starts last so that showInvoices finds the adapter in place.
        rootView = inflater.inflate(R.layout.fragment_route_invoice, container, false);

        passenger = (PassengerEntity) getArguments().getSerializable("KEY_PASSENGER_ENTITY");

        if(passenger != null){
            invoiceBalance = passenger.getInvoiceBalance();
        }

        ButterKnife.bind(this, rootView);

        registerNetworkReceiver();

        initRefreshView();

        presenter.loadFirstPage();
        return rootView;
    }


    /**
     * Wires the header's right button to the invoice rules page, reads the two thresholds, builds
     * the adapter and hooks up item and select-all clicks.
     */
    private void registerNetworkReceiver() {

        headView.setOnRightClickListener(this::showInvoiceRule);

        if(SysConfigManager.getInstance().getSysConfig().getFreeShippingAmount() != null){
            // Double.valueOf throws NumberFormatException on a non-numeric config string; "300"
            // becomes 300.0.
            freeShippingAmount = Double.valueOf(SysConfigManager.getInstance().getSysConfig().getFreeShippingAmount());
        }

        if(SysConfigManager.getInstance().getSysConfig().getLowestAmount() != null){
            lowestAmount = Double.valueOf(SysConfigManager.getInstance().getSysConfig().getLowestAmount());
        }

        // The doubles are concatenated as they are, so the defaults read "￥50.0" and "￥300.0".
        tvStatement.setText("￥" + lowestAmount +  "起开票，￥" + freeShippingAmount +  "起包邮");

        adapter = new RouteInvoiceAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
        adapter.setOnItemCheckListener(this::onItemCheckChanged);
        cbSelectAll.setOnClickListener(this::onSelectAllClicked);
    }

    private void showInvoiceRule(){
        H5Activity.startWithType(getContext(), HelpTopic.INVOICE_RULE, ConfigManager.getInstance().getConfig().getInvoiceRuleUrl());
    }

    private void onItemCheckChanged(int position, View view, OrderInvoiceEntity orderInvoiceEntity) {
        // toggle the item; undo the toggle if the new selection exceeds the invoice balance
        adapter.getCheckedStates().put(position, !adapter.getCheckedStates().get(position));
        // With a balance of 100, 80 already ticked and a 30 trip tapped, the total of 110 exceeds
        // the balance, so the tick is undone and the method returns before any refresh. Unticking
        // is never rejected.
        if(exceedsLimit(adapter.getTotalFare()) && adapter.getCheckedStates().get(position)){
            showToast("已超出可开票额度");
            adapter.getCheckedStates().put(position, !adapter.getCheckedStates().get(position));
            return;
        }
        adapter.notifyDataSetChanged();
        updateTotalMoney();
        updateNextButton(adapter.getTotalFare());
        unregisterNetworkReceiver();
    }

    /**
     * Unlike a single tick, select-all is kept when it exceeds the balance: the warning shows and
     * the next button turns disabled, for example with a balance of 100 and all trips summing to
     * 150.
     */
    private void onSelectAllClicked(View view) {
        if(cbSelectAll.isChecked()){
            adapter.selectAll();
        } else {
            adapter.clearSelection();
        }
        adapter.notifyDataSetChanged();
        updateTotalMoney();

        if(exceedsLimit(adapter.getTotalFare())){
            showToast("已超出可开票额度，请手动选取");
        }
        updateNextButton(adapter.getTotalFare());
    }

    /**
     * Ticks the select-all box when the adapter reports every item selected and unticks it
     * otherwise, so the box follows single ticks, appends and refreshes.
     */
    private void unregisterNetworkReceiver() {
        if(adapter.isAllSelected()){
            cbSelectAll.setChecked(true);
        } else {
            if(cbSelectAll.isChecked()){
                cbSelectAll.setChecked(false);
            }
        }
    }

    private void updateTotalMoney() {
        SpanTextBuilder.from("开票总额 ")
                .append("￥" + MoneyUtils.formatMoney(adapter.getTotalFare()))
                .setColor(ContextCompat.getColor(getContext(), R.color.accent_color))
                .into(tvTotalInvoiceMoney);
    }

    private void updateNextButton(double totalFare){
        // Enabled only for 0 < total <= balance: with a balance of 100, totals of 0 and 100.01
        // disable it and 100 enables it.
        tvNext.setEnabled(totalFare > 0 && totalFare <= invoiceBalance);
    }

    private boolean exceedsLimit(double totalFare) {
        // Strict comparison, so a total equal to the balance is allowed.
        return totalFare > invoiceBalance;
    }


    private void initRefreshView() {
        // Pulling down reloads page one through refresh; reaching the end asks for the next page.
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }
    

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a new component on every attach. This must run before onCreateView, which uses
        // the presenter.
        RouteInvoiceComponentImpl.builder()
                .appComponent(Application.getAppComponent())
                .routeInvoiceModule(new RouteInvoiceModule(this))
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
    public void showInvoices(ArrayList<OrderInvoiceEntity> data) {
        // On a refresh, the old selection is cleared and the total, next button and select-all box
        // are reset before the new page replaces the list.
        if(loaded){
            adapter.clearSelection();
            updateTotalMoney();
            unregisterNetworkReceiver();
            updateNextButton(adapter.getTotalFare());
        }
        loaded = true;
        // An empty first page hides the list and count bar and shows the empty layout instead.
        if(data.size() <= 0){
            llEmpty.setVisibility(View.VISIBLE);
            llCount.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
        } else {
            llCount.setVisibility(View.VISIBLE);
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            // A non-empty first page re-enables loading more after an earlier empty append.
            refreshView.setNoMoreData(false);
        }

    }

    @Override
    public void appendInvoices(ArrayList<OrderInvoiceEntity> data) {
        // An empty page marks the end of the list. Otherwise the added rows change what counts as
        // all selected, so the total, select-all box and next button are recomputed.
        if (data.size() <= 0) {
            // no more data
            refreshView.setNoMoreData(true);
        } else {
            adapter.addData(data);
            adapter.notifyDataSetChanged();
            refreshView.setNoMoreData(false);
            updateTotalMoney();
            unregisterNetworkReceiver();
            updateNextButton(adapter.getTotalFare());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // The guards run in order: at least one trip must be ticked, then the total must reach the
        // configured minimum (50 when unset). For example, a total of 49.5 against a minimum of 50
        // is refused.
        if(adapter.getSelectedUuids().isEmpty()){
            showToast("请选择开票行程");
            return;
        }

        double perLowest = 50.0;
        if(SysConfigManager.getInstance().getSysConfig().getLowestAmount() != null){
            perLowest = Double.valueOf(SysConfigManager.getInstance().getSysConfig().getLowestAmount());
        }

        if(perLowest > adapter.getTotalFare()){
            showToast("开票金额不能少于" + perLowest + "元");
            return;
        }

        // Passes the selected uuids, the fixed 1, the total and the passenger on to the invoice
        // details screen.
        InvoiceInfoActivity.start(getActivity(), adapter.getSelectedUuids(), 1, adapter.getTotalFare(), passenger);
    }

}
