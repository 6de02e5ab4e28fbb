/*
 * Shows the paged balance detail list in an ExRefreshView. onAttach builds
 * DaggerBalanceDetailComponent with this fragment as the view, which injects the presenter.
 * onCreateView binds the views and installs the adapter and refresh listener. onResume loads the
 * first page through presenter.hideLoadingView, and onPause calls presenter.onCancel2.
 * Pull-to-refresh and load-more go to the presenter, which calls back into showDetails or
 * appendDetails.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.passenger.module.wallet.balance.adapter.BalanceDetailAdapter;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import javax.inject.Inject;

public class BalanceDetailFragment extends BaseFragment implements BalanceDetailContract.View2 {
    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private BalanceDetailAdapter adapter;
    @Inject
    BalanceDetailPresenter presenter;

    /**
     * Returns a new fragment with an empty arguments Bundle.
     */
    public static BalanceDetailFragment registerNetworkReceiver() {
        Bundle args = new Bundle();
        BalanceDetailFragment fragment = new BalanceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_balance_detail, container, false);
        ButterKnife.bind(this, rootView);
        // The adapter must be set up before the listener is installed, because any refresh result
        // is written into it.
        unregisterNetworkReceiver();
        initRefreshView();
        return rootView;
    }

    /**
     * Creates the adapter that showDetails and appendDetails fill, and attaches it with a
     * LinearLayoutManager, which defaults to a vertical list.
     */
    private void unregisterNetworkReceiver() {
        adapter = new BalanceDetailAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
    }

    private void initRefreshView() {
        // Both callbacks only forward to the presenter, which was injected in onAttach, before
        // this view exists.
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
        // Injection runs here, before onCreateView and onResume, so presenter is set before any
        // callback or onResume uses it.
        DaggerBalanceDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .balanceDetailModule(new BalanceDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches page 1 every time the fragment resumes, which also resets the presenter's page
        // counter to 2 once data arrives.
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause, so requests in flight are handed to the base presenter's cancel
        // logic.
        presenter.onCancel2();
    }

    @Override
    public void showDetails(ArrayList<BalanceDetailEntity> entities) {
        // An empty first page shows ll_empty and hides the list; the adapter keeps its old items.
        // A non-empty page replaces all items and calls setNoMoreData(false) so load-more works
        // again.
        if(entities.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        } else {
            adapter.setAll(entities);
            adapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setNoMoreData(false);
        }
    }

    @Override
    public void appendDetails(ArrayList<BalanceDetailEntity> entities) {
        // An empty page marks the end with setNoMoreData(true) and keeps the existing items. Any
        // other page is appended, and loading more stays enabled.
        if(entities.size() <= 0) {
            refreshView.setNoMoreData(true);
        } else {
            adapter.addAll(entities);
            adapter.notifyDataSetChanged();
            refreshView.setNoMoreData(false);
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
