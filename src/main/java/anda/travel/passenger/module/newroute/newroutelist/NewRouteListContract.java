/*
 * Defines the calls between the route-list screen and its presenter. The presenter loads a first
 * page or a further page for a route type, and the view shows or appends either trip orders or
 * rental-car orders.
 */
package anda.travel.passenger.module.newroute.newroutelist;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.RentCarRouteListEntity;
import anda.travel.passenger.module.vo.RouteVO;

import java.util.List;

public interface NewRouteListContract {
    interface View2 extends LoadingView<Presenter> {

        /**
         * Replaces the current list with a first page of trip orders.
         */
        void showRoutes(RouteVO routes);

        /**
         * Adds a further page of trip orders after those already shown.
         */
        void appendRoutes(RouteVO routes);

        void showRentCarRoutes(List<RentCarRouteListEntity> routes);

        void appendRentCarRoutes(List<RentCarRouteListEntity> routes);
    }

    interface Presenter extends Callback {

        /**
         * Type 6 is the rental-car path in the presenter; other types load trip orders.
         */
        void loadRoutes(int type);

        void loadMoreRoutes(int type);
    }
}
