/*
 * Robolectric tests drive the passenger app's special-car flow end to end against the stub server
 * behind AppHost. Each test starts logged in as MOBILE with a saved home address, opens home, sets
 * a destination and options, and then checks both the screen text and the order fields the server
 * stored. The public static helpers are reusable steps. home() must run before any helper that
 * needs the main activity, and host.next, returnTo and settle pace every screen change. Fares are
 * compared with the server's own last estimate response rather than fixed figures, so the tests
 * follow whatever the stub computes.
 */
package anda.travel.passenger.module.home.special;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.module.selectcity.SelectCityActivity;
import anda.travel.stubserver.Order;
import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Calling a car on home's 专车 panel: pickup, destination, options, fare estimate, the order */
@RunWith(RobolectricTestRunner.class)
public class CallCarTest {

    /**
     * Phone number the passenger is logged in with; the unpaid and waiting orders in the last test
     * are added under it so the server treats them as this passenger's.
     */
    public static final String MOBILE = "13800000001";
    /**
     * Car type keys inside the fare estimate response's data object; estimated() reads totalFare
     * under them, and once 舒适型 is picked the order's vehLvUuid must equal COMFORT.
     */
    static final String ECONOMY = "CARTYPE34010001";
    static final String COMFORT = "CARTYPE34010002";

    /**
     * Recreated in setUp and closed in tearDown for every test, so no server state or activity
     * carries over from one test to the next.
     */
    private AppHost host;
    private Passenger passenger;
    /**
     * Home activity of the current test, set by home() at the start of each test.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        passenger = host.loggedInEarlier(MOBILE);
        // The home address has to be on the server before launch, and every test calls home() only
        // after this runs.
        savedHome(host, passenger);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The passenger saved 天鹅湖 as home address earlier (token/address/common/save) */
    public static void savedHome(AppHost host, Passenger passenger) {
        // Type 1 is also the map key the entry is stored under, so a second call replaces the
        // earlier home entry; computeIfAbsent creates the passenger's address map on first use.
        AddressEntity home = new AddressEntity();
        home.setType(1);
        home.setTitle("天鹅湖");
        home.setAddress("蜀山区天鹅湖路");
        home.setCity("合肥市");
        home.setAdCode(Seed.HEFEI);
        home.setLat(31.820283);
        home.setLng(117.226425);
        host.server().profileEndpoints().addresses.computeIfAbsent(passenger.uuid, k -> new LinkedHashMap<>()).put(1, home);
    }

    /** Starts the app (no home ad popping up) and gives home, located */
    public static Activity home(AppHost host) throws Exception {
        // Clearing homeAds before launch keeps an ad dialog off home, so later taps and
        // ShadowDialog.getLatestDialog() only see the flow's own dialogs.
        host.server().seed().homeAds.clear();
        host.launch();
        // Waits up to 10000 ms for the started activity; settle then gives location and the first
        // requests time to finish before callers read the screen.
        Activity main = host.next(10000);
        host.settle(2000);
        return main;
    }

