/*
 * Robolectric tests drive the passenger app from launch to AirportActivity and book airport and
 * station trips there. Each test then checks what the server stored from the booking call. Every
 * test calls openAirport first, because openAirport is what launches the app and opens the 接送机
 * tab. Origin, destination, time, remark and passenger are filled through dialogs and child
 * activities, and each returns to the airport screen before the next step. placeOrder expects
 * exactly one stored order, so a test can only book once its order store is empty. setUp builds a
 * fresh AppHost for each test and tearDown closes it, so no server state carries from one test to
 * the next.
 */
package anda.travel.passenger.module.airport;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import anda.travel.passenger.R;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.airport.selectcity.AirportSelectCityActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.stubserver.Call;
import anda.travel.stubserver.Order;
import anda.travel.stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 接送机: from the home tab 接送机 (HomeControlsFragment) to AirportActivity, against the replacement server */
@RunWith(RobolectricTestRunner.class)
public class AirportTest {

    /**
     * The same number signs the passenger in and owns the order seeded in the in-progress test, so
     * the server treats that order as this passenger's own.
     */
    private static final String MOBILE = "13800000001";

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aPickupAtTheServersAirportIsBookedForLaterWithARemark() throws Exception {
        Activity airport = openAirport(true);
        host.click(airport, R.id.tv_origin_address);
        // The click opens the terminal picker at once, so the latest dialog is that picker. If the
        // picker did not open, getLatestDialog would return whatever dialog was shown before.
        Dialog airports = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(airports.getWindow().getDecorView()).contains("选择航站楼"));
        // The airport is picked by its shown text, not by its position, so a reordered list still
        // finds it.
        clickItem(airports.findViewById(R.id.recyclerView), "合肥新桥国际机场");
        assertEquals("合肥新桥国际机场", text(airport, R.id.tv_origin_address));

        host.click(airport, R.id.tv_time);
        Dialog time = ShadowDialog.getLatestDialog();
        ((NumberPicker) time.findViewById(R.id.np_day)).setValue(2); // 现在, today, tomorrow
        ((NumberPicker) time.findViewById(R.id.np_hour)).setValue(10);
        ((NumberPicker) time.findViewById(R.id.np_minute)).setValue(0);
        // Confirming closes the picker. The settle then gives the time label a chance to update
        // before it is read.
        time.findViewById(R.id.tv_picker_confirm).performClick();
        host.settle(300);
        // This only checks that the time moved off 现在. The exact hour and minute are checked later
        // from the order's departTime.
        assertFalse("现在".equals(text(airport, R.id.tv_time)));

        host.click(airport, R.id.tv_dest_address);
        // host.next returns the SelectAddressActivity that the destination click started.
        pickAddress(host.next(5000), "天鹅湖");
        host.returnTo(airport);
        assertEquals("天鹅湖", text(airport, R.id.tv_dest_address));

        // This recyclerView is the airport screen's own options row. The row is found by its 留言
        // label, the same way the dialog lists are searched.
        clickItem(airport.findViewById(R.id.recyclerView), "留言");
        Dialog remark = ShadowDialog.getLatestDialog();
        // clickText walks the whole dialog tree and clicks any TextView whose text equals the tag
        // exactly.
        clickText(remark.getWindow().getDecorView(), "我有大件行李");
        remark.findViewById(R.id.tv_remark_confirm).performClick();
        host.settle(300);
        assertTrue(AppHost.describe(airport).contains("已留言"));

