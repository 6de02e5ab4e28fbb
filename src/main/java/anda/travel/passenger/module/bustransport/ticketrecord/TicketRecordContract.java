/*
 * Contract between the ticket-record presenter and its view. The presenter loads, refreshes, pages
 * and reloads the order list and fetches one order's details; the view shows or appends a list and
 * opens a detail page.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;

public interface TicketRecordContract {
    interface Presenter extends Callback {

        void loadOrderDetail(String orderId);

        void refreshOrders();

        void loadMoreOrders();

        void reloadOrders();
    }

    interface View2 extends LoadingView<Presenter> {

        void showOrders(BusOrderListEntity orders);

        void appendOrders(BusOrderListEntity orders);

        void openOrderDetail(BusOrderDetailEntity orderDetail);
    }
}
