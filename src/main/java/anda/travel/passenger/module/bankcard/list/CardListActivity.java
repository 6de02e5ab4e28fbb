/*
 * Shows the passenger's saved bank cards and routes taps: a card opens its detail screen, the
 * header's right action opens card input or shows a notice, and the help text opens a web page.
 * Views are bound and the presenter injected in onCreate, each onResume asks the presenter to
 * reload, and onStop calls the presenter's onCancel2.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.module.bankcard.detail.CardDetailActivity;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.bankcard.list.di.CardListModule;
import anda.travel.passenger.module.bankcard.list.di.DaggerCardListComponent;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

public class CardListActivity extends PassengerBaseActivity implements CardListContract.View2 {


    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.rec_list)
    RecyclerView mRecList;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_why)
    TextView mTvWhy;
    @Inject
    CardListPresenter presenter;

    CardListAdapter adapter;

    /**
     * Start
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CardListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        ButterKnife.bind(this);

        // Injection must follow ButterKnife.bind and come before onResume, the first place
        // presenter is used; this activity is passed into CardListModule.
        DaggerCardListComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new CardListModule(this)).build().inject(CardListActivity.this);

        // The right header text stays hidden until showCards delivers a result.
        mHeadView.setRightTxtVisibility(false);
        mHeadView.setOnRightClickListener(() -> initSnackbar());

        adapter = new CardListAdapter(this);
        adapter.setEmptyView(mTvEmpty);

        mRecList.setAdapter(adapter);

        adapter.setOnItemClickListener(R.id.lay_item, (position, view, vo) -> onCardItemClick(position, view, vo));

        mTvWhy.setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * With at least one card already listed, adding is refused with a notice; a null or empty list
     * opens CardInputActivity instead.
     */
    private void initSnackbar() {
        if (adapter.getAll() != null && adapter.getAll().size() > 0) {
            showToast(R.string.card_add_notice);
        } else {
            CardInputActivity.start(this);
        }
    }

    private void onCardItemClick(int position, View view, final BankCardVO vo) {
        CardDetailActivity.start(this, vo);
    }

    /**
     * Does nothing when no config has been loaded; otherwise opens the bank card help page at the
     * configured URL.
     */
    private void onCancelClick(View view) {
        if (ConfigManager.getInstance().getConfig() != null) {
            H5Activity.startWithType(this, HelpTopic.ABOUT_BANKCARD,
                    ConfigManager.getInstance().getConfig().getAboutBankCardUrl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's hideLoadingView also calls loadCards, so the list is refreshed every
        // time the screen returns to the foreground.
        presenter.hideLoadingView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onCancel2();
    }

    @Override
    public void showCards(List<BankCardVO> cards) {
        // Runs on every successful load, even an empty one, so the right action becomes available
        // after the first result.
        mHeadView.setRightTxtVisibility(true);
        adapter.setAll(cards);
    }
}
