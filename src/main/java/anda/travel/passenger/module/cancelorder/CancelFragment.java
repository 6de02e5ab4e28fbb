/*
 * Shows what cancelling an order will cost and lets the user confirm, keep waiting or open the
 * cancel rules page. onAttach injects the presenter and gives it the values from the arguments.
 * onResume asks the presenter to load the cancel info, which comes back through showCancelInfo,
 * and onPause calls onCancel2. Confirming calls cancelOrder, and the presenter ends the screen
 * through close().
 */
package anda.travel.passenger.module.cancelorder;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.module.vo.CancelVO;
import anda.travel.passenger.util.session.ConfigManager;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CancelFragment extends BaseFragment implements CancelContract.View2 {

    @Inject
    CancelPresenter presenter;

    @BindView(R.id.img_delay)
    ImageView imgDelay;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private String orderUuid;
    private String businessType;

    /**
     * Arguments survive fragment recreation, unlike constructor parameters; these keys must match
     * the ones read back in onAttach.
     */
    public static CancelFragment newInstance(String businessType, String orderUuid, int subStatus) {
        Bundle args = new Bundle();
        args.putString("BUSINESS_TYPE", businessType);
        args.putString("KEY_ORDER_UUID", orderUuid);
        args.putInt("KEY_SUBSTATUS", subStatus);
        CancelFragment fragment = new CancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cancel, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before the presenter calls below, because the presenter field is
        // null until inject runs; each build makes a new component and so a new presenter.
        DaggerCancelComponent.builder().appComponent(Application.getAppComponent())
                .cancelModule(new CancelModule(this)).build().inject(this);
        orderUuid = (String) getArguments().get("KEY_ORDER_UUID");
        businessType = getArguments().getString("BUSINESS_TYPE");
        presenter.setBusinessType(businessType);
        // A missing sub-status argument falls back to -1.
        presenter.setOrderInfo(orderUuid, getArguments().getInt("KEY_SUBSTATUS", -1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's hideLoadingView starts the cancel-info request, so the info is fetched
        // again each time the fragment resumes.
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }

    @Override
    public void showCancelInfo(CancelVO cancelVO) {
        // A null or zero total fare picks the first icon; any other amount, for example 5.0, picks
        // the second.
        if (cancelVO.getTotalFare() == null || cancelVO.getTotalFare().doubleValue() == 0) {
            imgDelay.setImageResource(R.drawable.quxiaodingdan_icon_wuze);
        } else {
            imgDelay.setImageResource(R.drawable.quxiaodingdan_icon_youze);
        }

        tvMoney.setText(cancelVO.getDescription());
        tvDesc.setText(cancelVO.getDetails());
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @OnClick({R.id.tv_btn_cancel, R.id.tv_btn_submit, R.id.tv_cancel_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            //继续等待
            case R.id.tv_btn_cancel:
                getActivity().finish();
                break;
            //确定
            case R.id.tv_btn_submit:
                presenter.cancelOrder();
                break;
            case R.id.tv_cancel_rules:
                // A switch on a String needs businessType to be non-null here; business types
                // other than the two listed do nothing.
                switch (businessType){
                    case "ENTBUSINESS100000000000000000001":
                        if(ConfigManager.getInstance().getConfig() != null) {
                            // Example: with a configured rule URL U and order id abc, the page
                            // opened is U?orderUuid=abc&isDriver=1; with no config loaded, the
                            // click is ignored.
                            H5Activity.startWithType(getContext(), HelpTopic.CANCEL_RULE,
                                    ConfigManager.getInstance().getConfig().getCancelRuleUrl()
                                            +"?orderUuid="+orderUuid+"&isDriver=1");
                        }
                        break;
                    case "ENTBUSINESS100000000000000000007":
                        if(ConfigManager.getInstance().getConfig() != null) {
                            // Same query string, but the base URL comes from
                            // getCancelRuleUrlForDriver for this business type.
                            H5Activity.startWithType(getContext(), HelpTopic.CANCEL_RULE,
                                    ConfigManager.getInstance().getConfig().getCancelRuleUrlForDriver()
                                            +"?orderUuid="+orderUuid+"&isDriver=1");
                        }
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }
}
