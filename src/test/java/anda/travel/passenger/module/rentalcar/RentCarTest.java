/*
 * Robolectric tests of the car rental flow against the stub server. They cover picking stores and
 * times on the rental home, choosing a car, the fare the server computes, paying the deposit, and
 * the rental detail reached from home or from My Trips. BusRentalEndpoints reads the server's
 * rentals and their statuses, and the tests compare those and the passenger's balance with what
 * the screens show. Helpers open the rental home, choose a car by name, open a rental from My
 * Trips, and create a rental by a direct server call as if it were made on an earlier start.
 */
package anda.travel.passenger.module.rentalcar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.host.Taps;
import anda.travel.passenger.module.rentalcar.orderconfirm.OrderConfirmActivity;
import anda.travel.passenger.module.rentalcar.orderdetail.RentCarOrderDetailActivity;
import anda.travel.passenger.module.rentalcar.rentfeedetail.RentFeeDetailActivity;
import anda.travel.passenger.module.rentalcar.rentpay.RentPayActivity;
import anda.travel.stubserver.BusRentalEndpoints;
import anda.travel.stubserver.Order;
import anda.travel.stubserver.Passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 租车: stores and times, choosing a car, the server's fare, the deposit, the order detail */
@RunWith(RobolectricTestRunner.class)
public class RentCarTest {

    private static final String MOBILE = "13800000020";
    /**
     * One hour in milliseconds; 48 * HOUR = 172,800,000 ms is the two-day rental span.
     */
    private static final long HOUR = 3600 * 1000L;

