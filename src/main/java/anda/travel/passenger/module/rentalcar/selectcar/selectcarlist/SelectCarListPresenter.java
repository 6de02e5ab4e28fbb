/*
 * Loads pages of selectable cars for one rental request and car type, and sends a chosen car on to
 * order confirmation. setRentCar and setCarTypeUuid must be called first, because every request
 * returns silently while its needed value is null. loadCars always asks for page 1 and sets
 * pageIndex to 2 on success. loadMoreCars asks for pageIndex and advances it only on success, so a
 * failed page is asked for again. Each subscription is added to the inherited disposables.
 */
package anda.travel.passenger.module.rentalcar.selectcar.selectcarlist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarEntity;
import anda.travel.passenger.data.entity.SelectCarEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class SelectCarListPresenter extends BasePresenter implements SelectCarListContract.Presenter {
    /**
     * The next page that load-more will request; for example, it is 2 after a refresh, and 4 after
     * a refresh followed by two successful load-mores.
     */
    private int pageIndex = 1;
    private SelectCarListContract.View2 view;
    private PassengerRepository carRepository;
    private OrderRepository orderRepository;
    private RentCarEntity rentCar;
    private String carTypeUuid;

    @Inject
    public SelectCarListPresenter(SelectCarListContract.View2 view, PassengerRepository carRepository, OrderRepository orderRepository) {
        this.view = view;
        this.carRepository = carRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public void setRentCar(RentCarEntity rentCar) {
        this.rentCar = rentCar;
    }

    @Override
    public void setCarTypeUuid(String carTypeUuid) {
        this.carTypeUuid = carTypeUuid;
    }

    @Override
    public void loadCars() {
        if(rentCar == null || carTypeUuid == null){
            return;
        }
        // The arguments go in this order: start store id, start time, type uuid, page, end time. A
        // refresh always asks for page 1.
        disposables.add(carRepository.listSelectCars(rentCar.getStartStoreId(), rentCar.getStartTime(), carTypeUuid,1, rentCar.getEndTime())
                .compose(RxSchedulers.ioMain())
                .doOnSubscribe(() -> startRefreshing())
                .doAfterTerminate(() -> stopRefreshing())
                .subscribe(
                        this::onCarsLoaded,
                        this::onCarsLoadError
                )
        );
    }

    private void startRefreshing() {
        view.showLoadingView2(false);
    }

    private void stopRefreshing() {
        view.hideLoadingView();
    }

    private void onCarsLoaded(List carList) {
        // 刷新取第 1 页，之后加载更多从第 2 页开始
        pageIndex = 2;
        view.showCars(carList);
    }

    private void onCarsLoadError(Throwable throwable) {
        // A failed refresh leaves pageIndex unchanged and shows the network_error text through
        // showErrorRes.
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void loadMoreCars() {
        if(rentCar == null || carTypeUuid == null){
            return;
        }
        disposables.add(carRepository.listSelectCars(rentCar.getStartStoreId(), rentCar.getStartTime(), carTypeUuid, pageIndex, rentCar.getEndTime())
                .compose(RxSchedulers.ioMain())
                .doOnSubscribe(() -> startLoadingMore())
                .doAfterTerminate(() -> stopLoadingMore())
                .subscribe(
                        this::onMoreCarsLoaded,
                        this::onMoreCarsLoadError
                )
        );
    }

    private void startLoadingMore() {
        view.showLoadingView2(false);
    }

    private void stopLoadingMore() {
        view.hideLoadingView();
    }

    private void onMoreCarsLoaded(List carList) {
        // Any successful page advances the index, even an empty one; for example, if page 2 comes
        // back empty, pageIndex becomes 3 and the view marks that there is no more data.
        pageIndex++;
        view.showMoreCars(carList);
    }

    private void onMoreCarsLoadError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void selectCar(String carTypeUuid, SelectCarEntity selectCar) {
        // The uuid used here is the argument, which shadows the carTypeUuid field. Without a
        // rental request the selection is dropped.
        if(rentCar == null)return;
        // This request shows no loading view; it sends the rental start and end times with the
        // given uuid.
        disposables.add(orderRepository.getOrderConfirm(rentCar.getStartTime(), rentCar.getEndTime(), carTypeUuid)
                .compose(RxSchedulers.ioMain())
                .subscribe(
                        orderConfirm -> onOrderConfirmed(selectCar, orderConfirm),
                        this::onSelectCarError
                )
        );
    }
    private void onOrderConfirmed(SelectCarEntity selectCar, OrderConfirmEntity orderConfirm) {
        // A null confirmation result is ignored, so no navigation happens.
        if(orderConfirm != null){
            view.navigateToOrderConfirm(rentCar, selectCar, orderConfirm);
        }
    }

    private void onSelectCarError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }
}
