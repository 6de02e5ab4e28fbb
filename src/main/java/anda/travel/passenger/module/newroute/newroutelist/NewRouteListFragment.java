/*
 * Shows one page of a user's trips for one route type, with pull-to-refresh and load-more.
 * onAttach injects the presenter; onCreateView binds views, reads the type from the arguments and
 * fits a rental-car adapter for type 6 or an order adapter for others. onStart and pull-to-refresh
 * ask the presenter for the first page, and load-more asks for the next one. The presenter's
 * callbacks either show the empty view or fill or extend the adapter, and mark the list as having
 * no more data when a page comes back empty.
 */
package anda.travel.passenger.module.newroute.newroutelist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.RentCarRouteListEntity;
import anda.travel.passenger.module.newroute.adapter.OrderRouteAdapter;
import anda.travel.passenger.module.newroute.adapter.RentCarRouteAdapter;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

public class NewRouteListFragment extends BaseFragment implements NewRouteListContract.View2 {
    @Inject
    NewRouteListPresenter presenter;
    @BindView(R.id.rc_car_list)
    ExRefreshView rcCarList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    Unbinder unbinder;

    private OrderRouteAdapter orderAdapter;
    private RentCarRouteAdapter rentCarAdapter;
    /**
     * Read from the arguments on each onCreateView; 6 means rental-car orders, any other value
     * means trip orders.
     */
    private int routeType;

    /**
     * The fragment must be made here, since onCreateView reads the type from the arguments without
     * a null check.
     */
    public static NewRouteListFragment newInstance(int type) {

        Bundle bundle = new Bundle();
        NewRouteListFragment fragment = new NewRouteListFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_route, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        routeType = getArguments().getInt("type");
        registerNetworkReceiver();
        // Adapters are set before the refresh listener, so a refresh callback always finds an
        // adapter on the list.
        setupRefresh(routeType);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen reloads the first page and resets the
        // presenter's page counter.
        presenter.loadRoutes(routeType);

    }

    private void setupRefresh(final int type) {

        rcCarList.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadRoutes(type);
            }

            @Override
            public void onLoadMore() {
                presenter.loadMoreRoutes(type);
            }
        });
    }


    private void registerNetworkReceiver() {

        // For type 6 orderAdapter is never created, and for other types rentCarAdapter is never
        // created; only the matching show and append callbacks may be called, which the presenter
        // keeps by branching on the same type.
        if (routeType == 6) {
            rentCarAdapter = new RentCarRouteAdapter(getContext());
            rcCarList.setLayoutManager(new LinearLayoutManager(getContext()));
            rcCarList.setAdapter(rentCarAdapter);
            tvTip.setText("您还没有租车订单");

        } else {
            orderAdapter = new OrderRouteAdapter(getContext(), routeType);

            rcCarList.setLayoutManager(new LinearLayoutManager(getContext()));
            rcCarList.setAdapter(orderAdapter);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens in onAttach, before onCreateView and onStart, so presenter is set by
        // the time it is used.
        DaggerNewRouteListComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new NewRouteListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showRoutes(RouteVO routes) {

        // An empty first page shows the empty view, hides the list and stops further load-more
        // calls.
        if (routes.getOrderDoing().size() + routes.getOrderDone().size() <= 0) {

            llEmpty.setVisibility(View.VISIBLE);
            rcCarList.setVisibility(View.GONE);
            rcCarList.setNoMoreData(true);

        } else {

            llEmpty.setVisibility(View.GONE);
            rcCarList.setVisibility(View.VISIBLE);
            rcCarList.setNoMoreData(false);

            // Replaces both order groups; the adapter rebuilds its header positions from them.
            orderAdapter.setOrders(routes.getOrderDoing(), routes.getOrderDone());
        }
    }

    @Override
    public void appendRoutes(RouteVO routes) {
        // An empty later page only stops load-more; rows already shown stay in place.
        if (routes.getOrderDoing().size() + routes.getOrderDone().size() <= 0) {

            rcCarList.setNoMoreData(true);

        } else {
            rcCarList.setNoMoreData(false);
            orderAdapter.appendOrders(routes.getOrderDoing(), routes.getOrderDone());
        }
    }


    @Override
    public void showRentCarRoutes(List<RentCarRouteListEntity> routes) {
        if (routes.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rcCarList.setVisibility(View.GONE);
            rcCarList.setNoMoreData(true);
        } else {
            llEmpty.setVisibility(View.GONE);
            rcCarList.setVisibility(View.VISIBLE);
            rcCarList.setNoMoreData(false);
            // A non-empty first page replaces all rows, while appendRentCarRoutes adds after them.
            rentCarAdapter.setAll(routes);
        }
    }

    @Override
    public void appendRentCarRoutes(List<RentCarRouteListEntity> routes) {
        if (routes.size() <= 0) {
            rcCarList.setNoMoreData(true);
        } else {
            rcCarList.setNoMoreData(false);
            rentCarAdapter.addAll(routes);
        }
    }
}
