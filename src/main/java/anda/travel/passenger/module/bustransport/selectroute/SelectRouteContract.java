/*
 * Splits the route list into a view that shows or appends pages of routes and a presenter that
 * loads the first page for a pair of cities and a date, reloads it, and fetches further pages.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.BusTransportRouteBean;

import java.util.List;

public interface SelectRouteContract {
    interface View2 extends LoadingView<Presenter> {

        void showRoutes(List<BusTransportRouteBean> routeBeanList);

        /**
         * Used for later pages; showRoutes replaces the list instead.
         */
        void appendRoutes(List<BusTransportRouteBean> routeBeanList);
    }

    interface Presenter extends Callback {

        void loadRoutes(String originCity, String destCity, long travelTime);

        void refreshRoutes();

        void loadMoreRoutes();
    }
}
