/*
 * Shows the outcome of a coupon redemption. onAttach builds the Dagger component to inject the
 * presenter. onCreateView inflates and binds the layout, then the setup method reads the arguments
 * written by newInstance and calls showCoupons on success or showError on failure. The presenter
 * only receives lifecycle calls, hideLoadingView on resume and onCancel2 on pause, while the
 * display is driven by the arguments. The continue button reopens RedeemCouponActivity and
 * finishes the host activity.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.redeemcoupon.RedeemCouponActivity;
import anda.travel.passenger.module.vo.CouponVO;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class RedeemResultFragment extends BaseFragment implements RedeemResultContract.View2 {


    @BindView(R.id.img_result)
    ImageView imgResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_continue_redeem)
    TextView tvContinueRedeem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nest_scroll)
    NestedScrollView nestScroll;

    Unbinder unbinder;
    @Inject
    RedeemResultPresenter presenter;
    private RedeemResultAdapter adapter;

    /**
     * These keys double as the Intent extra names in RedeemResultActivity, so both sides must keep
     * them identical.
     */
    public static final String REDEEM_RESULT = "REDEEM_RESULT";
    public static final String REDEEM_FAILED_MSG = "REDEEM_FAILED_MSG";
    public static final String COUPON_LIST = "COUPON_LIST";

    /**
     * coupons is cast to Serializable, so a non-serializable List fails here; a null list is
     * stored as null.
     */
    public static RedeemResultFragment newInstance(boolean result, String failedMsg, List<CouponVO> coupons) {
        Bundle args = new Bundle();
        RedeemResultFragment fragment = new RedeemResultFragment();
        args.putBoolean(REDEEM_RESULT, result);
        args.putString(REDEEM_FAILED_MSG, failedMsg);
        args.putSerializable(COUPON_LIST, (Serializable) coupons);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_redeem_result, container, false);
        // Binding has to come before the setup call below, which uses recyclerView and the result
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        registerNetworkReceiver();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, which comes before onCreateView, so presenter is set by the
        // time onResume calls it.
        DaggerRedeemResultComponent.builder()
                .appComponent(Application.getAppComponent())
                .redeemResultModule(new RedeemResultModule(this))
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the views must not be touched after this point.
        unbinder.unbind();
    }

    // Sets up the coupon list and shows the result passed in the arguments
    private void registerNetworkReceiver() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turning off nested scrolling lets the list move with the surrounding NestedScrollView
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new RedeemResultAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // A false or missing REDEEM_RESULT takes the failure branch.
        if (getArguments().getBoolean(REDEEM_RESULT)) {
            showCoupons(getArguments().getSerializable(COUPON_LIST) == null ? null : (List<CouponVO>) getArguments().getSerializable(COUPON_LIST));
        } else {
            showError(getArguments().getString(REDEEM_FAILED_MSG));
        }
    }


    @OnClick(R.id.tv_continue_redeem)
    public void onViewClicked() {
        // Taps within the isFastClick window are ignored, so the redeem screen is not opened
        // twice.
        if (isFastClick()) {
            return;
        }
        RedeemCouponActivity.start(getContext());
        // Finishing the host removes this result screen, so Back from the redeem screen does not
        // return here.
        getActivity().finish();
    }

    @Override
    public void showCoupons(List<CouponVO> coupons) {

        // A null list leaves the adapter unchanged, but the success text and button still show.
        if (coupons != null) {
            adapter.setAll(coupons);
        }
        tvResult.setText("兑换成功");
        imgResult.setImageResource(R.drawable.ic_check_success);
        tvDescription.setText("可在结算时使用");
        tvContinueRedeem.setVisibility(View.VISIBLE);
        // The scroll is posted so it runs after the new rows are laid out; a direct call could
        // scroll before the content height is known.
        nestScroll.post(new Runnable() {
            @Override
            public void run() {
                nestScroll.fullScroll(View.FOCUS_UP);
            }
        });
    }

    @Override
    public void showError(String message) {
        tvResult.setText("兑换失败");
        tvDescription.setVisibility(View.VISIBLE);
        tvDescription.setText(message == null ? "" : message);
        imgResult.setImageResource(R.drawable.ic_check_fail);
        // Unlike the success state, failure hides the continue button entirely.
        tvContinueRedeem.setVisibility(View.GONE);
    }

}
