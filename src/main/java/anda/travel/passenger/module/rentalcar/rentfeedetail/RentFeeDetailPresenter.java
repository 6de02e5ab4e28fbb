/*
 * Loads rent word entities from the order repository and passes them to the view. Failures are
 * reported through the inherited showErrorRes with the network error string.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.R;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 费用明细界面P
 */
public class RentFeeDetailPresenter extends BasePresenter implements RentFeeDetailContract.Presenter {
    private RentFeeDetailContract.View view;
    private OrderRepository repository;

    @Inject
    public RentFeeDetailPresenter(RentFeeDetailContract.View view, OrderRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadData() {
        // The stream is composed with RxSchedulers.ioToMain() before subscribing. The resulting
        // subscription is kept in the inherited disposables collection, and each call adds another
        // subscription. Success goes to onDataLoaded and errors go to onError.
        disposables.add(
                repository.getRentWords().compose(RxSchedulers.<List<RentWordEntity>>ioToMain())
                        .subscribe(rentWordEntityList -> {
                            onDataLoaded(rentWordEntityList);
                        }, throwable -> {
                            onError(throwable);
                        }));
    }

    private void onDataLoaded(List<RentWordEntity> rentWordEntityList) {
        view.showRentWords(rentWordEntityList);
    }

    private void onError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }
}
