/*
 * Pairs the fee-detail view, which extends LoadingView and receives a list of rent word entities,
 * with a presenter whose loadData() fetches them.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.RentWordEntity;

import java.util.List;

public interface RentFeeDetailContract {

    interface View extends LoadingView<Presenter> {
        void showRentWords(List<RentWordEntity> rentWordEntityList);
    }

    interface Presenter extends Callback {
        void loadData();
    }
}
