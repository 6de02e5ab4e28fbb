/*
 * Pairs the list screen with its presenter. The presenter pages through invoiceable orders, and
 * the view either replaces its list with a first page or appends later pages.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;

import java.util.ArrayList;

public interface RouteInvoiceContract {

    interface View2 extends LoadingView<Presenter> {
        void showInvoices(ArrayList<OrderInvoiceEntity> data);

        void appendInvoices(ArrayList<OrderInvoiceEntity> data);
    }

    interface Presenter extends Callback {
        void refresh();
        void loadMore();
    }
}
