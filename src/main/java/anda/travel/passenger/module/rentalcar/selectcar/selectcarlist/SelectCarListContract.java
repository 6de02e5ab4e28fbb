/*
 * Pairs the view and presenter of the car list screen. The presenter needs a rental request and a
 * car type uuid before it loads. It fetches either the first page or the next page of cars, and
 * when a car is selected it requests order confirmation data, which the view uses to navigate.
 */
package anda.travel.passenger.module.rentalcar.selectcar.selectcarlist;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarEntity;
import anda.travel.passenger.data.entity.SelectCarEntity;

import java.util.List;

public interface SelectCarListContract {
    interface View2 extends LoadingView<Presenter> {
        void showCars(List<SelectCarEntity> carList);
        void showMoreCars(List<SelectCarEntity> carList);
        void navigateToOrderConfirm(RentCarEntity rentCar, SelectCarEntity selectCar, OrderConfirmEntity orderConfirm);
    }
    interface Presenter extends Callback {
        void setRentCar(RentCarEntity rentCar);
        void setCarTypeUuid(String uuid);
        void selectCar(String uuid, SelectCarEntity entity);
        void loadCars();
        void loadMoreCars();
    }
}
