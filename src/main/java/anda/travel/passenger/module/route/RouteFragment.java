/*
 * Shows the passenger's orders in a refreshable list and switches to an empty placeholder when
 * there are none. It injects its presenter in onAttach, binds views and wires the refresh listener
 * in onCreateView, then forwards pull and load-more gestures to the presenter. The presenter
 * answers through showOrders for a fresh page and appendOrders for later pages. Pausing calls the
 * presenter's onCancel2 and resuming calls its hideLoadingView.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.route.adapter.RouteAdapter;
import anda.travel.passenger.module.vo.RouteVO;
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

import javax.inject.Inject;

public class RouteFragment extends BaseFragment implements RouteContract.View2 {

    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private RouteAdapter adapter;
    @Inject
    RoutePresenter presenter;

    /**
     * The arguments bundle is empty; the fragment takes no input.
     */
    public static RouteFragment newInstance() {
        Bundle args = new Bundle();
        RouteFragment fragment = new RouteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_route, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initListeners();
        return rootView;
    }

    private void initView() {
        adapter = new RouteAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
    }

    private void initListeners() {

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
        DaggerRouteComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .routeModule(new RouteModule(this))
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
    public void showOrders(RouteVO allOrder) {
        // When the doing and done counts are both zero, the placeholder shows and the adapter
        // keeps its previous data. Otherwise the no-more flag is reset, because a new first page
        // may be followed by more.
        if (allOrder.getOrderDoing().size() + allOrder.getOrderDone().size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setNoMore(false);
            adapter.setData(allOrder.getOrderDoing(), allOrder.getOrderDone());
        }
    }

    @Override
    public void appendOrders(RouteVO allOrder) {
        // An empty page, for example sizes 0 and 0, marks the list as exhausted without touching
        // the adapter; any order at all resumes loading more.
        if (allOrder.getOrderDoing().size() + allOrder.getOrderDone().size() <= 0) {
            refreshView.setNoMore(true);
        } else {
            refreshView.setNoMore(false);
            adapter.appendData(allOrder.getOrderDoing(), allOrder.getOrderDone());
        }
    }
}
