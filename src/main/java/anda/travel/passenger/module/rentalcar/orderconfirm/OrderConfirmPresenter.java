/*
 * Drives the order-confirm screen. Each public method starts one repository request, applies the
 * ioToMain transformer, and routes the result or the error to a private handler that updates the
 * view. Order-confirm loads, rent-word loads and submissions add their subscriptions to the
 * disposables container inherited from BasePresenter. Only submission shows and hides the loading
 * view around its request, and every error handler shows the network_error string through
 * showErrorRes.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarEntity;
import anda.travel.passenger.data.entity.RentOrderReturnEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class OrderConfirmPresenter extends BasePresenter implements OrderConfirmContract.Presenter {

    private OrderConfirmContract.View2 view;
    private OrderRepository orderRepository;
    private PassengerRepository passengerRepository;

    @Inject
    public OrderConfirmPresenter(OrderConfirmContract.View2 view,
                          OrderRepository orderRepository,
                          PassengerRepository passengerRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.passengerRepository = passengerRepository;
    }

    @Override
    public void loadOrderConfirm(long appointTime, long endTime, String level) {
        // The subscription goes into the shared disposables container, and the three arguments
        // pass unchanged to the repository.
        disposables.add(orderRepository.getOrderConfirm(appointTime, endTime, level)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onOrderConfirmLoaded,
                        this::onOrderConfirmError));
    }

    private void onOrderConfirmLoaded(OrderConfirmEntity confirmEntity) {
        // A null entity is ignored, so whatever the view showed before stays on screen.
        if (confirmEntity != null) {
            view.showOrderConfirm(confirmEntity);
        }
    }

    private void onOrderConfirmError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void submitOrder(RentCarEntity car, String level, OrderConfirmEntity confirm,
                            String createPlat, String passangerMark) {
        // doOnSubscribe shows the loading view when the request starts, and doAfterTerminate hides
        // it after onSubmitSuccess or onSubmitError has run, so the view is hidden on either
        // outcome.
        disposables.add(orderRepository.createRentOrder(car, level, confirm, createPlat, passangerMark)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onSubmitSuccess,
                        this::onSubmitError));
    }

    private void showLoading() {
        view.showLoadingView2(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onSubmitSuccess(RentOrderReturnEntity result) {
        view.showOrderResult(result);
    }

    private void onSubmitError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void loadRentWords() {
        disposables.add(orderRepository.getRentWords()
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onRentWordsLoaded,
                        this::onRentWordsError));
    }

    /**
     * Takes the list from getRentWords and passes it to showRentWords unchanged, so an empty list
     * still reaches the view.
     */
    private void onRentWordsLoaded(List words) {
        view.showRentWords(words);
    }

    private void onRentWordsError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void loadPassengerInfo() {
        // The repository's passenger is converted with PassengerVO.createFrom before it reaches
        // onPassengerLoaded, which shows it only when it is non-null.
        passengerRepository.getCurrentPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onPassengerLoaded,
                        this::onPassengerError);
    }

    private void onPassengerLoaded(PassengerVO passengerVO) {
        if (passengerVO != null) {
            view.showPassenger(passengerVO);
        }
    }

    private void onPassengerError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

}
