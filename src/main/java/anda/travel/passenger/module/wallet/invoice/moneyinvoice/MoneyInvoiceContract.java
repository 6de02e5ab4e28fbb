/*
 * Pairs the money-invoice presenter, which saves invoice parameters, with a loading-capable view
 * that is told when an invoice has been issued.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.params.SaveInvoiceParams;

public interface MoneyInvoiceContract {

    interface Presenter extends Callback {

        //保存发票信息
        void saveInvoice(SaveInvoiceParams params);

    }

    interface View extends LoadingView<Presenter> {

        void onInvoiceSuccess();

    }
}
