/*
 * Shows the saved home and company addresses and opens the address picker for either one. After
 * onAttach injects a presenter, each onResume asks it to load the addresses, which come back
 * through showAddressList, and each onPause calls its onCancel2. Tapping the home or company row
 * starts SelectAddressActivity with the matching PlaceType. When this screen resumes after that,
 * the labels are loaded again.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.module.vo.AddressVO;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChangeaddressFragment extends BaseFragment implements ChangeaddressContract.View2 {

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @Inject
    ChangeaddressPresenter presenter;

    /**
     * Builds the fragment with an empty argument Bundle; the activity uses it for its first
     * instance.
     */
    public static ChangeaddressFragment registerNetworkReceiver() {
        Bundle args = new Bundle();

        ChangeaddressFragment fragment = new ChangeaddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_changeaddress, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on every attach, before onResume uses presenter. Each run builds a new
        // component and so a new presenter.
        DaggerChangeaddressComponent.builder()
                .applicationComponent(Application.getAppComponent())
                .changeaddressModule(new ChangeaddressModule(this))
                .build()
                .inject(this);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts a fresh address load on every resume, not only the first.
        presenter.hideLoadingView();

    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }


    @Override
    public void showAddress(AddressVO addressVO) {
        tvHome.setText(addressVO.getAddress());
    }


    @Override
    public void showAddressList(ArrayList<AddressVO> addressVOS) {
        // Only HOME and COMPANY entries change a label and other types are skipped. An empty list
        // leaves both labels as they were, and if two entries share a type, the later title wins.
        for (AddressVO addressVO : addressVOS) {
            if (addressVO.getAddressType() == PlaceType.HOME) {
                tvHome.setText(addressVO.getTitle());
            } else if (addressVO.getAddressType() == PlaceType.COMPANY) {
                tvCompany.setText(addressVO.getTitle());
            }
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                SelectAddressActivity.start(getContext(), PlaceType.HOME);
                break;
            case R.id.ll_company:
                SelectAddressActivity.start(getContext(), PlaceType.COMPANY);
                break;
        }
    }
}
