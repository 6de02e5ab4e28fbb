/*
 * Shows the user's kinship accounts in a pull-to-refresh list, with a dismissable notice at the
 * top. onCreate binds the views and injects a presenter built with this activity as its view. It
 * then sets up the adapter and callbacks and asks for the balance. The list itself loads on each
 * onResume, through presenter.hideLoadingView, and on every swipe. The presenter answers through
 * showList and setTranslucentStatus.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.module.kinship.bind.KinshipBindActivity;
import anda.travel.passenger.module.kinship.detail.KinshipDetailActivity;
import anda.travel.passenger.module.kinship.list.component.DaggerKinshipListComponent;
import anda.travel.passenger.module.kinship.list.component.KinshipListModule;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

/**
 * 亲情账户列表
 */

public class KinshipListActivity extends PassengerBaseActivity implements KinshipListContract.View {
    @Inject
    KinshipListPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_why)
    TextView mTvWhy;
    @BindView(R.id.rec_list)
    RecyclerView mRecList;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.ll_noice)
    LinearLayout mLlNoice;
    @BindView(R.id.swipeView)
    SwipeRefreshLayout swipeView;

    KinshipListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, KinshipListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kinship_list);
        // Must run before the adapter setup below, since mTvEmpty, mRecList, mHeadView and
        // swipeView stay null until bound.
        ButterKnife.bind(this);

        // Injection has to finish before presenter is used on the lines below.
        DaggerKinshipListComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new KinshipListModule(this))
                .build()
                .inject(this);

        adapter = new KinshipListAdapter(this);
        adapter.setEmptyView(mTvEmpty);
        // A tap on the lay_item view of a row opens the detail screen for that row's KinshipVO;
        // the type and view arguments are ignored.
        adapter.setOnItemClickListener(R.id.lay_item, this::onItemClick);
        mRecList.setAdapter(adapter);

        // The header's right button opens the bind screen.
        mHeadView.setOnRightClickListener(this::showSnackbarDelayed);

        // This only fetches the balance for the notice; the list is fetched from onResume.
        presenter.loadInitialData();

        // A swipe reloads the list, and showList later turns the spinner off.
        swipeView.setOnRefreshListener(this::initSnackbar);
    }

    private void onItemClick(int type, View view, KinshipVO vo) {
        KinshipDetailActivity.start(this, vo);
    }

    private void showSnackbarDelayed() {
        KinshipBindActivity.start(KinshipListActivity.this);
    }

    private void initSnackbar() {
        presenter.loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's override of hideLoadingView also calls loadList, so the list is
        // refreshed each time this screen returns to the foreground, for example after the bind or
        // detail screen closes.
        presenter.hideLoadingView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onCancel2();
    }

    @OnClick({R.id.tv_why, R.id.tv_notice, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_why:
                // The help page opens only once the config is loaded; before that, the tap does
                // nothing.
                if (ConfigManager.getInstance().getConfig() != null) {
                    H5Activity.startWithType(this,
                            HelpTopic.ABOUT_FAMILYACOUNT,
                            ConfigManager.getInstance().getConfig().getAboutFamilyAccountUrl());
                }
                break;
            case R.id.tv_notice:
                // Opens the recharge screen and hides the notice in the same tap.
                RechargeActivity.start(this);
                mLlNoice.setVisibility(View.GONE);
                break;
            case R.id.img_close:
                mLlNoice.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setTranslucentStatus(boolean show) {
        // The presenter passes true when the balance is below 50.
        mLlNoice.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showList(List<KinshipVO> list) {
        // The spinner is stopped before the null check so that it also stops on the error path,
        // where the presenter passes null; in that case the current rows stay.
        swipeView.setRefreshing(false);

        if (list == null) {
            return;
        }

        adapter.setAll(list);
    }
}
