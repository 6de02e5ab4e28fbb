/*
 * Pairs the cancel screen's presenter and view: the presenter takes the business type and order
 * info, then loads cancel info or cancels the order; the view shows the fetched info and closes.
 */
package anda.travel.passenger.module.cancelorder;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.CancelVO;

public interface CancelContract {

    interface Presenter extends Callback {
        void setBusinessType(String businessType);

        void setOrderInfo(String orderUuid, int subStatus);

        void cancelOrder();
    }

    interface View2 extends LoadingView<Presenter> {
        void showCancelInfo(CancelVO cancelVO);

        void close();
    }

}