        // A later time was chosen, so the booking goes to the appointment path. The other tests
        // leave the time at now and expect realtime/add.
        Order order = placeOrder(airport, "token/order/appointment/add");
        assertEquals("合肥新桥国际机场", order.fields.get("originTitle"));
        assertEquals("天鹅湖", order.fields.get("destTitle"));
        assertEquals("我有大件行李", order.fields.get("content"));
        Calendar depart = Calendar.getInstance();
        // departTime is read as epoch milliseconds in the local time zone. Hour 10 and minute 0
        // must match the picker values chosen above.
        depart.setTimeInMillis((long) Double.parseDouble(order.fields.get("departTime")));
        assertEquals(10, depart.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, depart.get(Calendar.MINUTE));
    }

    @Test
    public void aDropOffForAnotherPassengerGoesToTheAirportOfTheCityPicked() throws Exception {
        Activity airport = openAirport(true);
        ((TabLayout) airport.findViewById(R.id.tab_layout)).getTabAt(1).select();
        host.settle(300);
        host.click(airport, R.id.tv_origin_address);
        pickAddress(host.next(5000), "天鹅湖");
        host.returnTo(airport);

        host.click(airport, R.id.tv_dest_address);
        // This reuses the terminal dialog. Its tv_remark_confirm view is the link that leads to
        // another city's airports.
        Dialog airports = ShadowDialog.getLatestDialog();
        airports.findViewById(R.id.tv_remark_confirm).performClick(); // "合肥市>": another city
        host.settle(300);
        Activity cities = host.next(5000);
        assertTrue(cities instanceof AirportSelectCityActivity);
        ListView list = cities.findViewById(R.id.list_view);
        // The city list loads asynchronously. The wait lasts until the adapter exists and holds
        // more than one row.
        assertTrue(host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1, 5000));
        int hefei = -1;
        // The loop keeps the index of the last row whose texts include 合肥市.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (AppHost.texts(list.getAdapter().getView(i, null, list)).contains("合肥市")) {
                hefei = i;
            }
        }
        list.getAdapter().getView(hefei, null, list).performClick();
        // Picking a city finishes the city screen. The airport for that city then becomes the
        // destination shown on the airport screen.
        assertTrue(host.await(cities::isFinishing, 5000));
        host.returnTo(airport);
        assertEquals("合肥新桥国际机场", text(airport, R.id.tv_dest_address));

        // 换乘车人 opens PassActivity, where someone else can be named as the rider.
        clickItem(airport.findViewById(R.id.recyclerView), "换乘车人");
        Activity pass = host.next(5000);
        assertTrue(pass instanceof PassActivity);
        ((EditText) pass.findViewById(R.id.et_name)).setText("王芳");
        ((EditText) pass.findViewById(R.id.et_mobile)).setText("13900000002");
        host.click(pass, R.id.tv_confirm);
        host.returnTo(airport);
        assertTrue(AppHost.describe(airport).contains("王芳"));

        // The time was left at now, so this drop-off is booked through the realtime path.
        Order order = placeOrder(airport, "token/order/realtime/add");
        assertEquals("天鹅湖", order.fields.get("originTitle"));
        assertEquals("合肥新桥国际机场", order.fields.get("destTitle"));
        // The rider typed on PassActivity is sent as actualName and actualMobile, separate from
        // the signed-in passenger.
        assertEquals("王芳", order.fields.get("actualName"));
        assertEquals("13900000002", order.fields.get("actualMobile"));
    }

    @Test
    public void aPickupAtTheSecondStationIsChargedTheEstimateAlone() throws Exception {
        Activity airport = openAirport(true);
        ((TabLayout) airport.findViewById(R.id.tab_layout)).getTabAt(2).select(); // 接站
        host.settle(300);
        host.click(airport, R.id.tv_origin_address);
        // 合肥站 is chosen from the station list that the origin click opens on the 接送机 tab.
        clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "合肥站");
        host.click(airport, R.id.tv_dest_address);
        pickAddress(host.next(5000), "天鹅湖");
        host.returnTo(airport);

        Order order = placeOrder(airport, "token/order/realtime/add");
        // placeOrder has already checked that the shown cost equals the order's planFare. Only the
        // station origin is left to assert here.
        assertEquals("合肥站", order.fields.get("originTitle"));
    }

    @Test
    public void anOrderInProgressOrARefusalStopsTheBooking() throws Exception {
        Activity airport = openAirport(true);
        host.click(airport, R.id.tv_dest_address);
        pickAddress(host.next(5000), "天鹅湖");
        host.returnTo(airport);
        TextView save = airport.findViewById(R.id.tv_save_order);
        // The wait for the enabled button makes sure the estimate has loaded before the
        // conflicting order is seeded.
        assertTrue(host.await(save::isEnabled, 10000));

        // 31002: an order of the passenger placed meanwhile is waiting for a driver
        Order waiting = host.server().addOrder(MOBILE, Seed.BUSI_SPECIAL);
        host.click(airport, R.id.tv_save_order);
        // The booking call must reach the server. The server answers with the waiting order's
        // refusal, and the screen stays open behind the dialog.
        assertNotNull(host.server().awaitCall("token/order/realtime/add", 5000));
        host.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("您有一个正在等待应答的订单"));
        assertFalse(airport.isFinishing());
        dialog.dismiss();

        // 90000: the server's message is shown
        host.server().store().orders.remove(waiting.uuid);
        // failOn makes the next realtime/add answer with code 90000 and this message instead of
        // creating an order.
        host.server().failOn("token/order/realtime/add", 90000, "当前时段车辆紧张");
        host.click(airport, R.id.tv_save_order);
        host.settle(500);
        assertEquals("当前时段车辆紧张", ShadowToast.getTextOfLatestToast());
        // The waiting order was removed above, and the failed call created none, so the store is
        // empty.
        assertTrue(host.server().store().orders.isEmpty());
        assertFalse(airport.isFinishing());
    }

    @Test
    public void aUserNotLoggedInSeesTheEstimateAndIsSentToLoginToOrder() throws Exception {
        // Passing false only records the agreement, so the passenger is not signed in.
        Activity airport = openAirport(false);
        host.click(airport, R.id.tv_dest_address);
        pickAddress(host.next(5000), "天鹅湖");
        host.returnTo(airport);
        TextView save = airport.findViewById(R.id.tv_save_order);
        assertTrue(host.await(save::isEnabled, 10000));
        // Without a login, the estimate still loads and the coupon area shows the not-logged-in
        // text.
        assertTrue(AppHost.describe(airport).contains(airport.getString(R.string.not_login_counpons)));
        host.click(airport, R.id.tv_save_order);
        assertTrue(host.next(3000) instanceof LoginActivity);
        // Ordering while signed out opens LoginActivity and sends no order call.
        assertNull(host.server().lastCall("token/order/realtime/add"));
    }

    // ------------------------------------------------------------------ the user's steps

    /** Home → the 接送机 tab → AirportActivity */
    private Activity openAirport(boolean loggedIn) throws Exception {
        // Both branches prepare state from an earlier run before launch, so the app starts with it
        // already in place.
        if (loggedIn) {
            host.loggedInEarlier(MOBILE);
        } else {
            host.agreedEarlier();
        }
        host.launch();
        Activity main = host.next(10000);
        // The car-type tabs fill in asynchronously. The wait lasts until at least one tab exists
        // before the loop searches them by label.
        TabLayout tabs = main.findViewById(R.id.tl_car_types);
        assertTrue(host.await(() -> tabs.getTabCount() > 0, 10000));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The label is compared through String.valueOf, so a null tab text becomes "null" and
            // matches nothing.
            if ("接送机".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        Activity airport = host.next(5000);
        assertTrue(airport instanceof AirportActivity);
        // The settle gives AirportActivity time to load its first data before the test touches it.
        host.settle(1000);
        return airport;
    }

    /** Waits for the estimate, orders and gives the order the server created from the call on path */
    private Order placeOrder(Activity airport, String path) {
        TextView save = airport.findViewById(R.id.tv_save_order);
        assertTrue(host.await(save::isEnabled, 10000));
        String cost = text(airport, R.id.tv_cost);
        // The enabled button marks the end of the estimate. The cost must look like 约23.50元, with
        // exactly two decimals.
        assertTrue(cost, cost.matches("约\\d+\\.\\d\\d元"));
        host.click(airport, R.id.tv_save_order);
        // A successful booking finishes the airport screen. The server's record of the call is
        // checked only after that.
        assertTrue(host.await(airport::isFinishing, 5000));
        Call call = host.server().lastCall(path);
        assertNotNull(call);
        assertEquals(1, host.server().store().orders.size());
        Order order = host.server().store().orders.values().iterator().next();
        // Whatever tab was used, the order is filed under the airport business.
        assertEquals(Seed.BUSI_AIRPORT, order.entBusiUuid);
        // planFare is formatted to two decimals with the default locale. For example, 23.5 gives
        // 约23.50元, which must equal the label read before ordering.
        assertEquals(cost, "约" + String.format("%.2f", Double.parseDouble(order.fields.get("planFare"))) + "元");
        return order;
    }

    /** In SelectAddressActivity: types the keyword and takes the place of that name */
    private void pickAddress(Activity select, String keyword) {
        assertTrue(select instanceof SelectAddressActivity);
        ((EditText) select.findViewById(R.id.et_select_address_input)).setText(keyword);
        RecyclerView list = select.findViewById(R.id.rv_address_list);
        // The list refreshes after the keyword is typed, so the wait lasts until its first row
        // shows the keyword. That row is then clicked.
        assertTrue(host.await(() -> list.getChildCount() > 0
                && AppHost.texts(list.getChildAt(0)).contains(keyword), 5000));
        list.getChildAt(0).performClick();
        // Picking a place finishes SelectAddressActivity. The caller then returns to the screen
        // that started it.
        assertTrue(host.await(select::isFinishing, 5000));
    }

    private void clickItem(RecyclerView list, String text) {
        // Only children that are currently laid out are searched, so the item must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                // After the first match is clicked, the settle lets the dialog or screen it opens
                // appear before the caller reads it.
                host.settle(500);
                return;
            }
        }
        // When nothing matches, the failure lists every text in the list, to show what was shown
        // instead.
        throw new AssertionError("no item " + text + " in " + AppHost.texts(list));
    }

    private void clickText(View root, String text) {
        // The walk is depth-first and does not stop at a match, so every TextView with exactly
        // this text in the tree is clicked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static String text(Activity activity, int id) {
        // The view with this id must be a TextView. Its text is returned as a String.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
