/*
 * Defines the cost detail presenter and view pair: the presenter loads an order's fare by car
 * type, order and coupon, and the view shows the result.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.CostVO;

public interface CostDetailContract {

    interface Presenter extends Callback {
        void loadCost(String carType, String orderUuid, String couponUuid);
    }

    interface View2 extends LoadingView<Presenter> {
        void showCost(CostVO cost);
    }
}
