/*
 * Robolectric tests of the trips screen opened from the home menu. A passenger is logged in on a
 * fresh AppHost, orders are added and moved on the stub server, and each business's tab is checked
 * for what it lists and what a tapped row opens. openTrips drives home to the screen and waits for
 * its list calls before any test reads the tabs.
 */
package anda.travel.passenger.module.newroute;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anda.travel.passenger.R;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.rentalcar.orderdetail.RentCarOrderDetailActivity;
import anda.travel.stubserver.Order;
import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的行程: from the home menu, a tab per business of the server, the passenger's trips per tab */
@RunWith(RobolectricTestRunner.class)
public class NewRouteTest {

    private AppHost host;
    private Passenger passenger;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        passenger = host.loggedInEarlier("13800000001");
        // Removes the seed's home ads of type 2 before any launch, so the home screen the tests
        // start from has none of them.
        host.server().seed().homeAds.removeIf(ad -> ad.getType() == 2);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aFinishedRideIsListedUnderItsBusinessAndOpensItsDetail() throws Exception {
        // A special-car order moved to IN_TRIP and then PAID, which the first tab is expected to
        // list as 已完成 with its two place titles.
        Order ride = host.server().addOrder(passenger.uuid, Seed.BUSI_SPECIAL);
        ride.totalFare = 30;
        ride.fields.put("originTitle", "合肥站");
        ride.fields.put("destTitle", "合肥南站");
        host.server().moveOrder(ride.uuid, Order.State.IN_TRIP);
        host.server().moveOrder(ride.uuid, Order.State.PAID);

        Activity trips = openTrips();
        String shown = AppHost.describe(trips);
        // Six tab titles in this order; index 5, the sixth, is 租车, which the rental test selects.
        assertTrue(shown, shown.contains("专车 | 出租车 | 接送机 | 客运 | 城际 | 租车"));
        assertTrue(shown, shown.contains("已完成 | ") && shown.contains("合肥站 | 合肥南站"));
        // At least one of the recorded list calls must have carried tripType 2.
        assertTrue(host.server().calls("list").stream().anyMatch(call -> "2".equals(call.param("tripType"))));

        // the taxi tab: no taxi trips
        ((TabLayout) trips.findViewById(R.id.tab_type)).getTabAt(1).select();
        assertTrue(host.await(() -> AppHost.describe(trips).contains("您还没有行程"), 5000));

        ((TabLayout) trips.findViewById(R.id.tab_type)).getTabAt(0).select();
        host.settle(300);
        // ll_route is clicked back on the first tab, whose only row is the paid ride.
        host.click(trips, R.id.ll_route);
        Activity detail = host.next(5000);
        assertTrue(detail instanceof OrderDetailActivity);
        // The plate is not among the order fields the test set, so seeing it shows that the detail
        // was filled from the server.
        assertTrue(host.await(() -> AppHost.describe(detail).contains("皖A·D1234"), 5000));
        assertEquals(ride.uuid, host.server().lastCall("detail").param("orderUuid"));
    }

    @Test
    public void theRentalTabListsTheRentalsAndOpensTheirDetail() throws Exception {
        Order rental = host.server().addOrder(passenger.uuid, Seed.BUSI_RENT);
        rental.fields.put("getStoreCity", "合肥市");
        rental.fields.put("getStoreName", "南站店");
        rental.fields.put("repayStoreCity", "合肥市");
        rental.fields.put("repayStoreName", "机场店");
        // ASSIGNED is expected to show as 待取车 in the rental tab.
        host.server().moveOrder(rental.uuid, Order.State.ASSIGNED);

        Activity trips = openTrips();
        ((TabLayout) trips.findViewById(R.id.tab_type)).getTabAt(5).select();
        assertTrue(host.await(() -> AppHost.describe(trips).contains("合肥市·南站店"), 5000));
        String shown = AppHost.describe(trips);
        assertTrue(shown, shown.contains("待取车 | 合肥市·南站店 | 合肥市·机场店"));

        host.click(trips, R.id.ll_route);
        assertTrue(host.next(5000) instanceof RentCarOrderDetailActivity);
    }

    /** Home → menu → 我的行程, its lists loaded */
    private Activity openTrips() throws Exception {
        host.launch();
        Activity main = host.next(10000);
        host.click(main, R.id.tv_menu_trip);
        Activity trips = host.next(5000);
        assertTrue(trips instanceof NewRouteActivity);
        // Waits for at least two list calls, then settles, so the tabs have data when a test reads
        // them.
        assertTrue(host.await(() -> host.server().calls("list").size() >= 2, 5000));
        host.settle(300);
        return trips;
    }
}
