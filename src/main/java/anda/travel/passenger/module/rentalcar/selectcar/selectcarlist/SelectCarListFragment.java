/*
 * Shows one car type's list of rentable cars, with pull-to-refresh and load-more, and passes a
 * tapped car to the presenter. onAttach injects a new presenter bound to this fragment.
 * onCreateView binds the views, sets up the adapter and listeners, passes the request and type
 * from the arguments to the presenter, and starts the first load. The presenter then calls back
 * showCars, showMoreCars or navigateToOrderConfirm, and onDestroyView unbinds the views and calls
 * onCancel2 on the presenter.
 */
package anda.travel.passenger.module.rentalcar.selectcar.selectcarlist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarEntity;
import anda.travel.passenger.data.entity.SelectCarEntity;
import anda.travel.passenger.module.rentalcar.orderconfirm.OrderConfirmActivity;
import anda.travel.passenger.module.rentalcar.selectcar.adapter.SelectCarAdapter;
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
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

public class SelectCarListFragment extends BaseFragment implements SelectCarListContract.View2{

    @Inject
    SelectCarListPresenter presenter;

    @BindView(R.id.rc_car_list)
    ExRefreshView rcCarList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    Unbinder unbinder;

    //适配器
    private SelectCarAdapter adapter;
    private View footView;

    /**
     * The argument keys "entity" and "uuid" must match the reads in onCreateView, and the rental
     * request goes in as a Serializable.
     */
    public static SelectCarListFragment newInstance(RentCarEntity rentCar, String carType){
        Bundle args = new Bundle();
        SelectCarListFragment moreCarListFragment = new SelectCarListFragment();
        args.putSerializable("entity",rentCar);
        args.putString("uuid",carType);
        moreCarListFragment.setArguments(args);
        return moreCarListFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_car_list, container, false);
        unbinder = ButterKnife.bind(this,rootView);

        // initAdapter must run after binding because it uses rcCarList. Both setters must run
        // before loadCars, which returns silently while either value is null.
        initAdapter();
        RentCarEntity rentCar = (RentCarEntity) getArguments().getSerializable("entity");
        String carType = getArguments().getString("uuid");
        presenter.setRentCar(rentCar);
        presenter.setCarTypeUuid(carType);
        presenter.loadCars();
        return rootView;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView uses the presenter; every attach builds a
        // new component and therefore a new presenter.
        DaggerSelectCarListComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new SelectCarListModule(this))
                .build()
                .inject(this);
    }

    /**
     * 设置下拉刷新，上拉加载更多
     */
    private void setupRefreshListener() {
        rcCarList.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCars();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMoreCars();
            }
        });
    }
    private void initAdapter() {
        adapter = new SelectCarAdapter(getContext());
        rcCarList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcCarList.setAdapter(adapter);

        // The footer is inflated once and only added to the list by showCars when a first page has
        // cars.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_rent_car_footview, rcCarList, false);

        adapter.setOnItemClickListener(this::onItemClick);
        setupRefreshListener();
    }
    private void onItemClick(int position, View view, SelectCarEntity selectCarEntity) {
        // A click that yields no entity is ignored.
        if(selectCarEntity==null){
            return;
        }
        // The car's own uuid becomes the uuid argument that the presenter sends with the order
        // confirmation request.
        presenter.selectCar(selectCarEntity.getUuid(), selectCarEntity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null through the ViewBinding.
        unbinder.unbind();
        presenter.onCancel2();
    }

    @Override
    public void showCars(List<SelectCarEntity> carList) {
        // An empty first page shows the empty layout and hides the list. A non-empty page replaces
        // the adapter data and adds the footer.
        if(carList.size()<=0){
            llEmpty.setVisibility(View.VISIBLE);
            rcCarList.setVisibility(View.GONE);
        }else{
            adapter.setData(carList);
            llEmpty.setVisibility(View.GONE);
            rcCarList.setVisibility(View.VISIBLE);
            adapter.addFooterView(footView);
        }
    }

    @Override
    public void showMoreCars(List<SelectCarEntity> carList) {
        // An empty page removes the footer and sets the no-more-data state. Otherwise the cars are
        // appended and the load-more state is finished.
        if(carList.size()<=0){
            adapter.removeFooterView(footView);
            rcCarList.setNoMoreData(true);
        }else{
            adapter.addData(carList);
            rcCarList.finishLoadMore(false);
        }
    }
    @Override
    public void navigateToOrderConfirm(RentCarEntity rentCar, SelectCarEntity selectCar, OrderConfirmEntity orderConfirm) {
        OrderConfirmActivity.start(getContext(), rentCar, selectCar, orderConfirm);
    }
}
