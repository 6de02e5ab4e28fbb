/*
 * A fragment that shows one of three stacked panels (home, confirm and waiting) and acts as the
 * screen that HomePresenter drives. onAttach injects the presenter through a Dagger component.
 * onCreateView then wraps each sub-layout in a holder that receives that presenter. Most callbacks
 * forward to one or more holders or to MainActivity dialogs, and setPageState switches which panel
 * is visible. EventBus registration spans onCreateView to onDestroyView. onSocketEvent sets
 * sessionExpired, which the next onStart consumes to call presenter.showLoading while the page
 * state is HOME.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.event.Entry;
import anda.travel.passenger.event.NotifyEvent;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.home.PageState;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.map.MapStatus;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.PassengerVO;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter calls back into these interface methods; the fragment holds no order state of its
 * own beyond sessionExpired.
 */
public class SpecialHomeFragment extends BaseFragment implements SpecialContract.Presenter {

    /**
     * The indicator and its container form a loading overlay that is shown by showLoadingDialog
     * and hidden by hideLoadingDialog and onStart's hideLoadingView call.
     */
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loading_view;
    @BindView(R.id.ll_loading_view)
    LinearLayout ll_loading_view;


    /**
     * This field stays null until onAttach injects it, which Android runs before onCreateView
     * hands it to the holders.
     */
    @Inject
    HomePresenter presenter;

    private SpecialHomeHolder homeHolder;
    private SpecialConfirmHolder confirmHolder;

    private SpecialWaitingHolder waitingHolder;

    /**
     * The flag is written only by onSocketEvent and onStart, and both run on the main thread.
     */
    private boolean sessionExpired;

