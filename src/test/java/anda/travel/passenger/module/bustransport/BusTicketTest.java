/*
 * Robolectric tests cover the home screen's 客运 panel. They choose a destination city and a date,
 * list the shifts, pay for seats, and refund them from the ticket record. Results are checked
 * against BusRentalEndpoints' orders and seat counts and the passenger's balance. setUp gives the
 * passenger a balance of 500 and drops the type-2 home ads, so launching reaches the home screen
 * directly. busPanel launches the app, so it comes first. openShift and openRecord continue from
 * the panel's main activity. A shift is named by shiftUuid from a line uuid, a day and a departure
 * time.
 */
package anda.travel.passenger.module.bustransport;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import anda.travel.passenger.R;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.host.Taps;
import anda.travel.passenger.view.dialog.PayDialog;
import anda.travel.stubserver.BusRentalEndpoints;
import anda.travel.stubserver.BusRentalEndpoints.BusLine;
import anda.travel.stubserver.BusRentalEndpoints.BusOrder;
import anda.travel.stubserver.Passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 客运: the bus panel of the home screen, shifts, buying and refunding tickets, the ticket record */
@RunWith(RobolectricTestRunner.class)
public class BusTicketTest {

    private static final String MOBILE = "13800000010";
    /**
     * One day in milliseconds, 86,400,000. It is added to now to reach tomorrow's shift.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private AppHost host;
    private BusRentalEndpoints bus;
    private Passenger passenger;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        bus = BusRentalEndpoints.of(host.server());
        passenger = host.loggedInEarlier(MOBILE);
        host.server().setBalance(MOBILE, 500, 0);
        // no opening-page ad in front of the home screen
        host.server().seed().homeAds.removeIf(ad -> ad.getType() == 2);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void twoTicketsForTomorrowArePaidFromTheBalanceAndTakeTwoSeats() throws Exception {
        Activity confirm = openShift(busPanel(), "10:00");
        // The 10:00 shift starts with 45 free seats, the count later tests measure from.
        assertTrue(AppHost.describe(confirm).contains("剩余 45张"));

        // Picking 2 seats doubles the price. With 45 per seat, 2 seats make ￥90.00.
        Taps.clickText(confirm, "2");
        host.settle(200);
        assertTrue(AppHost.describe(confirm).contains("￥90.00"));
        host.click(confirm, R.id.tv_pay);
        assertTrue(host.await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog, 10000));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("90.00元"));
        // The balance is the payment used, and paidBy later reads 余额支付.
        pay.findViewById(R.id.tv_ticket_pay_confirm).performClick();

        // The refund button showing on the confirm screen marks that the payment went through.
        assertTrue(host.await(() -> shows(confirm, R.id.tv_apply_for_refund, "申请退票"), 10000));
        assertTrue(shows(confirm, R.id.tv_seats, "2人"));
        BusOrder order = bus.busOrders().get(0);
        assertEquals(2, order.seats);
        assertEquals(BusRentalEndpoints.BUS_PAID, order.status);
        assertEquals("余额支付", order.paidBy);
        // The balance is 500 − 90 = 410, and the seats left are 45 − 2 = 43.
        assertEquals(410, host.server().passenger(MOBILE).balance, 0.001);
        assertEquals(43, bus.remainingSeats(tomorrowAtTen()));
    }

    @Test
    public void theRecordListsAnEarlierPurchaseWhoseDetailRefundsItsTickets() throws Exception {
        // Two seats are bought through the server before the app starts, so the record already
        // lists the ticket.
        boughtEarlier(tomorrowAtTen(), 2);
        Activity record = openRecord(busPanel());
        assertTrue(AppHost.describe(record).contains("合肥汽车客运总站"));

        Activity detail = openDetailAndAskRefund(record);
        assertTrue(host.await(() -> shows(detail, R.id.tv_apply_for_refund, "已退票"), 10000));
        assertEquals("退票成功", ShadowToast.getTextOfLatestToast());
        assertEquals(BusRentalEndpoints.BUS_REFUNDED, bus.busOrders().get(0).status);
        // The refund returns the 90 paid and both seats, so the balance is 500 again and the shift
        // is back to 45 seats.
        assertEquals(500, host.server().passenger(MOBILE).balance, 0.001);
        assertEquals(45, bus.remainingSeats(tomorrowAtTen()));
    }

    @Test
    public void noRefundWithinHalfAnHourOfTheDepartureTheServerSaysWhy() throws Exception {
        // Twenty minutes ahead puts the departure inside the 30-minute window in which the server
        // refuses refunds.
        long soon = System.currentTimeMillis() + 20 * 60 * 1000L;
        String time = new SimpleDateFormat("HH:mm").format(soon);
        // An extra line is added whose only departure is that HH:mm time, so a shift exists for
        // the soon timestamp.
        BusLine line = new BusLine("BUSLINE0000000000000000000000009", "合肥市", 340100, "合肥汽车客运总站",
                "芜湖市", 340200, "芜湖汽车站", 45, 45, "约2小时", "大巴", time);
        bus.dataInUse().lines.add(line);
        boughtEarlier(bus.shiftUuid(line.uuid, soon, time), 1);

        openDetailAndAskRefund(openRecord(busPanel()));
        assertTrue(host.await(() -> dialogSays("发车前30分钟内不能退票，请联系客服"), 10000));
        assertEquals(BusRentalEndpoints.BUS_PAID, bus.busOrders().get(0).status);
        // One seat at 45 was bought, so the balance is 500 − 45 = 455. It stays there because the
        // refund was refused.
        assertEquals(455, host.server().passenger(MOBILE).balance, 0.001);
    }

    @Test
    public void aShiftSoldOutAfterItWasListedIsRefusedAndShownWithNoSeatsLeft() throws Exception {
        Activity confirm = openShift(busPanel(), "10:00");
        // sold at the station meanwhile
        bus.sellSeats(tomorrowAtTen(), bus.remainingSeats(tomorrowAtTen()));

        host.click(confirm, R.id.tv_pay);
        // The refused payment makes the screen reload the shift. The count drops to 0 and the
        // sold-out dialog is shown.
        assertTrue(host.await(() -> AppHost.describe(confirm).contains("剩余 0张"), 10000));
        assertTrue(dialogSays("该班次车票已售完"));
        ShadowDialog.getLatestDialog().dismiss();

        host.click(confirm, R.id.tv_pay);
        // On the second press the screen refuses by itself, with the seat-count message, and no
        // order is created.
        assertTrue(dialogSays("剩余座位数不足，请重新选择"));
        assertTrue(bus.busOrders().isEmpty());
    }

    @Test
    public void withoutEnoughBalanceTheTicketWaitsForAlipayUnpaid() throws Exception {
        // A balance of 10 is less than one 45 seat, so paying from the balance fails.
        host.server().setBalance(MOBILE, 10, 0);
        Activity confirm = openShift(busPanel(), "10:00");
        host.click(confirm, R.id.tv_pay);
        assertTrue(host.await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog, 10000));
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_ticket_pay_balance).performClick();
        // The toast comes from the pay dialog as soon as the balance option is picked, before any
        // payment is tried.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.tv_ticket_pay_alipay).performClick();
        pay.findViewById(R.id.tv_ticket_pay_confirm).performClick();
        assertTrue(host.await(() -> !bus.busOrders().isEmpty(), 10000));
        host.settle(300);
        BusOrder order = bus.busOrders().get(0);
        assertEquals(BusRentalEndpoints.BUS_UNPAID, order.status);
        assertEquals("支付宝支付", order.pendingPayment.method);
        // The Alipay order holds its seat at once, leaving 45 − 1 = 44. The balance stays at 10.
        assertEquals(44, bus.remainingSeats(tomorrowAtTen()));
        assertEquals(10, host.server().passenger(MOBILE).balance, 0.001);
        assertFalse(shows(confirm, R.id.tv_apply_for_refund, "申请退票"));
        // The confirm screen stays on 立即支付 instead of offering a refund, because the order is
        // still unpaid.
        assertTrue(shows(confirm, R.id.tv_pay, "立即支付"));
    }

    @Test
    public void theSearchWantsADestinationCity() throws Exception {
        Activity main = busPanel();
        host.click(main, R.id.tv_search);
        assertEquals("请选择目的城市", ShadowToast.getTextOfLatestToast());
        // No destination city is chosen, so the search starts no activity and only shows the
        // toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Home screen, tab 客运: the panel, with the city the user is in as the departure */
    private Activity busPanel() throws Exception {
        host.launch();
        Activity main = host.next(10000);
        TabLayout tabs = main.findViewById(R.id.tl_car_types);
        assertTrue(host.await(() -> tabs.getTabCount() > 0, 10000));
        Taps.selectTab(tabs, "客运");
        // The wait lasts until the panel's origin shows the city the user is in, 合肥市. Later steps
        // rely on that departure.
        assertTrue(host.await(() -> {
            TextView origin = main.findViewById(R.id.tv_origin_address);
            return origin != null && "合肥市".contentEquals(origin.getText());
        }, 10000));
        return main;
    }

