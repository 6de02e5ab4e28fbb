/*
 * Pairs a presenter that adds nothing beyond Callback with a view that can show loading state and
 * receives the passenger record to display.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.PassengerEntity;

public interface InvoiceContract {

    interface Presenter extends Callback {

    }

    interface View2 extends LoadingView<Presenter> {
        void showInvoiceInfo(PassengerEntity passengerEntity);

    }
}
