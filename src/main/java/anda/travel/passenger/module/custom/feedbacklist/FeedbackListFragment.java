/*
 * Shows the user's feedback as a list that can be refreshed and paged, and forwards refresh and
 * load-more gestures to the presenter. Dagger injects the presenter in onAttach, so it is set
 * before onCreateView wires the listeners. Each onResume asks the presenter for the first page,
 * and each onPause calls onCancel2. Results come back through showFeedbacks, which replaces the
 * rows, or appendFeedbacks, which adds a page.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.custom.adapter.FeedbackAdapter;
import anda.travel.passenger.module.vo.FeedbackVO;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

public class FeedbackListFragment extends BaseFragment implements FeedbackContract.View2 {

    @Inject
    FeedbackListPresenter presenter;
    ExRefreshView refreshView;
    private FeedbackAdapter adapter;

    public FeedbackListFragment() {
    }

    /**
     * Attaches an empty arguments Bundle; no argument is read by this fragment.
     */
    public static FeedbackListFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackListFragment fragment = new FeedbackListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feedback_list, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        refreshView = (ExRefreshView) rootView.findViewById(R.id.recyclerView);
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FeedbackAdapter(getContext());
        refreshView.setAdapter(adapter);
        initRefreshListener();
    }

    /**
     * Pull-to-refresh reloads from page 1. Reaching the end of the list requests whichever page
     * the presenter is currently tracking.
     */
    private void initRefreshListener(){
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
        // Builds a new component on every attach. The module hands this fragment to the presenter
        // as its view.
        DaggerFeedbackComponent.builder()
                .appComponent(Application.getAppComponent())
                .feedbackModule(new FeedbackModule(this))
                .build()
                .injectInto(this);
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
    public void showFeedbacks(List<FeedbackVO> feedbacks) {
        // a first page shorter than a full page means there is nothing more to load
        if ((feedbacks != null) && (feedbacks.size() < 10))
            refreshView.setNoMore(true);
        // For example, a first page of 7 items marks the list as having no more pages before the
        // rows are set. With 10 or more items, load-more stays available.
        adapter.setAll(feedbacks);
    }

    @Override
    public void appendFeedbacks(List<FeedbackVO> feedbacks) {
        // An empty page ends the load-more state with true, since there is nothing to add.
        // Otherwise the rows are appended, the adapter is told to redraw, and the load-more state
        // ends with false.
        if (feedbacks.size() <= 0) {
            refreshView.finishLoadMore(true);
        }else {
            adapter.addAll(feedbacks);
            adapter.notifyDataSetChanged();
            refreshView.finishLoadMore(false);
        }
    }
}