    /** From the panel: to 芜湖市, tomorrow, search, the shift leaving at time: the confirm screen */
    private Activity openShift(Activity main, String time) throws Exception {
        host.click(main, R.id.tv_dest_address);
        Activity cities = host.next(5000);
        // The city list must include 南京市, which shows the destination list has loaded before 芜湖市
        // is clicked.
        assertTrue(AppHost.describe(cities).contains("南京市"));
        Taps.clickText(cities, "芜湖市");
        host.click(main, R.id.ll_select_time);
        Dialog dates = ShadowDialog.getLatestDialog();
        ((NumberPicker) dates.findViewById(R.id.np_option)).setValue(1);
        dates.findViewById(R.id.tv_picker_confirm).performClick();
        host.click(main, R.id.tv_search);
        Activity shifts = host.next(5000);
        assertTrue(host.await(() -> AppHost.describe(shifts).contains(time), 10000));
        Taps.clickText(shifts, time);
        Activity confirm = host.next(5000);
        // 购票须知 appears once the confirm screen has loaded the shift.
        assertTrue(host.await(() -> AppHost.describe(confirm).contains("购票须知"), 10000));
        return confirm;
    }

    private Activity openRecord(Activity main) throws Exception {
        host.click(main, R.id.ll_ticket_history);
        Activity record = host.next(5000);
        // An unstarted ticket shows as 未发车 once the record has loaded.
        assertTrue(host.await(() -> AppHost.describe(record).contains("未发车"), 10000));
        return record;
    }

