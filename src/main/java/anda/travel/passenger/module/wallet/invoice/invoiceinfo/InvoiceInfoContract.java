/*
 * Pairs the invoice info screen's view and presenter: the view can show loading state and the
 * issued invoice, while the presenter submits the invoice details to be saved.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.InvoiceEntity;
import anda.travel.passenger.data.params.SaveInvoiceParams;

public interface InvoiceInfoContract {
    interface View2 extends LoadingView<Presenter> {
        /**
         * 开具后发票信息
         */
        void showInvoice(InvoiceEntity aisleInfo);
    }

    interface Presenter extends Callback {

        /**
         * 保存发票信息
         */
        void save2(SaveInvoiceParams aisleInfo);
    }
}
