/*
 * Shows a refreshable, pageable coupon list and reports the chosen coupon when it is destroyed.
 * onAttach builds the injection component, receives the presenter and hands it the arguments
 * before any view exists. onCreateView binds the list and routes pull-to-refresh and load-more
 * gestures to the presenter. Each onResume starts a first-page load and onPause calls the
 * presenter's onCancel2; the presenter pushes results back through the view methods at the bottom.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.event.Entry;
import anda.travel.passenger.module.selectcoupon.adapter.CouponAdapter;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectCouponFragment extends BaseFragment implements CouponListContract.CouponListView {

    @Inject
    SelectCouponPresenter presenter;

    private CouponAdapter adapter;
    @BindView(R.id.refresh_view)
    ExRefreshView mRefreshView;

    /**
     * 选择优惠券
     *
     * @param carType    String
     * @param orderUuid  String
     * @param _couponUuid String
     * @return SelectCouponFragment
     */
    public static SelectCouponFragment newInstance(String carType, String orderUuid, String _couponUuid) {
        // These argument keys belong to the fragment: the order uuid goes under KEY_ORDER_UUID,
        // not the activity's intent key, and every reader below uses the same names.
        Bundle args = new Bundle();
        args.putString("CAR_TYPE", carType);
        args.putString("KEY_ORDER_UUID", orderUuid);
        args.putString("COUPON_UUID", _couponUuid);
        SelectCouponFragment fragment = new SelectCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_coupon, container, false);
        ButterKnife.bind(this, rootView);

        initAdapter();
        initRefreshListener();

        return rootView;
    }

    private void initAdapter() {
        // The adapter receives the incoming coupon uuid when it is created; onDestroy later reads
        // the selection back from it.
        adapter = new CouponAdapter(getContext(), getArguments().getString("COUPON_UUID"));
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.setAdapter(adapter);
    }

    private void initRefreshListener() {
        mRefreshView.setRefreshListener(new RefreshListener() {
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
        DaggerSelectCouponComponent.builder()
            .setApplicationComponent(Application.getAppComponent())
            .setModule(new SelectCouponModule(this))
            .build()
            .inject(this);

        // initParams must run before the first load in onResume, because the presenter's requests
        // use the car type and order uuid stored here.
        presenter.initParams(getArguments().getString("CAR_TYPE"), getArguments().getString("KEY_ORDER_UUID"), getArguments().getString("COUPON_UUID"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Despite its name, this call starts a first-page coupon request on the presenter.
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 通知选中的优惠券ID
        EventBus.getDefault().post(new Entry(100, adapter.getSelectedUuid()));
    }

    @Override
    public void setCoupons(List<CouponVO> datas) {
        adapter.setData(datas);
    }

    @Override
    public void appendCoupons(List<CouponVO> datas) {
        // An empty page turns on the empty state and appends nothing; a non-empty page clears that
        // state first.
        if (datas.size() <= 0) {
            mRefreshView.setEmpty(true);
        } else {
            mRefreshView.setEmpty(false);
            adapter.appendData(datas);
        }
    }

    @Override
    public void setCouponCount(int couponCount) {
        adapter.setAvailableCount(couponCount);
    }
}
