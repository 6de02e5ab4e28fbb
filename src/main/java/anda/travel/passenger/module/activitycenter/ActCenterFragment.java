/*
 * Shows the paged list of activities. onAttach builds DaggerActCenterComponent with this fragment
 * as the view and injects the presenter. onCreateView binds the views, creates the adapter and
 * routes pull-to-refresh and load-more to the presenter. Each onResume asks the presenter for the
 * first page through hideLoadingView, and each onPause calls its onCancel2. The presenter answers
 * through showActivities or appendActivities, and tapping an item opens its link in H5Activity.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.module.activitycenter.adapter.ActCenterAdapter;
import anda.travel.passenger.module.vo.ActCenterVO;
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

import java.util.List;

import javax.inject.Inject;

/**
 * <p>Title:       活动通知</p>
 * <p>Description: 活动通知</p>
 */
public class ActCenterFragment extends BaseFragment implements ActCenterContract.View2 {

    /**
     * Injected in onAttach, which runs before onCreateView and onResume, so the listeners and
     * lifecycle calls below can use it.
     */
    @Inject
    ActCenterPresenter presenter;

    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;// 下拉刷新控件
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    // 活动列表适配器
    private ActCenterAdapter adapter;

    public static ActCenterFragment newInstance() {
        Bundle bundle = new Bundle();
        ActCenterFragment fragment = new ActCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_activity_center, container, false);
        // Must run before initViews, which uses refreshView.
        ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
        return rootView;
    }

    private void initViews() {
        // The adapter has to exist before initListeners sets its click listener.
        adapter = new ActCenterAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setOnItemClickListener((position, view, vo) -> {
            onItemClick(position, view, vo);
        });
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

    /**
     * 点击活动，打开活动链接
     *
     * @param position 活动在集合中的位置
     * @param view     itemView
     * @param vo       活动对象
     */
    private void onItemClick(int position, View view, ActCenterVO vo) {
        H5Activity.startWithType(getContext(), HelpTopic.ACTIVITY_CENTER, vo.getLinkUrl());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerActCenterComponent.builder()
                .appComponent(Application.getAppComponent())
                .activityModule(new ActCenterModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Despite its name, the presenter's hideLoadingView starts the page 1 request, so the list
        // reloads every time the fragment resumes.
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }


    @Override
    public void showActivities(List<ActCenterVO> activities) {
        // An empty first page hides the list and shows the empty layout; the adapter keeps
        // whatever items it held before.
        if (activities.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            // Clears any end-of-data mark left by an earlier load-more, so paging works again
            // after a refresh.
            refreshView.setNoMoreData(false);
            adapter.setAll(activities);
        } else {// 空布局
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendActivities(List<ActCenterVO> activities) {
        // A non-empty page is appended and leaves paging open. An empty page, for example page 3
        // after two full pages, marks that there is no more data.
        if (activities.size() > 0) {
            refreshView.setNoMoreData(false);
            adapter.addAll(activities);
        } else {
            refreshView.setNoMoreData(true);
        }
    }

}
