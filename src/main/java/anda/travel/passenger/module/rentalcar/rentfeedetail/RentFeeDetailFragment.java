/*
 * Shows a rental car fee breakdown: a total amount, a list of fee items and a description text.
 * Each of the two factories stores a different order object in the arguments, and onCreateView
 * fills the amount and list from whichever is present before asking the injected presenter to load
 * data. showRentWords is the View callback that fills the description. Injection in onAttach must
 * come before onCreateView uses the presenter, and onDestroyView unbinds the views and cancels the
 * presenter.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.FeeDetailEntity;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarOrderDetailEntity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.module.rentalcar.rentfeedetail.adapter.FeeDetailAdapter;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

/**
 * 租车费用详情页面
 */
public class RentFeeDetailFragment extends BaseFragment implements RentFeeDetailContract.View {

    @Inject
    RentFeeDetailPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.tv_money)
    TextView mTvMoney;

    @BindView(R.id.refresh_view)
    RecyclerView mRefreshView;

    @BindView(R.id.tv_description)
    TextView mTvDescription;

    Unbinder unbinder;

    /**
     * Stored under "orderConfirmEntity", the key onCreateView checks first, so the total comes
     * from getTotalNum.
     */
    public static RentFeeDetailFragment newInstance(OrderConfirmEntity entity) {
        Bundle bundle = new Bundle();
        RentFeeDetailFragment fragment = new RentFeeDetailFragment();
        bundle.putSerializable("orderConfirmEntity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stored under "entity", which is read only when no "orderConfirmEntity" argument exists; the
     * amount then comes from getEstimateMoney.
     */
    public static RentFeeDetailFragment newInstance(RentCarOrderDetailEntity orderDetailEntity) {
        Bundle bundle = new Bundle();
        RentFeeDetailFragment fragment = new RentFeeDetailFragment();
        bundle.putSerializable("entity", orderDetailEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rent_costdetail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // If neither key is set, both branches are skipped and the amount and list keep their
        // layout defaults, but loadData still runs.
        if (getArguments().getSerializable("orderConfirmEntity") != null) {
            OrderConfirmEntity orderConfirmEntity = (OrderConfirmEntity) getArguments()
                    .getSerializable("orderConfirmEntity");

            showTotalMoney(orderConfirmEntity);
            showCostDetails(orderConfirmEntity.getCostDetail());
        } else if (getArguments().getSerializable("entity") != null) {
            RentCarOrderDetailEntity entity = (RentCarOrderDetailEntity) getArguments()
                    .getSerializable("entity");
            // The double is turned into text by string concatenation, so 120.5 shows as "120.5"
            // and a whole 120 shows as "120.0".
            showMoney(entity.getEstimateMoney());
            showCostDetails(entity.getCostDatail());
        }
        presenter.loadData();
        return rootView;
    }

    private void showMoney(double estimateMoney) {
        mTvMoney.setText(estimateMoney + "");
        // Starts the description empty; only showRentWords puts text into it.
        mTvDescription.setText("");
    }

    private void showTotalMoney(OrderConfirmEntity confirmEntity) {
        mTvMoney.setText(confirmEntity.getTotalNum() + "");
        mTvDescription.setText("");
    }

    private void showCostDetails(List<FeeDetailEntity> costDatail) {
        // Each call builds a new adapter and layout manager and attaches them before handing over
        // the list.
        FeeDetailAdapter mFeeDetailAdapter = new FeeDetailAdapter(getContext());
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.setAdapter(mFeeDetailAdapter);

        mFeeDetailAdapter.setData(costDatail);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the component and injects the presenter here, which runs before onCreateView
        // calls presenter.loadData.
        RentFeeDetailComponentImpl.builder()
                .appComponent(Application.getAppComponent())
                .module(new RentFeeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound view fields on unbind, after which the presenter is
        // cancelled.
        unbinder.unbind();
        presenter.onCancel2();
    }

    @Override
    public void showRentWords(List<RentWordEntity> rentWordEntityList) {
        // Only entries with explain type 2 and non-empty content are used; when several match,
        // each overwrites the text, so the last one is shown. The view is only ever made visible
        // here, never hidden.
        for (RentWordEntity wordEntity : rentWordEntityList) {
            if (wordEntity.getExplainType() != 2) {
                continue;
            }
            if (TextUtils.isEmpty(wordEntity.getContent())) {
                continue;
            }
            mTvDescription.setVisibility(View.VISIBLE);
            mTvDescription.setText(wordEntity.getContent());
        }
    }
}
