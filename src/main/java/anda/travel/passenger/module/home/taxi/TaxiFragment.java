/*
 * Hosts the taxi home screen as three panels, home, confirm and waiting, each managed by a holder
 * that shares the injected presenter and uses this fragment as its view. Injection happens in
 * onAttach, so the presenter is already set when onCreateView builds the holders. showState then
 * keeps exactly one panel visible. Most view callbacks route data to the holder that displays it,
 * and the passenger and message callbacks also pass the value to the presenter.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.PageState;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.PassengerVO;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

/**
 * Taxi Fragment for Taxi root view
 */

public class TaxiFragment extends BaseFragment implements TaxiContract.View2 {

	private TaxiHomeHolder homeHolder;

	private TaxiConfirmHolder confirmHolder;

	private TaxiWaitingHolder waitingHolder;

	@Inject
	TaxiHomePresenter presenter;

	public static TaxiFragment newInstance() {
		Bundle bundle = new Bundle();

		TaxiFragment fragment = new TaxiFragment();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_taxi_home, container, false);

		// The presenter passed here is non-null only because onAttach, which performs injection,
		// runs before onCreateView.
		homeHolder = new TaxiHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
		confirmHolder = new TaxiConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
		waitingHolder = new TaxiWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
		return rootView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A new component is built on each attach, and TaxiModule binds this fragment as the View2
		// that the presenter receives.
		DaggerTaxiComponent.builder()
				.appComponent(Application.getAppComponent())
				.taxiModule(new TaxiModule(this))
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
		// Stops the waiting panel's countdown while the fragment is not in the foreground; the
		// holder already exists because onCreateView runs before onPause.
		waitingHolder.cancelCountdown();
	}

	@Override
	public void showState(PageState state) {
		// Any state not listed below leaves the current panel visibility unchanged.
		switch (state) {
			case HOME:
				showHomeState();
				break;
			case CONFIRM:
				showConfirmState();
				break;
			case WAITING:
				showWaitingState2();
				break;
			default:
				break;
		}
	}

	private void showHomeState() {
		homeHolder.setVisible(true);
		confirmHolder.setVisible(false);
		waitingHolder.setVisible(false);
	}

	private void showConfirmState() {
		homeHolder.setVisible(false);
		confirmHolder.setVisible(true);
		waitingHolder.setVisible(false);
	}

	private void showWaitingState2() {
		homeHolder.setVisible(false);
		confirmHolder.setVisible(false);
		waitingHolder.setVisible(true);
	}

	@Override
	public void showAddress(AddressVO address) {
		homeHolder.setAddress(address);
	}

	@Override
	public void showDestination(AddressVO address) {
	}

	@Override
	public void showBookingTime(long time) {
		// The booking time goes to both the home and confirm panels so that both show the same
		// value.
		homeHolder.setBookingTime(time);
		confirmHolder.setBookingTime(time);
	}

	@Override
	public void showLoading(boolean value) {
		homeHolder.setTimePanelExpanded(value);
		confirmHolder.setBookingTab(value);
	}

	@Override
	public void showPassenger(PassengerVO passenger) {
		presenter.setPassenger(passenger);
		confirmHolder.setPassenger(passenger);
	}

	@Override
	public void showMessage(String message) {
		presenter.onMessageReceived(message);
		confirmHolder.setWords(message);
	}

	@Override
	public void resetConfirm() {
		confirmHolder.resetSchedulingFee();
	}

	@Override
	public void showWaitingTime(int time) {
		waitingHolder.showWaitingTime(time);
	}

	@Override
	public void showWaitingState() {
		waitingHolder.showCancelDialog();
	}

	@Override
	public void hideWaiting() {
		waitingHolder.startCountdown();
	}

	@Override
	public void openOrderDetail(String orderId) {
		// The first argument is a fixed string constant; only the order id changes between calls.
		OrderDetailActivity.start(getContext(), "ENTBUSINESS100000000000000000001", orderId);
	}
}