    /** Taps the view showing text under root, or its nearest clickable parent */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text + " in " + AppHost.texts(root), view);
        // Climbs from the matched label to the first ancestor with a click listener, so rows whose
        // text is a plain TextView inside a clickable layout still respond; some ancestor must
        // have a listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose trimmed text equals
     * text exactly, or null when none does; EditText is excluded so typed input never counts as a
     * label.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        // The instanceof test in the loop condition makes a leaf view skip the loop and fall
        // through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The root of the dialog shown last */
    public static View dialog() {
        // Requires that some dialog has already been shown, because it reads the window of the
        // latest one directly.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The root of the dialog shown last, once it shows text */
    public static View dialog(AppHost host, String text) {
        // Polls for up to 8000 ms until a dialog exists and its texts include text, so callers
        // don't act on a dialog that is still filling in.
        assertTrue(host.await(() -> ShadowDialog.getLatestDialog() != null && AppHost.texts(dialog()).contains(text), 8000));
        return dialog();
    }

    /** From home: the destination is the saved home address; back on home, its confirm panel */
    public static void homeAddressAsDestination(AppHost host, Activity main) throws Exception {
        host.click(main, R.id.tv_home_dest_address);
        Activity select = host.next(5000);
        host.settle(1000);
        // lay_home picks the home entry stored by savedHome, and the select screen must finish at
        // once, which isFinishing checks before control goes back to home.
        host.click(select, R.id.lay_home);
        assertTrue(select.isFinishing());
        host.returnTo(main);
        // The settle gives the fare estimate for the new destination time to return before callers
        // read it.
        host.settle(1500);
    }

    /** The fare the server estimated last for the car type */
    private double estimated(String carType) {
        // Reads the recorded response of the latest estimate call: data holds one object per car
        // type, and each has a totalFare.
        String body = host.server().lastCall("common/fare/estimate").responseBody;
        return JSON.parseObject(body).getJSONObject("data").getJSONObject(carType).getDoubleValue("totalFare");
    }

    private Order onlyOrder() {
        // Fails unless exactly one order is stored, so each caller also proves that calling did
        // not create a duplicate.
        assertEquals(1, host.server().store().orders.size());
        return host.server().store().orders.values().iterator().next();
    }

    @Test
    public void aSearchedDestinationGetsTheServersEstimateAndCallingCreatesTheOrder() throws Exception {
        // The destination is left empty at first, so home must show the device's pickup and send
        // no estimate request yet.
        main = home(host);
        assertTrue(AppHost.describe(main).contains("蜀山区")); // the pickup: where the device is
        assertTrue(host.server().calls("common/fare/estimate").isEmpty()); // no destination, no estimate

        host.click(main, R.id.tv_home_dest_address);
        Activity select = host.next(5000);
        host.settle(1000);
        ((EditText) select.findViewById(R.id.et_select_address_input)).setText("合肥南站");
        // The settle lets the keyword search return before the first result row is inspected for
        // its title and address.
        host.settle(1500);
        RecyclerView results = select.findViewById(R.id.rv_address_list);
        assertEquals("[合肥南站, 蜀山区合肥南站]", AppHost.texts(results.getChildAt(0)).toString());
        results.getChildAt(0).performClick();
        host.returnTo(main);
        host.settle(1500);

        // Locale.US keeps the decimal point in the label format; for example, a totalFare of 23.5
        // gives 约23.50元.
        String fare = String.format(Locale.US, "约%.2f元", estimated(ECONOMY));
        assertTrue(AppHost.describe(main), AppHost.describe(main).contains(fare));

        host.click(main, R.id.tv_cost);
        Activity cost = host.next(5000);
        host.settle(1000);
        assertTrue(cost instanceof CostDetailActivity);
        // The cost screen shows the price breakdown, including the 10.00元 base fare.
        assertTrue(AppHost.describe(cost), AppHost.describe(cost).contains("起步价 | 10.00元"));
        host.back(cost);
        host.returnTo(main);
        host.settle(1500);

        host.click(main, R.id.tv_confirm_call_taxi);
        host.settle(1500);
        // Calling creates one order waiting for a driver; its planFare is stored as a string and
        // must match the economy estimate within 0.001.
        Order order = onlyOrder();
        assertEquals(Order.State.WAITING, order.state);
        assertEquals("合肥南站", order.fields.get("destTitle"));
        assertEquals(estimated(ECONOMY), Double.parseDouble(order.fields.get("planFare")), 0.001);
        assertTrue(AppHost.describe(main).contains("正在为您寻找司机"));
    }

    @Test
    public void theHomeAddressCarTypeRemarkAndPassengerGoIntoTheOrder() throws Exception {
        main = home(host);
        homeAddressAsDestination(host, main);

        // Tapping the shown car type opens an option picker; value 1 selects the second option,
        // after which the panel shows 舒适型 and the comfort estimate.
        tap(main.getWindow().getDecorView(), "经济型");
        ((NumberPicker) dialog().findViewById(R.id.np_option)).setValue(1);
        dialog().findViewById(R.id.tv_picker_confirm).performClick();
        host.settle(1500);
        // describe joins the screen's texts with " | ", so this also checks the order of the
        // panel's labels.
        assertTrue(AppHost.describe(main).contains(String.format(Locale.US, "舒适型 | 调度费 | 换乘车人 | 留言 | 约%.2f元", estimated(COMFORT))));

        tap(main.getWindow().getDecorView(), "留言");
        host.settle(500);
        // The remark dialog offers preset tags; tapping one fills the remark, which its confirm
        // button then applies.
        tap(dialog(), "我有大件行李");
        dialog().findViewById(R.id.tv_remark_confirm).performClick();

        tap(main.getWindow().getDecorView(), "换乘车人");
        // 换乘车人 opens PassActivity, where the rider's name and mobile are typed before confirming.
        Activity pass = host.next(5000);
        assertTrue(pass instanceof PassActivity);
        ((EditText) pass.findViewById(R.id.et_name)).setText("张三");
        ((EditText) pass.findViewById(R.id.et_mobile)).setText("13900000002");
        host.click(pass, R.id.tv_confirm);
        host.returnTo(main);
        host.settle(1500);
        // The rider's name and 已留言 now take the place of the 换乘车人 and 留言 labels.
        assertTrue(AppHost.describe(main).contains("舒适型 | 调度费 | 张三 | 已留言"));

        host.click(main, R.id.tv_confirm_call_taxi);
        host.settle(1500);
        Order order = onlyOrder();
        // Every option chosen above must reach the order fields: destination, car type, remark and
        // rider.
        assertEquals("天鹅湖", order.fields.get("destTitle"));
        assertEquals(COMFORT, order.fields.get("vehLvUuid"));
        assertEquals("我有大件行李", order.fields.get("content"));
        assertEquals("张三", order.fields.get("actualName"));
        assertEquals("13900000002", order.fields.get("actualMobile"));
    }

    @Test
    public void aBookedRideTakesThePickedTime() throws Exception {
        main = home(host);
        // Switching to the 预约 tab before choosing a destination makes tv_home_time open the time
        // picker dialog.
        tap(main.findViewById(R.id.tl_taxi_home_booking_tab), "预约");
        host.click(main, R.id.tv_home_time);
        ((NumberPicker) dialog().findViewById(R.id.np_day)).setValue(1); // tomorrow
        ((NumberPicker) dialog().findViewById(R.id.np_hour)).setValue(9);
        ((NumberPicker) dialog().findViewById(R.id.np_minute)).setValue(0);
        // With day 1, hour 9 and minute 0 confirmed, the panel must read 明天 09:00.
        dialog().findViewById(R.id.tv_picker_confirm).performClick();
        host.settle(300);
        assertTrue(AppHost.describe(main).contains("明天 09:00"));

        homeAddressAsDestination(host, main);
        host.click(main, R.id.tv_confirm_call_taxi);
        host.settle(1500);

        // Rebuilds the expected time as today plus one day at 09:00:00.000 in the default time
        // zone; the order's departTime must be exactly those epoch milliseconds.
        Calendar tomorrowNine = Calendar.getInstance();
        tomorrowNine.add(Calendar.DAY_OF_MONTH, 1);
        tomorrowNine.set(Calendar.HOUR_OF_DAY, 9);
        tomorrowNine.set(Calendar.MINUTE, 0);
        tomorrowNine.set(Calendar.SECOND, 0);
        tomorrowNine.set(Calendar.MILLISECOND, 0);
        // A booked ride is sent to the appointment endpoint, not to the realtime one.
        assertNotNull(host.server().lastCall("token/order/appointment/add"));
        assertEquals(tomorrowNine.getTimeInMillis(), Long.parseLong(onlyOrder().fields.get("departTime")));
    }

    @Test
    public void aDestinationInAnotherCityIsSearchedThereAndTheNextTripStartsFromTheSamePickup() throws Exception {
        main = home(host);
        host.click(main, R.id.tv_home_dest_address);
        Activity select = host.next(5000);
        host.settle(1000);
        // Changing the city opens SelectCityActivity, whose search field narrows the list to 芜湖市.
        host.click(select, R.id.tv_select_address_city);
        Activity city = host.next(5000);
        assertTrue(city instanceof SelectCityActivity);
        ((EditText) city.findViewById(R.id.et_city)).setText("芜湖");
        host.settle(300);
        tap(city.getWindow().getDecorView(), "芜湖市");

        // Choosing a city starts a new SelectAddressActivity for that city, which is then awaited
        // with next.
        Activity inWuhu = host.next(5000);
        host.settle(1500);
        assertTrue(inWuhu instanceof SelectAddressActivity);
        // the server's places of 芜湖 (common/address/search)
        assertTrue(AppHost.describe(inWuhu), AppHost.describe(inWuhu).contains("芜湖市 | 取消 | 家 | 天鹅湖 | 公司 | 未设置 | 芜湖站"));
        // The chosen place becomes the destination, and the estimate request must carry its
        // latitude.
        tap(inWuhu.getWindow().getDecorView(), "芜湖方特欢乐世界");
        host.returnTo(main);
        host.settle(1500);

        // Parameters are compared as sent, as strings.
        assertEquals("31.378713", host.server().lastCall("common/fare/estimate").param("destLat"));
        assertTrue(AppHost.describe(main).contains(String.format(Locale.US, "约%.2f元", estimated(ECONOMY))));

        // the trip: the order screen covers home until it is paid, then home books the next one
        host.click(main, R.id.tv_confirm_call_taxi);
        host.settle(1500);
        Order first = onlyOrder();
        // Moving the order to ASSIGNED makes the app open the order screen, which next waits for;
        // the order is then moved through IN_TRIP to PAID.
        host.server().moveOrder(first.uuid, Order.State.ASSIGNED);
        Activity detail = host.next(10000);
        host.server().moveOrder(first.uuid, Order.State.IN_TRIP);
        host.server().moveOrder(first.uuid, Order.State.PAID);
        host.settle(2000);
        host.back(detail);
        host.returnTo(main);
        host.settle(2000);
        // The second trip keeps home's pickup, even though the first trip ended in 芜湖.
        homeAddressAsDestination(host, main);
        host.click(main, R.id.tv_confirm_call_taxi);
        // The store is polled rather than settled, since the second order only counts once
        // orders.size() reaches 2.
        assertTrue(host.await(() -> host.server().store().orders.size() == 2, 5000));
        // The second order is found by identity, as the one stored order that is not first.
        Order second = host.server().store().orders.values().stream().filter(o -> o != first).findFirst().get();
        // Equal origin coordinates show that the second trip started from the first trip's pickup.
        assertEquals(first.fields.get("originLat"), second.fields.get("originLat"));
        assertEquals(first.fields.get("originLng"), second.fields.get("originLng"));
    }

    @Test
    public void aRefusedEstimateCanBeRetriedAndCallsNothing() throws Exception {
        // Every estimate call fails with code 90000 and the given message until clearFailure is
        // called.
        host.server().failOn("common/fare/estimate", 90000, "服务繁忙");
        main = home(host);
        homeAddressAsDestination(host, main);
        assertTrue(AppHost.describe(main).contains("预估价获取失败，点击重试"));
        // Without an estimate, confirming must send no realtime order request.
        host.click(main, R.id.tv_confirm_call_taxi);
        assertTrue(host.server().calls("token/order/realtime/add").isEmpty());

        host.server().clearFailure("common/fare/estimate");
        // After a failure, tv_cost serves as the retry button, and the new estimate then shows as
        // the fare.
        host.click(main, R.id.tv_cost);
        host.settle(1500);
        assertTrue(AppHost.describe(main).contains(String.format(Locale.US, "约%.2f元", estimated(ECONOMY))));
    }

    @Test
    public void theServerRefusesABookingForNowAnUnpaidOrderAndASecondOrder() throws Exception {
        main = home(host);
        homeAddressAsDestination(host, main);

        // 90000: 预约 on the confirm panel without picking a time books for now
        tap(main.findViewById(R.id.stl_taxi_confirm_booking_tab), "预约");
        host.settle(1000);
        host.click(main, R.id.tv_confirm_call_taxi);
        host.settle(1000);
        // The server refuses a booking for the current time, and the app shows the refusal as a
        // toast.
        assertEquals("预约时间已过，请重新选择", ShadowToast.getTextOfLatestToast());
        tap(main.findViewById(R.id.stl_taxi_confirm_booking_tab), "现在");
        host.settle(1000);

        // 31001: an order of this passenger waits to be paid
        Order unpaid = host.server().addOrder(MOBILE, Seed.BUSI_SPECIAL);
        // The order is moved through ASSIGNED to TO_PAY so the server then refuses new orders for
        // this passenger.
        host.server().moveOrder(unpaid.uuid, Order.State.ASSIGNED);
        host.server().moveOrder(unpaid.uuid, Order.State.TO_PAY);
        host.click(main, R.id.tv_confirm_call_taxi);
        host.settle(1000);
        assertTrue(AppHost.texts(dialog()).contains("您有一笔订单尚未支付，请先完成支付"));
        // 去支付 opens the unpaid order's detail, identified by the ORDER_ID extra.
        tap(dialog(), "去支付");
        Activity detail = host.next(5000);
        assertTrue(detail instanceof OrderDetailActivity);
        assertEquals(unpaid.uuid, detail.getIntent().getStringExtra("ORDER_ID"));
        host.back(detail);
        host.returnTo(main);

        // 31002: an order of this passenger waits for a driver
        host.server().moveOrder(unpaid.uuid, Order.State.PAID);
        // With the earlier order now PAID, only this new waiting order blocks calling.
        Order waiting = host.server().addOrder(MOBILE, Seed.BUSI_SPECIAL);
        host.click(main, R.id.tv_confirm_call_taxi);
        host.settle(1000);
        assertTrue(AppHost.texts(dialog()).contains("您有一个正在等待应答的订单"));
        // 进入行程 shows the existing waiting order on home instead of creating another, so the store
        // still holds two orders.
        tap(dialog(), "进入行程");
        host.settle(1000);
        assertTrue(AppHost.describe(main).contains("正在为您寻找司机"));
        assertEquals(2, host.server().store().orders.size());
        assertEquals(Order.State.WAITING, waiting.state);
    }
}
