/*
 * Shows one kinship relation and its related orders. start packs a KinshipVO into the intent;
 * onCreate binds views, injects the presenter, sets up the order list and hands the VO to the
 * presenter. The presenter calls back into showDetail, showOrders and initSnackbar. onResume
 * triggers an order reload through the presenter, and onDestroy releases the presenter's event
 * subscription, so the lifecycle drives both loading and cleanup.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.module.kinship.KinshipTextBuilder;
import anda.travel.passenger.module.kinship.detail.injection.DaggerKinshipDetailComponent;
import anda.travel.passenger.module.kinship.detail.injection.KinshipDetailModule;
import anda.travel.passenger.module.kinship.edit.KinshipEditActivity;
import anda.travel.passenger.module.vo.KinshipOrderVO;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.passenger.util.PhoneUtils;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

public class KinshipDetailActivity extends PassengerBaseActivity implements KinshipDetailContract.View2 {


    @Inject
    KinshipDetailPresenter presenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_abbr)
    TextView mTvAbbr;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.lay_item)
    LinearLayout mLayItem;
    @BindView(R.id.rec_list)
    RecyclerView mRecList;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    KinshipOrderAdapter adapter;

    /**
     * The extra key "data" must match the key read back in onCreate.
     */
    public static void start(Context context, KinshipVO kinshipVO) {
        Intent i = new Intent(context, KinshipDetailActivity.class);
        i.putExtra("data", kinshipVO);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kinship_detail);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);

        // Injection has to finish before any presenter call below, or presenter would still be
        // null.
        DaggerKinshipDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .kinshipDetailModule(new KinshipDetailModule(this))
                .build()
                .inject(this);

        mHeadView.setOnRightClickListener(() -> showSnackbarDelayed());

        adapter = new KinshipOrderAdapter(this);
        adapter.setEmptyView(mTvEmpty);
        mRecList.setAdapter(adapter);
        mRecList.setNestedScrollingEnabled(false);

        // Passing the VO makes the presenter render the header and start listening for payment
        // events; orders load later, from onResume.
        presenter.loadDetail((KinshipVO) getIntent().getSerializableExtra("data"));
    }

    /**
     * Opens the edit screen for the current relation, doing nothing until a VO has been loaded.
     */
    private void showSnackbarDelayed() {
        if (presenter.getVo() == null) {
            return;
        }

        KinshipEditActivity.start(this, presenter.getVo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's hideLoadingView also reloads orders, so the list refreshes on every
        // resume, including the return from the edit screen.
        presenter.hideLoadingView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onCancel2();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter from EventBus, balancing the registration made in loadDetail.
        presenter.onDestroy();
    }

    @Override
    public void showDetail(KinshipVO vo) {
        if (vo == null) {
            return;
        }
        String phone = "", tag = "", des = "";
        // When isPayer is 1 the other party shown is the beneficiary; any other value shows the
        // payer.
        if (vo.isPayer == 1) {
            tag = vo.benificiaryName;
            phone = vo.benificiaryPhone;
        } else {
            des = "";
            tag = vo.payerName;
            phone = vo.payerPhone;
        }
        char abbr = ' ';
        // Uses the last character of the name as the avatar letter, e.g. "abc" gives 'c'; an empty
        // or null name leaves a space.
        if (!TextUtils.isEmpty(tag)) {
            abbr = tag.charAt(tag.length() - 1);
        }
        mTvAbbr.setText(String.valueOf(abbr));

        mTvInfo.setText(KinshipTextBuilder.build(tag, PhoneUtils.formatPhone(phone)
                , vo.times, des, vo.money));

    }

    @Override
    public void showOrders(List<KinshipOrderVO> list) {
        // Hides the list for a null or empty result; the adapter is also told to use mTvEmpty as
        // its empty view.
        mRecList.setVisibility(list == null || list.size() <= 0 ? View.GONE : View.VISIBLE);
        adapter.setAll(list);
    }

    @Override
    public void initSnackbar() {
        finish();
    }
}
