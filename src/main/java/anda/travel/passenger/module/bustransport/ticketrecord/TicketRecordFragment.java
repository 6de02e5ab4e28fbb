/*
 * Ticket-record screen: it builds its component in onAttach, binds its views and sets up a
 * pull-to-refresh list in onCreateView, and asks the presenter to reload orders each time it
 * resumes. Pulling down calls refreshOrders and scrolling to the end calls loadMoreOrders. The
 * presenter answers through showOrders or appendOrders, which also stop the list's refresh or
 * load-more indicator. Tapping an order fetches its details, and the result opens a ticket page.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.module.bustransport.confirmticket.ConfirmTicketActivity;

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
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import javax.inject.Inject;

public class TicketRecordFragment extends BaseFragment implements TicketRecordContract.View2, XRecyclerView.LoadingListener {
    @Inject
    TicketRecordPresenter presenter;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private TicketRecordAdapter adapter;

    Unbinder unbinder;

    public static TicketRecordFragment newInstance() {
        Bundle args = new Bundle();
        TicketRecordFragment fragment = new TicketRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from the base fragment rather than declared here.
        rootView = inflater.inflate(R.layout.fragment_ticket_record, container, false);
        // Binding has to come before setupRecyclerView, which uses the bound recyclerView.
        unbinder = ButterKnife.bind(this, rootView);

        setupRecyclerView();

        return rootView;
    }

    @Override
    public void onResume() {
        // This also runs on the first showing, so the initial load comes from here and not from
        // onCreateView.
        super.onResume();
        // 当本fragment再次展示出来时，刷新订单列表
        presenter.reloadOrders();
    }

    private void setupRecyclerView() {
        adapter = new TicketRecordAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // 拉动刷新
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(-1);
        // 设置下拉箭头图标
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // item点击事件
        adapter.setOnItemClickListener((position, order) -> {
            onOrderClicked(position, order);
        });
    }

    private void onOrderClicked(int position, BusOrderDetailEntity order) {
        // 发起调取订单详情的请求
        if (order != null && order.getUuid() != null) {
            presenter.loadOrderDetail(order.getUuid());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, which comes before onCreateView and onResume, so the
        // presenter is set by the time the first reload runs. Each attach builds a new component
        // around a new module wrapping this fragment.
        DaggerTicketRecordComponent.builder()
                .applicationComponent(Application.getAppComponent())
                .ticketRecordModule(new TicketRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.hideLoadingView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Delegates to the presenter's onCancel2, which passes the call on to its base class.
        presenter.onCancel2();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind would throw, so this must run once per
        // created view.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        presenter.refreshOrders();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMoreOrders();
    }

    @Override
    public void showOrders(BusOrderListEntity orders) {
        if (orders != null) {
            // An empty result shows the empty layout and hides the list; the adapter keeps its
            // earlier rows in that case.
            if (orders.getOrderDoings().size() + orders.getOrderDones().size() <= 0) {
                llEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setOrders(orders.getOrderDoings(), orders.getOrderDones());
            }
        }
        // 停止刷新动作
        recyclerView.refreshComplete();
    }

    @Override
    public void appendOrders(BusOrderListEntity orders) {
        if (orders != null) {
            adapter.appendOrders(orders.getOrderDoings(), orders.getOrderDones());
        }
        // Like showOrders, this stops the load-more indicator even for a null result.
        recyclerView.loadMoreComplete();
    }

    @Override
    public void openOrderDetail(BusOrderDetailEntity orderDetail) {
        ConfirmTicketActivity.startWithOrder(getContext(), orderDetail);
    }
}
