/*
 * Shows the message list and routes item taps to other screens. onAttach builds the message
 * component, so the presenter is injected with this fragment as its view. onCreateView binds the
 * views, installs the adapter, and wires pull-to-refresh to presenter.reload and load-more to
 * presenter.loadMore. onResume asks the presenter for the first page, and onPause calls its
 * onCancel2. Results come back through showEmptyOrMessages and appendMessages.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.module.custom.feedbacklist.FeedbackListActivity;
import anda.travel.passenger.module.message.adapter.MessageAdapter;
import anda.travel.passenger.module.message.messagedetail.MessageDetailActivity;
import anda.travel.passenger.module.needhelp.NeedHelpActivity;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

public class MessageFragment extends BaseFragment implements MessageContract.View2 {
  @BindView(R.id.refresh_view)
  ExRefreshView refreshView;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;

  private MessageAdapter adapter;
  /**
   * Injected in onAttach, which runs before onCreateView, so it is set before the listeners
   * installed there can call it.
   */
  @Inject MessagePresenter presenter;

  public static MessageFragment newInstance() {
    Bundle args = new Bundle();
    MessageFragment fragment = new MessageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_message, container, false);
    ButterKnife.bind(this, rootView);
    initRecyclerView();
    // Must follow initRecyclerView, because it uses the adapter created there.
    initListeners();
    return rootView;
  }


  private void initRecyclerView() {
    adapter = new MessageAdapter(getContext());
    refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
    refreshView.setAdapter(adapter);
  }

  private void initListeners() {
    adapter.setOnItemClickListener(this::onItemClick);
    refreshView.setRefreshListener(new RefreshListener() {
      @Override
      public void onRefresh() {
        presenter.reload();
      }

      @Override
      public void onLoadMore() {
        presenter.loadMore();
      }
    });
  }

  private void onItemClick(int position, View view, ActivityCenterEntity entity) {
    // A non-empty link URL takes priority over the type and opens H5Activity titled with the app
    // name. Otherwise type 1 opens the detail screen, type 2 the feedback list and type 4 the help
    // screen for the entry's order. Any other type does nothing.
    if (!TextUtils.isEmpty(entity.getLinkUrl())) {
      H5Activity.startWithTitle(getContext(), getString(R.string.app_name), entity.getLinkUrl());
    } else if (entity.getType() == 1) {
      MessageDetailActivity.start(getContext(), entity);
    } else if (entity.getType() == 2) {
      FeedbackListActivity.start(getContext());
    } else if (entity.getType() == 4) {
      NeedHelpActivity.start(getContext(), entity.getOrderUuid());
    }

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Each attach builds a new component, so a re-attached fragment also gets a new presenter.
    DaggerMessageComponent.builder()
        .appComponent(Application.getAppComponent())
        .messageModule(new MessageModule(this))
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
  public void showEmptyOrMessages(List<ActivityCenterEntity> list) {
    // An empty list hides the list and shows the empty layout, and a null list throws
    // NullPointerException. A non-empty list replaces the adapter contents and clears the
    // no-more-data state so paging can resume.
    if (list.size() <= 0) {
      llEmpty.setVisibility(View.VISIBLE);
      refreshView.setVisibility(View.GONE);
    } else {
      llEmpty.setVisibility(View.GONE);
      refreshView.setVisibility(View.VISIBLE);
      refreshView.setNoMoreData(false);
      adapter.setAll(list);
    }
  }

  @Override
  public void appendMessages(List<ActivityCenterEntity> list) {
    // An empty page marks the list as having no more data; a non-empty page is appended and keeps
    // paging open.
    if (list.size() <= 0) {
      refreshView.setNoMoreData(true);
    } else {
      refreshView.setNoMoreData(false);
      adapter.addAll(list);
    }
  }
}