    private Activity openDetailAndAskRefund(Activity record) throws Exception {
        Taps.clickText(record, "未发车");
        Activity detail = host.next(5000);
        assertTrue(host.await(() -> shows(detail, R.id.tv_apply_for_refund, "申请退票"), 10000));
        host.click(detail, R.id.tv_apply_for_refund);
        // Refunding asks 确定要退票吗？ first. Nothing is refunded until its confirm button is clicked.
        assertTrue(dialogSays("确定要退票吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_confirm).performClick();
        return detail;
    }

    /** Tickets the passenger bought from the balance on an earlier start */
    private void boughtEarlier(String shiftUuid, int seats) throws Exception {
        // The form keeps its insertion order. It is sent as this passenger to the balance payment
        // path before the app starts.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("transUuid", shiftUuid);
        form.put("passSeat", String.valueOf(seats));
        Taps.earlierCall(host.server(), passenger, "token/pay/bus/balance/tradeUrl", form);
    }

    private String tomorrowAtTen() {
        // Tomorrow's 10:00 shift on the first line is the shift openShift picks.
        return bus.shiftUuid(bus.dataInUse().lines.get(0).uuid, System.currentTimeMillis() + DAY, "10:00");
    }

    private static boolean shows(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        // The view must exist and be on screen, and its whole text must equal the given text, not
        // merely contain it.
        return view != null && view.isShown() && text.contentEquals(view.getText());
    }

    private static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This is true only while the latest dialog is still showing and one of its texts equals
        // this text.
        return dialog != null && dialog.isShowing() && AppHost.texts(dialog.getWindow().getDecorView()).contains(text);
    }
}
