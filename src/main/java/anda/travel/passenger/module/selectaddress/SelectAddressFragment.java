/*
 * Drives the address search screen: an AddressInputView at the top, an optional row of home and
 * company shortcuts, and a result list. Dagger injects the presenter, repository and settings in
 * onAttach, which also gives the presenter the default city and ad code from the arguments.
 * onCreateView then binds the views, lays out the screen according to the PlaceType, and wires the
 * input and list callbacks. The presenter calls back through the View2 methods to show the city,
 * results, shortcuts and loading state. Picking an address hands it back to the presenter together
 * with the current address type.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.selectcity.SelectCityActivity;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.AppSettings;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

public class SelectAddressFragment extends BaseFragment implements SelectAddressContract.View2 {

    @Inject
    SelectAddressPresenter presenter;

    @Inject
    PassengerRepository userManager;

    @Inject
    AppSettings sessionStore;

    @BindView(R.id.address_input_view)
    AddressInputView mAddressInputView;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.lay_common)
    View mLayCommon;
    @BindView(R.id.divider_below_common)
    View mDividerBelowCommon;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_empty) TextView tv_empty;
    @BindView(R.id.tv_no_history)
    TextView tvNoHistory;
    @BindView(R.id.tv_home_address) TextView tv_home_address;
    @BindView(R.id.tv_company_address) TextView tv_company_address;

    /**
     * Cast in onCreateView, so the host must be a SelectAddressActivity; its fromType is read on
     * cancel and in showCompanyAddress.
     */
    private SelectAddressActivity activity;
    /**
     * Filled by showCurrentLocation. While it is null, tapping the home shortcut opens a new entry
     * screen or login instead of using a saved address.
     */
    private AddressVO homeAddress;
    /**
     * Filled by showHomeAddress, and the company shortcut follows the same null rule as the home
     * one.
     */
    private AddressVO companyAddress;
    /**
     * Lets the empty-keyword city search for HOME, COMPANY and the no-common types run only once,
     * whether showCity or the clear button triggers it first.
     */
    private boolean firstInput = true;
    private SelectAddressAdapter adapter;
    private PlaceType addressType;
    /**
     * True until the user's first edit. It chooses the message for an empty result: no-history
     * text before typing, and the no-match text after.
     */
    private boolean showNoHistory = true;

    /**
     * Values are stored as Serializable, so the strings are later read back with getSerializable
     * and cast.
     */
    public static SelectAddressFragment newInstance(PlaceType type,
                                                    String defaultCity, String adCode, BusinessEntity businessEntity) {
        final Bundle args = new Bundle();
        final SelectAddressFragment fragment = new SelectAddressFragment();
        args.putSerializable(SelectAddressActivity.EXTRA_ADDRESS_TYPE, type);
        args.putSerializable(SelectAddressActivity.EXTRA_DEFAULT_CITY, defaultCity);
        args.putSerializable(SelectAddressActivity.EXTRA_ADCODE, adCode);
        args.putSerializable(SelectAddressActivity.EXTRA_BUSINESS, businessEntity);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_address, container, false);
        activity = (SelectAddressActivity) getActivity();
        ButterKnife.bind(this, rootView);
        // Must not be null, because initAddressList switches on it right away.
        addressType = (PlaceType) getArguments().getSerializable(SelectAddressActivity.EXTRA_ADDRESS_TYPE);
        initAddressList();
        bindInputView();
        // Hands the business entity from the arguments to the presenter; onAddressEvent in the
        // activity can replace it later.
        setBusinessEntity((BusinessEntity) getArguments().getSerializable(SelectAddressActivity.EXTRA_BUSINESS));
        return rootView;
    }

    private void initAddressList() {
        adapter = new SelectAddressAdapter(getContext());
        mRvAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAddressList.setAdapter(adapter);
        // The no-common types hide the shortcut row. The airport and station types reuse the
        // origin or destination layout with the row shown; for example, AIRPORT_CITY_DEST leads to
        // setDestLayout(true).
        switch (addressType) {
            case ORIGIN:
                setOriginLayout(true);
                break;
            case DESTINATION:
                setDestLayout(true);
                break;
            case HOME:
                setHomeLayout();
                break;
            case COMPANY:
                setCompanyLayout();
                break;
            case ORIGIN_NO_COMMON:
                setOriginLayout(false);
                break;
            case DEST_NO_COMMON:
                setDestLayout(false);
                break;
            case AIRPORT_CITY_ORIGIN:
                setOriginLayout(true);
                break;
            case AIRPORT_CITY_DEST:
                setDestLayout(true);
                break;
            case STATION_CITY_ORIGIN:
                setOriginLayout(true);
                break;
            case STATION_CITY_DEST:
                setDestLayout(true);
                break;
            default:
                break;
        }
    }

    /**
     * isCommon only controls the shortcut row and its divider, and the origin hint and icon are
     * set either way.
     */
    private void setOriginLayout(boolean isCommon) {
        mLayCommon.setVisibility(isCommon ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(isCommon ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_origin_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_origin_big_flag);
    }

    private void setDestLayout(boolean isCommon) {
        mLayCommon.setVisibility(isCommon ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(isCommon ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_dest_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_dest_big_flag);
    }

    /**
     * Home and company entry never show the shortcut row, since these screens are the ones that
     * set those shortcuts.
     */
    private void setHomeLayout() {
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_home_address);
        mAddressInputView.setImgIcon(R.drawable.home_icon);
    }

    private void setCompanyLayout() {
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_company_address);
        mAddressInputView.setImgIcon(R.drawable.office_icon);
    }

    private void bindInputView() {
        mAddressInputView.setOnActionListener(new AddressInputView.OnActionListener() {
            @Override
            public void onCityClicked() {
                SelectCityActivity.start(getContext(), addressType);
            }

            @Override
            public void onInputChanged(String keyword) {
                // After the first edit, an empty result shows the no-match text. The clear button
                // also lands here, because clearing changes the text.
                showNoHistory = false;
                presenter.searchAddressInCity(keyword, mAddressInputView.getCity());
            }

            @Override
            public void onBackClicked() {
                // Mirrors the activity's onBackPressed: reopen the origin or destination screen
                // named by fromType, otherwise close.
                if (SelectAddressFragment.this.activity.fromType!=null){
                    switch (SelectAddressFragment.this.activity.fromType){
                        case ORIGIN:
                            SelectAddressActivity.start(SelectAddressFragment.this.activity,PlaceType.ORIGIN);
                            break;
                        case DESTINATION:
                            SelectAddressActivity.start(SelectAddressFragment.this.activity,
                                    PlaceType.DESTINATION);
                            break;
                        default:
                            getActivity().finish();
                            break;
                    }
                }else {
                    getActivity().finish();
                }
            }

            @Override
            public void onConfirmClicked() {
                // Reached through the clear button. Origin-like types search by address and
                // destination-like types search nearby. HOME, COMPANY and the no-common types run
                // the empty-keyword city search only if showCity has not already run it.
                switch (addressType) {
                    case ORIGIN:
                        presenter.searchAddress(mAddressInputView.getCity());
                        break;
                    case DESTINATION:
                        presenter.searchNearby(mAddressInputView.getCity());
                        break;
                    case HOME:
                    case COMPANY:
                    case ORIGIN_NO_COMMON:
                    case DEST_NO_COMMON:
                        if (firstInput) {
                            firstInput = false;
                            presenter.searchAddressInCity(null, mAddressInputView.getCity());
                        }
                        break;
                    case AIRPORT_CITY_ORIGIN:
                        presenter.searchAddress(mAddressInputView.getCity());
                        break;
                    case AIRPORT_CITY_DEST:
                        presenter.searchNearby(mAddressInputView.getCity());
                        break;
                    case STATION_CITY_ORIGIN:
                        presenter.searchAddress(mAddressInputView.getCity());
                        break;
                    case STATION_CITY_DEST:
                        presenter.searchNearby(mAddressInputView.getCity());
                        break;
                    default:
                        break;
                }
            }
        });

        // List taps go to onItemClick, which sends the chosen address to the presenter.
        adapter.setOnItemClickListener(this::onItemClick);

        // Common addresses are only available to logged-in users
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(sessionStore))) {
            // This runs after initAddressList, so for a logged-out user it overrides the
            // visibility the layout methods set.
            mLayCommon.setVisibility(View.GONE);
        }
    }

    private void onItemClick(int position, View view, AddressVO vo) {
        presenter.updateAddress(addressType, vo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injecting in onAttach makes the presenter available before the call below and before
        // onCreateView uses it.
        DaggerSelectAddressComponent.newBuilder()
                .appComponent(Application.getAppComponent())
                .selectAddressModule(new SelectAddressModule(this))
                .build()
                .inject(this);

        final String defaultCity = (String) getArguments().getSerializable(SelectAddressActivity.EXTRA_DEFAULT_CITY);
        final String adCode = (String) getArguments().getSerializable(SelectAddressActivity.EXTRA_ADCODE);
        // Needs the arguments that newInstance sets; getArguments() would be null for a fragment
        // built any other way.
        presenter.setCityAndAdCode(defaultCity, adCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter to hide the loading state each time the screen comes back into view.
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }

    @Override
    public void showLoadingView2(boolean isCurrent) {
        mAddressInputView.showLoading();
    }

    @Override
    public void hideLoadingView() {
        mAddressInputView.hideLoading();
    }

    @Override
    public void showSetAddressFailed() {
        showToast("设置地址失败，请重新尝试");
    }

    @Override
    public void showCity(String city, boolean isResident) {
        // After updating the label, starts the first search for this city in the same per-type way
        // as the clear button, using the city passed in rather than the label text.
        mAddressInputView.setCity(city, isResident);
        switch (addressType) {
            case ORIGIN:
                presenter.searchAddress(city);
                break;
            case DESTINATION:
                presenter.searchNearby(city);
                break;
            case HOME:
            case COMPANY:
            case ORIGIN_NO_COMMON:
            case DEST_NO_COMMON:
                if (firstInput) {
                    firstInput = false;
                    presenter.searchAddressInCity(null, city);
                }
                break;
            case AIRPORT_CITY_ORIGIN:
                presenter.searchAddress(city);
                break;
            case AIRPORT_CITY_DEST:
                presenter.searchNearby(city);
                break;
            case STATION_CITY_ORIGIN:
                presenter.searchAddress(city);
                break;
            case STATION_CITY_DEST:
                presenter.searchNearby(city);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.lay_home, R.id.lay_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_home:
                if (homeAddress == null) {
                    if (userManager.isLoggedIn()) {
                        SelectAddressActivity.start(getContext(), PlaceType.HOME, addressType);
                    } else {
                        LoginActivity.start(getContext());
                    }
                } else {
                    presenter.updateAddress(addressType, homeAddress);
                }
                break;
            case R.id.lay_company:
                if (companyAddress == null) {
                    if (userManager.isLoggedIn()) {
                        SelectAddressActivity.start(getContext(), PlaceType.COMPANY, addressType);
                    } else {
                        LoginActivity.start(getContext());
                    }
                } else {
                    presenter.updateAddress(addressType, companyAddress);
                }
                break;
        }
    }

    @Override
    public void showEmptyHistory() {
        tvNoHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddressList(List<AddressVO> list) {
        // For a null or empty list, the message shown depends on showNoHistory. The list is still
        // passed to the adapter in every case, so the previous results are replaced.
        if (list == null || list.size() <= 0) {
            if (showNoHistory) {
                tvNoHistory.setVisibility(View.VISIBLE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
        } else {
            tv_empty.setVisibility(View.GONE);
            tvNoHistory.setVisibility(View.GONE);
        }
        adapter.setAll(list);
    }

    @Override
    public void showCurrentLocation(AddressVO vo) {
        // Stores vo as the home shortcut and marks the home label selected. A null vo clears the
        // shortcut but leaves the previous address text in place.
        this.homeAddress = vo;
        mTvHome.setSelected(vo != null);
        if (vo != null)
            tv_home_address.setText(TextUtils.isEmpty(vo.getTitle()) ? getContext().getResources().getString(R.string.not_set) : vo.getTitle());
    }

    @Override
    public void showHomeAddress(AddressVO vo) {
        // Stores vo as the company shortcut, following the same rules as the home shortcut above.
        this.companyAddress = vo;
        mTvCompany.setSelected(vo != null);
        if (vo != null)
            tv_company_address.setText(TextUtils.isEmpty(vo.getTitle()) ? getContext().getResources().getString(R.string.not_set) : vo.getTitle());
    }

    @Override
    public PlaceType getAddressType() {
        return addressType;
    }

    @Override
    public void showCompanyAddress(AddressVO vo) {
        // Closes the screen. When it was opened from the destination screen, it first asks the
        // presenter to delete vo.
        if (activity.fromType!=null){
            switch (activity.fromType){
                case DESTINATION:
                    presenter.deleteAddress(vo);
                    break;
                default:break;
            }
        }
        getActivity().finish();
    }


    /**
     * The activity also calls this from its event handler to replace the entity after a city
     * change.
     */
    public void setBusinessEntity(BusinessEntity data) {
        presenter.setBusinessEntity(data);
    }
}