    /**
     * The bundle is empty, so no arguments are read back anywhere in this fragment.
     */
    public static SpecialHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        SpecialHomeFragment fragment = new SpecialHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_special_home, container, false);
        // Binding runs before the holders are built, so the loading overlay fields are set before
        // any callback can reach them.
        ButterKnife.bind(this, rootView);
        // Each holder is given its own sub-layout, so the inflated layout must contain all three
        // ids or the holder receives null.
        homeHolder = new SpecialHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new SpecialConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new SpecialWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
        // Registration is paired with unregister in onDestroyView, so a recreated view registers
        // again without a duplicate registration, which EventBus rejects.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // SpecialModule receives this fragment, so the component can supply it to the presenter as
        // its view.
        DaggerSpecialComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new SpecialModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The loading view is hidden on every start, before the stale-session check may show
        // loading again.
        presenter.hideLoadingView();
        // Example: if a socket event marked the session stale while the page state was HOME, this
        // start clears the flag and calls showLoading once. If the page state was CONFIRM, the
        // flag stays set until a later start finds it at HOME.
        if (sessionExpired && (presenter.homeManager).getPageState() == PageState.HOME) {
            sessionExpired = false;
            presenter.showLoading();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter's onCancel2 runs on every stop, which pairs with the hide and check in
        // onStart.
        presenter.onCancel2();
    }

    @Override
    public void setPageState(PageState pageState) {
        // An unknown state falls back to the home panel. Only the HOME case also posts a
        // NotifyEvent carrying MapStatus.HOME.
        switch (pageState) {
            case HOME:
                showHomeState();
                EventBus.getDefault().post(new NotifyEvent(666, MapStatus.HOME));
                break;
            case CONFIRM:
                showConfirmState();
                break;
            case WAITING:
                showWaitingState();
                break;
            default:
                showHomeState();
                break;
        }
    }

    /**
     * Each of the three show methods makes exactly one panel visible and hides the other two.
     */
    private void showHomeState() {
        homeHolder.setVisible(true);
        confirmHolder.setViewVisible(false);
        waitingHolder.setVisible(false);
    }

    private void showConfirmState() {
        homeHolder.setVisible(false);
        confirmHolder.setViewVisible(true);
        waitingHolder.setVisible(false);
    }

    private void showWaitingState() {
        homeHolder.setVisible(false);
        confirmHolder.setViewVisible(false);
        waitingHolder.setVisible(true);
    }

    @Override
    public void showStartAddress(AddressVO address) {
        homeHolder.showAddress(address);
    }

    @Override
    public void showEndAddress(AddressVO aVo) {
    }

    @Override
    public void showOrderTime(long time) {
        // The same time goes to both holders, so the home picker and the booking time on the
        // confirm panel agree.
        homeHolder.setSelectedTime(time);
        confirmHolder.setBookTime(time);
    }

    @Override
    public void onBusinessSelected(BusinessEntity business) {

    }

    @Override
    public void showAppointment(boolean online) {
        // A single flag both expands the time layout on home and selects the matching tab on
        // confirm.
        homeHolder.setTimeLayExpanded(online);
        confirmHolder.selectTab(online);
    }

    @Override
    public void displayPassenger(PassengerVO vo) {
        // The passenger is handed back to the presenter before the confirm panel updates with it.
        presenter.showPassenger(vo);
        confirmHolder.onPassengerChanged(vo);
    }

    @Override
    public void onCouponChanged(String couponStr) {
        confirmHolder.onEvent(couponStr);
    }

    @Override
    public void setCompanyVisibility(int serviceType) {
        homeHolder.toggleAirportLayout(serviceType);
    }

    @Override
    public void showWaitingSeconds(int time) {
        waitingHolder.showWaitingTime(time);
    }

    @Override
    public void loadData() {
        waitingHolder.showNoResponseDialog();
    }

    @Override
    public void startWaitingCountdown() {
        waitingHolder.startCountdown();
    }

    @Override
    public void onRemarkChanged(String orderid) {
        // The business id string is passed to OrderDetailActivity unchanged, together with the
        // order id received here.
        OrderDetailActivity.start(getContext(), "ENTBUSINESS100000000000000000002", orderid);
    }

    @Override
    public void onCarTypesLoaded(List<CarTypeEntity> carTypes) {
        confirmHolder.setCarTypes(carTypes);
    }

    @Override
    public void showFare(double latitude, double longitude, boolean single, String startAddress, FareEntity fare) {
        confirmHolder.showFare(latitude, longitude, single, startAddress, fare);
    }

    @Override
    public void showMeterFare(FareEntity fare) {
        confirmHolder.resetFare(fare);
    }

    @Override
    public void resetPassengerView() {
        confirmHolder.resetSelection();
    }

    @Override
    public void onAirportsLoaded(ArrayList<AirportEntity> list) {
        homeHolder.showAirportPicker(list);
    }

    @Override
    public void setEndAddressText(String serviceType) {
        homeHolder.clearDest(serviceType);
    }

    @Override
    public void onMessageReceived(String companyName) {
        homeHolder.clearOrigin(companyName);
    }

    @Override
    public void showWaitingTimeout() {
        waitingHolder.showNoDriverDialog();
    }

    @Override
    public void showBusinessLabel(boolean success, String type) {
        confirmHolder.setCallTaxiText(success, type);
    }

    @Override
    public void showLoadError() {
        confirmHolder.showValuationError();
    }

    @Override
    public void onBusinessToggled(BusinessEntity business, boolean selected) {
        confirmHolder.setBusiness(business, selected);
    }

    @Override
    public void onTagsLoaded(ArrayList<TagEntity> tags, ArrayList<String> selected) {
        confirmHolder.showRemarkDialog(tags, selected);
    }

    @Override
    public void updateRemark(String company, String msg) {
        // The dialog is shown only when the host is MainActivity; with any other host this call
        // does nothing.
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showPayingOrderDialog(company, msg);
        }
    }

    @Override
    public void showAirports(ArrayList<AirportEntity> airportList) {
        homeHolder.onAirportsLoaded(airportList);
    }

    @Override
    public void onLocationChanged(String company, String order) {
        // This follows the same host check as updateRemark, but it opens the waiting-order dialog
        // instead.
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showWaitingOrderDialog(company, order);
        }
    }

    @Override
    public void resetOrderView() {
        confirmHolder.clearAll();
    }

    @Override
    public void onRefresh() {
        homeHolder.expandRoot();
    }

    @Override
    public void showLoadingDialog(boolean show) {
        // The container is made visible before the indicator starts animating, so the animation is
        // not running inside a hidden parent.
        ll_loading_view.setVisibility(View.VISIBLE);
        loading_view.setVisibility(View.VISIBLE);
        loading_view.show();
    }

    @Override
    public void hideLoadingDialog() {
        // The animation stops first, and then the container is removed from layout with GONE.
        loading_view.hide();
        ll_loading_view.setVisibility(View.GONE);
    }

    @Override
    public void toLogin() {
        LoginActivity.start(getContext());
    }

    @Override
    public void reloadView() {
        presenter.stopLocation();
    }

    // Marks the home page as stale when the last activity is at least 30 minutes old
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(Entry pojo) {
        // Only events with id 10000 are checked. The null checks cover both a missing homeManager
        // and a missing last active time, which would otherwise fail when the subtraction unboxes
        // it.
        if (pojo.getId() == 10000 && null != presenter.homeManager && null != presenter.homeManager.getLastActiveTime()) {
            long duration = 1800000;
            // Example: if the last activity was 31 minutes ago, the gap is 1,860,000 ms, which is
            // at least 1,800,000, so the flag is set. At 29 minutes the gap is 1,740,000 ms and
            // the flag is cleared.
            if (System.currentTimeMillis() - presenter.homeManager.getLastActiveTime() >= duration) {
                // This logs the elapsed milliseconds at error level.
                com.socks.library.KLog.e("" + (System.currentTimeMillis() - presenter.homeManager.getLastActiveTime()));
                sessionExpired = true;
            } else {
                sessionExpired = false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops onSocketEvent from running after the view and holders are gone.
        EventBus.getDefault().unregister(this);
    }
}
