/*
 * Runs the address search panel: a text input with a city label, a result list shown over a
 * dimming cover, and hint text chosen by whether an origin or a destination is being picked.
 * Injection in onAttach supplies the presenter before onCreateView wires the views. Typing sends
 * the keyword and the label's city to the presenter, which answers through showAddresses, and
 * tapping a row hands the choice back to it. Focus on the input opens the results, while losing
 * focus, tapping the cover or pressing back closes them.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.KeyboardUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

/**
 * 城际地址搜索
 */
public class InterCityAddressFragment extends BaseFragment implements InterCityAddressContract.View2 {
    @BindView(R.id.cover_bg)
    View coverBg;
    @BindView(R.id.input_head)
    NewAddressInputView mAddressInputView;
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_result)
    RelativeLayout llResult;

    @Inject
    LocationRepository repository;
    @Inject
    IntercityAddressPresenter presenter;

    private PlaceType addressType;

    private InterCityAddressAdapter adapter;
    private Unbinder unbinder;
    /**
     * Stays true until the first text change and decides which empty-list message showAddresses
     * shows.
     */
    private boolean initialSearch = true;

    /**
     * The place type travels in the arguments Bundle so it survives recreation; onCreateView reads
     * it back.
     */
    public static InterCityAddressFragment newInstance(PlaceType memoName) {
        Bundle args = new Bundle();
        InterCityAddressFragment fragment = new InterCityAddressFragment();
        args.putSerializable("ADDRESS_TYPE", memoName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_intercity_select_address, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        addressType = (PlaceType) getArguments().getSerializable("ADDRESS_TYPE");
        // setupList must run first, because the next call attaches the item click listener to
        // adapter, which would otherwise still be null.
        setupList();
        registerNetworkReceiver();
        return rootView;
    }

    private void registerNetworkReceiver() {
        // addressType must be non-null, since a switch on a null enum throws NullPointerException;
        // ORIGIN gets the origin hint and flag, DESTINATION the destination ones.
        switch (addressType) {
            case ORIGIN:
                unregisterNetworkReceiver();
                break;
            case DESTINATION:
                setDestinationHint();
                break;
        }
        coverBg.setOnClickListener(this::onCoverClick);
        mAddressInputView.input.setOnFocusChangeListener(this::onFocusChange);
        mAddressInputView.setOnActionListener(new NewAddressInputView.OnActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onCityClick() {
            }

            @Override
            public void onTextChange(String keyword) {
                initialSearch = false;
                // The keyword arrives already trimmed, so typing "  " hides the results without
                // calling the presenter.
                if (TextUtils.isEmpty(keyword)) {
                    llResult.setVisibility(View.GONE);
                } else {
                    llResult.setVisibility(View.VISIBLE);
                    presenter.updateLocation(keyword, mAddressInputView.getCity());
                }
            }

            @Override
            public void onClean() {
                switch (addressType) {
                    case ORIGIN:
                        presenter.saveOrigin(mAddressInputView.getCity());
                        break;
                    case DESTINATION:
                        presenter.saveDestination(mAddressInputView.getCity());
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onCoverClick(View v) {
        // Clearing focus then fires onFocusChange with false, which repeats the same hide
        // harmlessly.
        showSearchResult(false);
        mAddressInputView.input.clearFocus();
    }

    private void onFocusChange(View v, boolean hasFocus) {
        showSearchResult(hasFocus);
    }

    private void onItemClick(int position, View v, AddressVO bean) {
        presenter.chooseAddress(addressType, bean);
    }

    private void unregisterNetworkReceiver() {
        mAddressInputView.setHint(R.string.hint_origin_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_origin_flag);
    }

    private void setDestinationHint() {
        mAddressInputView.setHint(R.string.hint_dest_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_dest_flag);
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvAddressList.setLayoutManager(layoutManager);
        adapter = new InterCityAddressAdapter(getActivity());
        rvAddressList.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        InterCityAddressComponentImpl.builder()
                .applicationComponent(Application.getAppComponent())
                .module(new InterCityAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Focus is cleared while the views are still bound, since the focus listener reaches
        // llResult and coverBg through showSearchResult.
        mAddressInputView.input.clearFocus();
        unbinder.unbind();
        presenter.onCancel2();
    }

    private void showSearchResult(boolean show) {
        llResult.setVisibility(show ? View.VISIBLE : View.GONE);
        coverBg.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            KeyboardUtils.hideKeyboard(mAddressInputView.input);
        }
    }

    @Override
    public void showAddresses(List<AddressVO> beans) {
        // Null and empty lists both show the empty text: "暂无记录" before the user has typed, the
        // no_data string afterwards.
        if (beans != null && beans.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            if (initialSearch) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("暂无记录");
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.no_data);
            }
        }
        adapter.setData(beans);
    }

    /**
     * Saves the picked city and address, shows the city in the input's label, and records it as
     * the origin or destination city according to addressType.
     */
    public void selectAddress(String city,String address){
        presenter.saveLocation(city, address);
        mAddressInputView.setCity(city, false);
        switch (addressType) {
            case ORIGIN:
                presenter.saveOrigin(city);
                break;
            case DESTINATION:
                presenter.saveDestination(city);
                break;
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Back is consumed only while results are visible; clearing the text also fires
        // onTextChange with an empty keyword, which keeps the panel hidden and ends the
        // initial-search state.
        if (llResult.getVisibility() == View.VISIBLE) {
            showSearchResult(false);
            mAddressInputView.input.clearFocus();
            mAddressInputView.input.setText("");
            KeyboardUtils.hideKeyboard(mAddressInputView.input);
            return true;
        }
        return false;
    }
}
