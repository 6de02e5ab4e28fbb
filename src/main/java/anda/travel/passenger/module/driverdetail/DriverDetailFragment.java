/*
 * Shows a driver's profile and evaluations in one scrolling list. A header with photo, name, car
 * details, order count, rating and a tag grid sits above the evaluation items in the same adapter.
 * onAttach builds the component, injects the presenter and asks it to load the driver whose UUID
 * came in through newInstance. The presenter answers through the View2 methods, which write into
 * the header holder and adapters that onCreateView sets up.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.driverdetail.adapter.EvaluationAdapter;
import anda.travel.passenger.module.driverdetail.adapter.TagAdapter;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderEvaluationVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

public class DriverDetailFragment extends BaseFragment implements DriverDetailContract.View2 {

    /**
     * Bundle key for the driver UUID; newInstance writes it and onAttach reads it, so both use
     * this constant.
     */
    private final static String DRIVER_UUID_ARG = "DRIVER_UUID";

    @Inject
    DriverDetailPresenter presenter;

    @BindView(R.id.refresh_view)
    ExRefreshView mRefreshView;

    private HeaderViewHolder headerViewHolder;
    private TagAdapter tagAdapter;
    private EvaluationAdapter evaluationAdapter;


    /**
     * Passing the UUID in arguments rather than a constructor keeps it when Android recreates the
     * fragment.
     */
    public static DriverDetailFragment newInstance(String driverUuid) {
        Bundle args = new Bundle();
        args.putString(DRIVER_UUID_ARG, driverUuid);
        DriverDetailFragment fragment = new DriverDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is inherited from BaseFragment; showDriver later takes the context for the
        // order-count text from it.
        rootView = inflater.inflate(R.layout.fragment_driver_detail, container, false);
        // Binding fills mRefreshView, which both setup methods below rely on.
        ButterKnife.bind(this, rootView);

        // Order matters: the first call creates evaluationAdapter and the second adds the header
        // to it, so swapping them would call addHeaderView on a null adapter.
        registerNetworkReceiver();
        unregisterNetworkReceiver();

        return rootView;
    }

    /**
     * Sets up the evaluation list: a vertical LinearLayoutManager, the EvaluationAdapter, disabled
     * state on the refresh view, and a refresh listener that asks the presenter to load
     * evaluations.
     */
    private void registerNetworkReceiver() {

        evaluationAdapter = new EvaluationAdapter(getContext());
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.setAdapter(evaluationAdapter);
        mRefreshView.setEnabled(false);
        mRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadEvaluations();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void unregisterNetworkReceiver() {
        // Inflated with mRefreshView as parent so layout params resolve, but not attached to it,
        // because the adapter takes the header instead.
        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_driver_header, mRefreshView, false);
        headerViewHolder = new HeaderViewHolder(headerView);

        tagAdapter = new TagAdapter(getContext());
        // A GridLayoutManager with span count 3 lays the tags out three to a row.
        headerViewHolder.rvTag.setLayoutManager(new GridLayoutManager(getContext(), 3));
        headerViewHolder.rvTag.setAdapter(tagAdapter);
        //将头部添加到adapter
        evaluationAdapter.addHeaderView(headerView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component is rebuilt and the fragment re-injected on every attach, with this
        // fragment passed to the module as the view.
        DriverDetailComponentImpl.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new DriverDetailModule(this))
                .build()
                .inject(this);
        // Relies on newInstance having set the arguments; with the bare constructor, getArguments
        // would return null here.
        presenter.loadDriver(getArguments().getString(DRIVER_UUID_ARG));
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
    public void showDriver(DriverVO driver) {
        // Fills the header from the driver. The score is cast to float because RatingBar.setRating
        // takes a float.
        Glide.with(getContext())
                .load(driver.getFace())
                .into(headerViewHolder.ivMenuHead);
        headerViewHolder.tvName.setText(driver.getActualName());
        headerViewHolder.tvCompany.setText(driver.getCarBrandColor());
        headerViewHolder.tvCarNo.setText(driver.getPlateNumber());
        // order_count is a format string; getString substitutes the driver's order count as its
        // argument.
        headerViewHolder.tvOrderNums.setText(
                rootView.getContext().getString(R.string.order_count, driver.getOrderCount()));
        headerViewHolder.rbDriver.setRating((float)driver.getScore());
    }

    @Override
    public void showTags(List<TagVO> tags) {
        tagAdapter.setAll(tags);
    }

    @Override
    public void showEvaluations(List<OrderEvaluationVO> evaluations) {
        // An empty list hides the evaluation title and leaves the adapter's current items as they
        // are; a null list throws on size().
        if (evaluations.size() <= 0) {
            headerViewHolder.tvEvaTitle.setVisibility(View.GONE);
        } else {
            evaluationAdapter.setAll(evaluations);
        }
    }

    @Override
    public void appendEvaluations(List<OrderEvaluationVO> evaluations) {
        // An empty batch marks the list as having no more items, and a non-empty one clears that
        // flag before appending, so later loads can go on.
        if (evaluations.size() <= 0) {
            mRefreshView.setNoMore(true);
        } else {
            mRefreshView.setNoMore(false);
            evaluationAdapter.addAll(evaluations);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // The presenter's flag is passed straight to the refresh view's refreshing state.
        mRefreshView.setRefreshing(show);
    }

    @Override
    public void onLoadComplete() {
        mRefreshView.setRefreshing(false);
    }

    /**
     * Its fields are package-visible so that the binding class can assign them; the constructor
     * binds them from the inflated header view.
     */
    class HeaderViewHolder {
        @BindView(R.id.iv_menu_head)
        CircleImageView ivMenuHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_car_no)
        TextView tvCarNo;
        @BindView(R.id.tv_order_nums)
        TextView tvOrderNums;
        @BindView(R.id.rb_driver)
        RatingBar rbDriver;
        @BindView(R.id.rv_tag)
        RecyclerView rvTag;
        @BindView(R.id.tv_eva_title)
        TextView tvEvaTitle;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
