/*
 * Shows the user's invoice history as a paged list with pull-to-refresh and load-more, and opens
 * InvoiceDetailActivity for a tapped item. Every resume reloads page 1. The page field holds the
 * next page to request and moves forward after each successful load. Requests live in a
 * subscription set that is cleared on stop.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.InvoiceEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.wallet.invoice.detail.InvoiceDetailActivity;
import anda.travel.passenger.module.wallet.invoice.historyinvoice.adapter.HistoryInvoiceAdapter;
import anda.travel.utils.RxSchedulers;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * 开票历史
 */
public class HistoryInvoiceActivity extends PassengerBaseActivity {

    ExRefreshView refreshView;
    View llEmpty;
    HistoryInvoiceAdapter adapter;
    PassengerRepository repository;
    CompositeSubscription disposables = new CompositeSubscription();
    /**
     * The next page for load-more. It starts at 1 and becomes nowPage + 1 after each successful
     * load, so it is 2 once the first page arrives.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HistoryInvoiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_invoice);
        repository = Application.getAppComponent().getPassengerRepository();
        refreshView = (ExRefreshView) findViewById(R.id.refresh_view);
        llEmpty = findViewById(R.id.ll_empty);
        adapter = new HistoryInvoiceAdapter(this);
        adapter.setOnItemClickListener((position, view, item) -> InvoiceDetailActivity.start(this, item));
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(adapter);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                load(page);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the front, such as after coming back from an invoice detail.
        load(1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear() drops in-flight requests but, unlike unsubscribe(), leaves the set usable for
        // the loads started on the next resume.
        disposables.clear();
    }

    private void load(int nowPage) {
        disposables.add(repository.loadInvoices(nowPage)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoadingView2(false))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(list -> showInvoices(nowPage, list), e -> showToast(R.string.network_error)));
    }

    private void showInvoices(int nowPage, ArrayList<InvoiceEntity> list) {
        // Page 1 replaces the list and switches between the empty view and the list. Later pages
        // are appended. A page with no items sets no-more-data, which ends further loading.
        if (nowPage == 1) {
            adapter.setAll(list);
            llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            refreshView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            adapter.addAll(list);
        }
        adapter.notifyDataSetChanged();
        refreshView.setNoMoreData(list.isEmpty());
        page = nowPage + 1;
    }
}
