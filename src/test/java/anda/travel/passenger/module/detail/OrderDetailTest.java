/*
 * Robolectric tests that run the passenger app against a stub server held by AppHost. They drive
 * orders through the server's states and check both what the order screens show and what the
 * server records. Each test starts from a fresh host with a logged-in passenger and a balance of
 * 50, and closes the host afterwards. Helpers create an order already in a given state and open
 * its detail screen from the home dialog. The tests then move the order on the server, tap screens
 * and dialogs, and poll with await for text on screen and for fields of the server's order.
 */
package anda.travel.passenger.module.detail;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.R;
import anda.travel.passenger.data.address.local.AddressLocalSource;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.cancelorder.CancelActivity;
import anda.travel.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import anda.travel.passenger.module.driverdetail.DriverDetailActivity;
import anda.travel.passenger.module.needhelp.NeedHelpActivity;
import anda.travel.passenger.view.dialog.EvaluatingDialog;
import anda.travel.stubserver.Order;
import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.Seed;

import static anda.travel.passenger.module.home.special.CallCarTest.MOBILE;
import static anda.travel.passenger.module.home.special.CallCarTest.dialog;
import static anda.travel.passenger.module.home.special.CallCarTest.home;
import static anda.travel.passenger.module.home.special.CallCarTest.homeAddressAsDestination;
import static anda.travel.passenger.module.home.special.CallCarTest.savedHome;
import static anda.travel.passenger.module.home.special.CallCarTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order in progress on OrderDetailActivity, moved by the server's own driver */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    private AppHost host;
    private Passenger passenger;

    @Before
    public void setUp() throws Exception {
        // A new host for each test, so orders, balances and pushes do not carry over between
        // tests.
        host = new AppHost();
        passenger = host.loggedInEarlier(MOBILE);
        // Later assertions compare against this 50. It is enough for a 21.50 fare, and it is left
        // unchanged when a payment only stays pending.
        host.server().setBalance(MOBILE, 50, 0);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private boolean shows(Activity activity, String text) {
        // Polls the activity's whole text for up to 8 seconds, so screens updated by server pushes
        // have time to catch up. On timeout it returns false and the caller's assertTrue fails.
        return host.await(() -> AppHost.describe(activity).contains(text), 8000);
    }

    /** An order of the passenger the server's driver has moved to state, from 天鹅湖 to 合肥南站 */
    private Order orderIn(Order.State state) {
        Order order = host.server().addOrder(MOBILE, Seed.BUSI_SPECIAL);
        order.busiUuid = "BUSI340100002";
        order.fields.put("originTitle", "天鹅湖");
        order.fields.put("originLat", "31.820283");
        order.fields.put("originLng", "117.226425");
        order.fields.put("destTitle", "合肥南站");
        order.fields.put("destLat", "31.798224");
        order.fields.put("destLng", "117.289386");
        // A fare of 21.5 is what the payment screens later show as "合计21.50元".
        order.totalFare = 21.5;
        // The order always passes through ASSIGNED before reaching the wanted state; for ASSIGNED
        // itself, the second move repeats the same state.
        host.server().moveOrder(order.uuid, Order.State.ASSIGNED);
        host.server().moveOrder(order.uuid, state);
        return order;
    }

    /** The app starts with the order in progress: home offers it, the user opens it with button */
    private Activity openFromHome(String button) throws Exception {
        // the map was centred on an earlier start: home then asks the server for a trip in progress
        host.settings().putObject(AddressLocalSource.LAST_CAMERA_LAT_KEY, (float) AppHost.LAT);
        host.settings().putObject(AddressLocalSource.LAST_CAMERA_LNG_KEY, (float) AppHost.LNG);
        home(host);
        tap(dialog(host, button), button);
        Activity detail = host.next(5000);
        assertTrue(detail instanceof OrderDetailActivity);
        // the order screen is started once
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return detail;
    }

    @Test
    public void aWholeRideFromCallToRating() throws Exception {
        savedHome(host, passenger);
        Activity main = home(host);
        homeAddressAsDestination(host, main);
        host.click(main, R.id.tv_confirm_call_taxi);
        // Exactly one order must exist on the server before the test takes it as the store's only
        // value.
        assertTrue(host.await(() -> host.server().store().orders.size() == 1, 5000));
        Order order = host.server().store().orders.values().iterator().next();

        host.server().moveOrder(order.uuid, Order.State.ASSIGNED);
        Activity detail = host.next(10000);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(shows(detail, "王师傅 | 4.9 | 1024单 | 皖A·D1234 | 白色 大众帕萨特 | 电话 | 取消订单"));
        host.server().moveOrder(order.uuid, Order.State.ARRIVED);
        assertTrue(shows(detail, "司机已到达上车点，请尽快上车"));
        host.server().moveOrder(order.uuid, Order.State.IN_TRIP);
        host.server().orderEndpoints().moveDriver(order.uuid, 31.82, 117.23);
        assertTrue(shows(detail, "行程中，请系好安全带"));
        // Every push the server has sent so far must have been acknowledged by the app, which
        // means ackedAt is set above 0.
        assertTrue(host.await(() -> host.server().pushes().stream().allMatch(p -> p.ackedAt > 0), 5000));

        host.server().moveOrder(order.uuid, Order.State.TO_PAY);
        // Locale.US keeps a dot as the decimal separator, so a fare of 21.5 formats as "21.50"
        // whatever the device locale.
        String fare = String.format(java.util.Locale.US, "%.2f", order.totalFare);
        assertTrue(shows(detail, "合计" + fare + "元"));
        tap(dialog(host, fare + "元"), "余额支付");
        dialog().findViewById(R.id.tv_confirm_pay).performClick();
        assertTrue(host.await(() -> order.state == Order.State.PAID, 5000));
        // Balance payment takes the fare out of the 50; a fare of 21.5 would leave 28.5.
        assertEquals(50 - order.totalFare, passenger.balance, 0.001);

        // The rating dialog opens by itself once the payment is done.
        assertTrue(host.await(() -> ShadowDialog.getLatestDialog() instanceof EvaluatingDialog, 5000));
        // put off, then the stars of the order screen open it again
        dialog().findViewById(R.id.tv_evaluating_cancel).performClick();
        host.settle(500);
        ((RatingBar) detail.findViewById(R.id.rb_completed_stars)).setRating(4);
        assertTrue(host.await(() -> ShadowDialog.getLatestDialog() instanceof EvaluatingDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ((RatingBar) dialog().findViewById(R.id.rb_evaluating_pre_stars)).setRating(5);
        tap(dialog(), "准时到达");
        ((EditText) dialog().findViewById(R.id.et_evaluating)).setText("很准时");
        dialog().findViewById(R.id.tv_evaluating_confirm).performClick();
        assertTrue(host.await(() -> order.rating != null, 5000));
        assertEquals(5, order.rating.score);
        assertEquals("准时到达", order.rating.tags);
        assertEquals("很准时", order.rating.comment);
        // Once the rating is stored, the order screen's stars become display-only.
        assertTrue(((RatingBar) detail.findViewById(R.id.rb_completed_stars)).isIndicator());
    }

    @Test
    public void cancellingBeforeTheDriverArrivesIsFreeAndTakesAReason() throws Exception {
        Order order = orderIn(Order.State.ASSIGNED);
        Activity detail = openFromHome("继续行程");
        assertTrue(shows(detail, "取消订单"));

        tap(detail.getWindow().getDecorView(), "取消订单");
        Activity cancel = host.next(5000);
        assertTrue(cancel instanceof CancelActivity);
        assertTrue(shows(cancel, "本次取消免费"));
        host.click(cancel, R.id.tv_btn_submit);
        assertTrue(host.await(() -> order.state == Order.State.CANCELLED, 5000));
        // A cancel before the driver arrives costs 0, and the server records a cancelObject of 1.
        assertEquals(0, order.cancelFare, 0);
        assertEquals(1, order.cancelObject);

        // After the cancel, the app goes on to the reason screen and shows the cancel toast.
        Activity reason = host.next(5000);
        assertTrue(reason instanceof CancelOrderReasonActivity);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(reason, "行程有变，暂不需要用车 | 司机迟迟不来 | 司机要求取消 | 地址填错了 | 其他原因"));
        tap(reason.getWindow().getDecorView(), "地址填错了");
        host.click(reason, R.id.tv_submit);
        assertTrue(host.await(() -> "地址填错了".equals(order.cancelReason), 5000));
        // The detail screen left behind now shows the passenger's cancel.
        assertTrue(shows(detail, "乘客取消订单"));
    }

    @Test
    public void alipayLeavesTheOrderUnpaidAndHelpSendsAComplaint() throws Exception {
        Order order = orderIn(Order.State.TO_PAY);
        Activity detail = openFromHome("去支付");
        assertTrue(shows(detail, "合计21.50元"));

        tap(dialog(host, "确认支付"), "支付宝支付");
        dialog().findViewById(R.id.tv_confirm_pay).performClick();
        // Alipay only leaves a pending payment on the server: nothing is paid, the state stays
        // TO_PAY and the balance stays 50.
        assertTrue(host.await(() -> order.pendingPayment != null, 5000));
        assertEquals("支付宝支付", order.pendingPayment.method);
        assertNull(order.paidBy);
        assertEquals(Order.State.TO_PAY, order.state);
        assertEquals(50, passenger.balance, 0);

        host.click(detail, R.id.tv_paying_need_help);
        Activity help = host.next(5000);
        assertTrue(help instanceof NeedHelpActivity);
        assertTrue(shows(help, "多收费用"));
        tap(help.getWindow().getDecorView(), "多收费用");
        host.click(help, R.id.btn_commit);
        // The chosen tag reaches the server as the complaint's tags, and the help page then lists
        // it as in progress.
        assertTrue(host.await(() -> order.complaint != null, 5000));
        assertEquals("多收费用", order.complaint.tags);
        assertTrue(shows(help, "处理中 | 多收费用"));
    }

    @Test
    public void aCancelAfterTheTripStartedAndABalanceShortOfTheFareAreRefused() throws Exception {
        // A balance of 5 is less than the 21.50 fare, so balance payment is refused further on.
        host.server().setBalance(MOBILE, 5, 0);
        Order order = orderIn(Order.State.ARRIVED);
        Activity detail = openFromHome("进入行程");

        tap(detail.getWindow().getDecorView(), "取消订单");
        Activity cancel = host.next(5000);
        assertTrue(shows(cancel, "本次取消需支付5.00元"));
        // The trip starts after the cancel page has opened but before submit. The server therefore
        // refuses a cancel the page had offered, the page closes, and the order stays IN_TRIP.
        host.server().moveOrder(order.uuid, Order.State.IN_TRIP);
        host.click(cancel, R.id.tv_btn_submit);
        assertTrue(host.await(() -> "订单已不可取消".equals(ShadowToast.getTextOfLatestToast()), 5000)); // 1100
        assertTrue(cancel.isFinishing());
        assertEquals(Order.State.IN_TRIP, order.state);

        host.server().moveOrder(order.uuid, Order.State.TO_PAY);
        assertTrue(shows(detail, "合计21.50元"));
        tap(dialog(host, "确认支付"), "余额支付");
        // The shortage toast appears as soon as balance is chosen, before any confirm.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        dialog().findViewById(R.id.tv_confirm_pay).performClick(); // WeChat Pay, chosen for the short balance
        assertTrue(host.await(() -> order.pendingPayment != null, 5000));
        assertEquals("微信支付", order.pendingPayment.method);
        assertNull(order.paidBy);
        // WeChat Pay is only pending as well, so the balance of 5 is untouched.
        assertEquals(5, passenger.balance, 0);
    }

    @Test
    public void theDriverCardOfARatedRideOpensTheDriversScoreAndReviews() throws Exception {
        Order order = orderIn(Order.State.TO_PAY);
        Activity detail = openFromHome("去支付");
        tap(dialog(host, "确认支付"), "余额支付");
        dialog().findViewById(R.id.tv_confirm_pay).performClick();
        assertTrue(host.await(() -> ShadowDialog.getLatestDialog() instanceof EvaluatingDialog, 5000));
        ((RatingBar) dialog().findViewById(R.id.rb_evaluating_pre_stars)).setRating(3);
        tap(dialog(), "迟到");
        ((EditText) dialog().findViewById(R.id.et_evaluating)).setText("晚到了五分钟");
        dialog().findViewById(R.id.tv_evaluating_confirm).performClick();
        assertTrue(host.await(() -> order.rating != null, 5000));

        // The lookup is scoped to the completed layout, so the click lands on that panel's driver
        // card.
        detail.findViewById(R.id.layout_detail_completed).findViewById(R.id.ll_driver_detail).performClick();
        Activity driver = host.next(5000);
        assertTrue(driver instanceof DriverDetailActivity);
        // 1025 orders is the seed's 1024 plus this ride, and 迟到 1 counts the one tag this ride
        // gave. The rating bar then expects (4.9 + 3) / 2 = 3.95, shown as 4.0.
        assertTrue(shows(driver, "王师傅 | 白色 大众帕萨特 | 皖A·D1234 | 1025单 | 迟到 1 | 乘客评价 | 晚到了五分钟"));
        // the seed's 4.9 and this ride's 3, averaged by the server, in half stars
        assertEquals(4.0, ((RatingBar) driver.findViewById(R.id.rb_driver)).getRating(), 0);
    }
}