    private AppHost host;
    private BusRentalEndpoints rent;
    private Passenger passenger;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Reads the same server the app talks to, so rentals the app creates are visible through
        // rent.
        rent = BusRentalEndpoints.of(host.server());
        // no opening-page ad in front of the home screen
        host.server().seed().homeAds.removeIf(ad -> ad.getType() == 2);
        passenger = host.loggedInEarlier(MOBILE);
        // 1000 covers the 200 deposit and leaves 800, as the first and third tests check.
        host.server().setBalance(MOBILE, 1000, 0);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aCarForTwoDaysIsConfirmedAtTheServersFareAndItsDepositPaidFromTheBalance() throws Exception {
        Activity rentHome = rentHome();
        // The rental home starts with two days between pick-up and return.
        assertTrue(shows(rentHome, R.id.tv_time_interval, "2天"));
        Activity confirm = chooseCar(rentHome, "大众朗逸");
        assertTrue(confirm instanceof OrderConfirmActivity);
        // 2 days x 158 + service fee 2 x 20 + handling fee 20; deposit 200
        assertTrue(host.await(() -> shows(confirm, R.id.tv_rent_valuation_money, "¥376.0"), 10000));
        assertTrue(shows(confirm, R.id.tv_rent_appoint_money, "¥200.0"));
        assertTrue(shows(confirm, R.id.tv_rent_user, "乘客0020 " + MOBILE));

        host.click(confirm, R.id.ll_rent_valuation_money);
        Activity fees = host.next(5000);
        assertTrue(fees instanceof RentFeeDetailActivity);
        // The fee page lists the rent as 316.0 = 2 × 158, the service fee as 40.0 = 2 × 20, and
        // the handling fee as 20.0.
        assertTrue(AppHost.describe(fees).contains("车辆租金（2天 × ￥158） | 316.0 | 基础服务费 | 40.0 | 手续费 | 20.0"));
        // left again before the server's words about the fee come back
        CountDownLatch words = new CountDownLatch(1);
        // The stub route holds its reply on the latch for up to 5 seconds, so the fee page can be
        // left before the words arrive. If interrupted, it restores the interrupt flag and answers
        // at once.
        host.server().route("common/rent/detail", call -> {
            try {
                words.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            RentWordEntity word = new RentWordEntity();
            word.setExplainType(2);
            word.setContent("费用说明");
            return Collections.singletonList(word);
        });
        // The toast count is taken before the page is reopened and compared only after the late
        // reply has been handled.
        int toasts = ShadowToast.shownToastCount();
        host.click(confirm, R.id.ll_rent_valuation_money);
        host.back(host.next(5000));
        // The latch is released only after back, so the reply reaches a page that is already
        // closing; settle gives the app time to handle it.
        words.countDown();
        host.settle(500);
        assertEquals(toasts, ShadowToast.shownToastCount()); // no failure shown for the page left

        host.click(confirm, R.id.btn_confirm);
        Activity pay = host.next(5000);
        assertTrue(pay instanceof RentPayActivity);
        assertTrue(host.await(() -> AppHost.describe(pay).contains("200.00元"), 10000));
        host.click(pay, R.id.tv_pay); // 余额支付, the first way
        Activity detail = host.next(5000);
        assertTrue(detail instanceof RentCarOrderDetailActivity);
        assertTrue(host.await(() -> shows(detail, R.id.tv_order_statue, "待取车"), 10000));

        Order rental = rent.rentals().get(0);
        assertEquals(BusRentalEndpoints.RENT_TO_PICK_UP, rent.rentalStatus(rental.uuid));
        // The server keeps the full fare of 376, while the balance loses only the 200 deposit.
        assertEquals(376, rental.totalFare, 0.001);
        // RentCarPresenter.getTime reads the clock once for each of the two times: the same to the second
        assertEquals(48 * HOUR, Long.parseLong(rental.fields.get("returnTime")) - Long.parseLong(rental.fields.get("takeTime")), 1000);
        assertEquals("余额支付", rental.paidBy);
        // 1000 - 200 deposit = 800.
        assertEquals(800, host.server().passenger(MOBILE).balance, 0.001);
    }

    @Test
    public void storesChosenInAnotherCityAreWhereTheCarsComeFrom() throws Exception {
        Activity rentHome = rentHome();
        host.click(rentHome, R.id.tv_take_address);
        Activity stores = host.next(5000);
        // The store list opens on the current city with its two stores.
        assertTrue(host.await(() -> AppHost.describe(stores).contains("合肥市 | 合肥南站店 | 政务区店"), 10000));
        host.click(stores, R.id.tv_city);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 芜湖市
        assertTrue(host.await(() -> AppHost.describe(stores).contains("芜湖市 | 芜湖站店"), 10000));
        Taps.clickText(stores, "芜湖站店");
        Taps.returnResult(rentHome, stores);
        // settle lets the rental home apply the returned store before its texts are read.
        host.settle(200);
        // Choosing a pick-up store fills both the pick-up and the return address.
        assertTrue(shows(rentHome, R.id.tv_take_address, "芜湖市·芜湖站店"));
        assertTrue(shows(rentHome, R.id.tv_also_address, "芜湖市·芜湖站店"));

        // The return store is then changed on its own, leaving the pick-up store as it was.
        host.click(rentHome, R.id.tv_also_address);
        Activity returnStores = host.next(5000);
        assertTrue(host.await(() -> AppHost.describe(returnStores).contains("合肥南站店"), 10000));
        Taps.clickText(returnStores, "合肥南站店");
        Taps.returnResult(rentHome, returnStores);
        host.settle(200);
        assertTrue(shows(rentHome, R.id.tv_take_address, "芜湖市·芜湖站店"));
        assertTrue(shows(rentHome, R.id.tv_also_address, "合肥市·合肥南站店"));

        Activity confirm = chooseCar(rentHome, "本田CR-V");
        // Checks the getStoreUuid parameter of the last car-list request, which is the store the
        // cars are listed for.
        assertEquals("RENTSTORE00000000000000000000003",
                host.server().lastCall("token/store/vehList").param("getStoreUuid"));
        assertTrue(host.await(() -> shows(confirm, R.id.tv_start_address, "芜湖站店"), 10000));
        assertTrue(shows(confirm, R.id.tv_end_address, "合肥南站店"));
    }

    @Test
    public void anOrderFromMyTripsNavigatesToTheStoreAndCancelsGivingTheDepositBack() throws Exception {
        String uuid = rentedEarlier();
        // The deposit is paid by a direct server call before the app starts, so the balance is
        // 1000 - 200 = 800 and the rental appears as 待取车.
        JSON.parseObject(Taps.earlierCall(host.server(), passenger, "token/pay/rent/balance/tradeUrl",
                Collections.singletonMap("rentOrderUuid", uuid)));
        assertEquals(800, host.server().passenger(MOBILE).balance, 0.001);
        Activity detail = detailFromMyTrips("待取车");
        assertTrue(shows(detail, R.id.tv_pick_car_detail_address, "蜀山区潜山路与休宁路交口"));
        assertTrue(shows(detail, R.id.tv_still_car_detail_address, "包河区合肥南站南广场停车场"));

        host.click(detail, R.id.ll_pick_navigation);
        // Navigation is checked through the started Intent: a view action whose data holds the
        // store's coordinates.
        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertTrue(navigation.getDataString().contains("to=31.8207,117.2272"));

        host.click(detail, R.id.tv_cancel);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(ask.getWindow().getDecorView()).contains("取消后预约金将原路退回，确定要取消订单吗？"));
        ask.findViewById(R.id.base_dialog_confirm).performClick();
        // Cancelling a paid rental returns the deposit, so the balance goes from 800 back to 1000.
        assertTrue(host.await(() -> rent.rentalStatus(uuid) == BusRentalEndpoints.RENT_CANCELLED, 10000));
        assertTrue(host.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(detail.isFinishing());
        assertEquals(1000, host.server().passenger(MOBILE).balance, 0.001);
    }

    @Test
    public void withoutEnoughBalanceTheDepositWaitsForAlipayUnpaid() throws Exception {
        // A balance of 50 is below the 200 deposit.
        host.server().setBalance(MOBILE, 50, 0);
        String uuid = rentedEarlier();
        Activity detail = detailFromMyTrips("待支付");
        host.click(detail, R.id.tv_pay);
        Activity pay = host.next(5000);
        assertTrue(host.await(() -> AppHost.describe(pay).contains("200.00元"), 10000));

        // The first press uses the default way, balance, and is refused with a toast.
        host.click(pay, R.id.tv_pay);
        assertTrue(host.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        Taps.clickText(pay, "支付宝支付");
        host.click(pay, R.id.tv_pay);
        // Alipay leaves only a pending payment: the status stays RENT_TO_PAY and the balance stays
        // 50.
        assertTrue(host.await(() -> host.server().order(uuid).pendingPayment != null, 10000));
        assertEquals("支付宝支付", host.server().order(uuid).pendingPayment.method);
        assertEquals(BusRentalEndpoints.RENT_TO_PAY, rent.rentalStatus(uuid));
        assertEquals(50, host.server().passenger(MOBILE).balance, 0.001);
    }

    @Test
    public void aReturnTimeBeforeThePickUpIsHeldAtThePickUpWhoseFareTheServerRefuses() throws Exception {
        Activity rentHome = rentHome();
        host.click(rentHome, R.id.ll_start_time);
        // Confirms the pick-up picker unchanged; the return picker opens after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_confirm).performClick();
        host.settle(200);
        Dialog returnTime = ShadowDialog.getLatestDialog(); // opened after the pick-up time
        ((NumberPicker) returnTime.findViewById(R.id.np_day)).setValue(0);
        ((NumberPicker) returnTime.findViewById(R.id.np_hour)).setValue(0);
        // With day and hour set to their first values, the chosen return time is no later than the
        // pick-up. The app holds it at the pick-up time and still shows 1天.
        returnTime.findViewById(R.id.tv_picker_confirm).performClick();
        host.settle(200);
        String pickUp = ((TextView) rentHome.findViewById(R.id.tv_start_time_dhm)).getText().toString();
        assertTrue(shows(rentHome, R.id.tv_end_time_dhm, pickUp));
        assertTrue(shows(rentHome, R.id.tv_time_interval, "1天"));

        Activity stays = chooseCar(rentHome, "大众朗逸");
        // No page opens, so chooseCar returns null.
        assertNull(stays);
        assertEquals("还车时间需晚于取车时间", ShadowToast.getTextOfLatestToast());
        // The server refused the fare, so no rental was created.
        assertTrue(rent.rentals().isEmpty());
    }

    /** Home screen, tab 租车: the rental home with the store nearest to the user */
    private Activity rentHome() throws Exception {
        host.launch();
        Activity main = host.next(10000);
        TabLayout tabs = main.findViewById(R.id.tl_car_types);
        // The tabs are filled after the home screen loads, so the test polls until at least one
        // exists.
        assertTrue(host.await(() -> tabs.getTabCount() > 0, 10000));
        Taps.selectTab(tabs, "租车");
        Activity rentHome = host.next(5000);
        assertTrue(rentHome instanceof RentCarActivity);
        // The rental home opens on the store nearest the user, 政务区店.
        assertTrue(host.await(() -> shows(rentHome, R.id.tv_take_address, "合肥市·政务区店"), 10000));
        return rentHome;
    }

    /** 去选车, then the car named name: the activity that opens, null if none */
    private Activity chooseCar(Activity rentHome, String name) throws Exception {
        host.click(rentHome, R.id.btn_choose_car);
        Activity cars = host.next(5000);
        assertTrue(host.await(() -> AppHost.describe(cars).contains(name), 10000));
        Taps.clickText(cars, name);
        // Waits only 3 seconds and returns null when nothing opens; callers that expect a page
        // assert its type.
        return host.next(3000);
    }

    /** Menu, 我的行程, tab 租车, the rental shown with status: its detail */
    private Activity detailFromMyTrips(String status) throws Exception {
        host.launch();
        Activity main = host.next(10000);
        host.click(main, R.id.img_head_left); // the menu
        host.click(main, R.id.tv_menu_trip);
        Activity trips = host.next(5000);
        // Polls until the tab view is found, since it is not there at first.
        assertTrue(host.await(() -> trips.findViewById(R.id.tab_type) != null, 5000));
        Taps.selectTab(trips.findViewById(R.id.tab_type), "租车");
        assertTrue(host.await(() -> AppHost.describe(trips).contains(status), 10000));
        // The status text is what gets tapped, so the first row showing it opens.
        Taps.clickText(trips, status);
        Activity detail = host.next(5000);
        assertTrue(host.await(() -> shows(detail, R.id.tv_order_statue, status), 10000));
        return detail;
    }

    /** A rental the passenger made on an earlier start: 大众朗逸 at 政务区店 tomorrow for two days, back to 合肥南站店, unpaid */
    private String rentedEarlier() throws Exception {
        // Pick-up is one day from now and return 48 hours after that, both sent as epoch
        // milliseconds in strings.
        long take = System.currentTimeMillis() + 24 * HOUR;
        // LinkedHashMap keeps the form fields in the order they are put.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("takeTime", String.valueOf(take));
        form.put("returnTime", String.valueOf(take + 48 * HOUR));
        form.put("getStoreUuid", "RENTSTORE00000000000000000000002");
        form.put("repayStoreUuid", "RENTSTORE00000000000000000000001");
        form.put("resourceCarUuid", "RENTCAR0000000000000000000000201");
        form.put("actPassName", "乘客0020");
        form.put("actPassMobile", MOBILE);
        // The form is sent as the logged-in passenger, and the new rental's uuid is read from
        // data.uuid in the answer.
        String answer = Taps.earlierCall(host.server(), passenger, "token/rent/order/add", form);
        return JSON.parseObject(answer).getJSONObject("data").getString("uuid");
    }

    private static boolean shows(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        // The view must exist, be shown and hold exactly this text. contentEquals compares the
        // characters of any CharSequence, so styled text matches too.
        return view != null && view.isShown() && text.contentEquals(view.getText());
    }
}
