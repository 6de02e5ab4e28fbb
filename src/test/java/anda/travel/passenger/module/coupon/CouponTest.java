/*
 * Robolectric tests cover coupons: redeeming a code from the wallet, listing my coupons, and
 * choosing a coupon in the pay dialog of an unpaid trip. Results are checked against the live
 * Passenger's coupons and balance and the server's used-coupon record. setUp signs the passenger
 * in. For payment, unpaidTrip seeds a finished special-car order that waits for payment, and
 * openTrip reaches it through the menu's trips. Each test launches the app itself, through
 * openWallet or openTrip.
 */
package anda.travel.passenger.module.coupon;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.redeemcoupon.RedeemCouponActivity;
import anda.travel.passenger.module.redeemcoupon.redeemresult.RedeemResultActivity;
import anda.travel.passenger.module.selectcoupon.SelectCouponActivity;
import anda.travel.stubserver.Order;
import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.ProfileEndpoints;
import anda.travel.stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Coupons: my coupons from the wallet, redeem a code, choose a coupon when paying an order */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private AppHost host;
    private Passenger passenger;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The Passenger is read after the app acts, so its coupons and balance show what the
        // server changed.
        passenger = host.loggedInEarlier("13800000001");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aRedeemedCodeGrantsItsCouponsAndMyCouponsListsThem() throws Exception {
        Activity wallet = openWallet();
        Activity redeem = openRedeem(wallet);
        ((EditText) redeem.findViewById(R.id.et_code)).setText("welcome");
        host.click(redeem, R.id.tv_redeem);

        Activity result = host.next(5000);
        assertTrue(result instanceof RedeemResultActivity);
        String shown = AppHost.describe(result);
        assertTrue(shown, shown.contains("兑换成功") && shown.contains("出行立减券") && shown.contains("专车八折券"));
        assertEquals(2, passenger.coupons.size());

        // The wallet is still open under the result screen. Its coupon list is then opened again
        // to show the new coupons.
        host.click(wallet, R.id.ll_coupon);
        Activity coupons = host.next(5000);
        assertTrue(host.await(() -> AppHost.describe(coupons).contains("专车八折券"), 5000));
        assertTrue(AppHost.describe(coupons).contains("出行立减券"));
    }

    @Test
    public void anEmptyCodeIsNotSentAndAnUnknownOneIsRefusedWithTheServersMessage() throws Exception {
        Activity redeem = openRedeem(openWallet());
        // With the code field empty, the screen shows a toast and sends no redeem call.
        host.click(redeem, R.id.tv_redeem);
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertTrue(host.server().calls("token/redeemCode/redeemCoupon").isEmpty());

        ((EditText) redeem.findViewById(R.id.et_code)).setText("NOSUCHCODE");
        host.click(redeem, R.id.tv_redeem);
        // An unknown code still opens the result screen, showing failure and the server's message.
        // No coupon is granted.
        Activity result = host.next(5000);
        String shown = AppHost.describe(result);
        assertTrue(shown, shown.contains("兑换失败") && shown.contains("兑换码不存在，请核对后重新输入"));
        assertTrue(passenger.coupons.isEmpty());
    }

    @Test
    public void theCouponChosenWhenPayingLowersWhatTheServerChargesAndIsSpent() throws Exception {
        // The trip fare is 30, and unpaidTrip sets the balance to 100.
        Order order = unpaidTrip(30);
        CouponEntity five = host.server().addCoupon(passenger.uuid, "五元券", 5);
        CouponEntity three = host.server().addCoupon(passenger.uuid, "三元券", 3);
        Activity detail = openTrip();
        host.click(detail, R.id.tv_pay);
        Dialog pay = ShadowDialog.getLatestDialog();
        // the server offers the best coupon first
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("-5.00元"));

        // Tapping the coupon line in the pay dialog opens SelectCouponActivity. It lists both
        // coupons once loaded.
        pay.findViewById(R.id.tv_paying_coupon).performClick();
        Activity select = host.next(5000);
        assertTrue(select instanceof SelectCouponActivity);
        assertTrue(host.await(() -> AppHost.describe(select).contains("三元券"), 5000));
        itemWith(select.getWindow().getDecorView(), R.id.ll_coupon, "三元券").performClick();
        // Going back returns to the pay dialog, which swaps in the chosen coupon.
        host.back(select);
        assertTrue(host.await(() -> AppHost.texts(pay.getWindow().getDecorView()).contains("-3.00元"), 5000));
        // The amount due is 30 − 3 = 27.
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("27.00元"));

        pay.findViewById(R.id.tv_confirm_pay).performClick();
        assertTrue(host.await(() -> order.paidBy != null, 5000));
        assertEquals(27.0, order.paidAmount, 0.001);
        // The 27 is taken from the balance, leaving 100 − 27 = 73.
        assertEquals(73.0, passenger.balance, 0.001);
        List<ProfileEndpoints.UsedCoupon> used = host.server().profileEndpoints().usedCoupons.get(passenger.uuid);
        // The server records the three-yuan coupon as used on this order. The five-yuan coupon
        // stays with the passenger.
        assertEquals(three.getUuid(), used.get(0).coupon.getUuid());
        assertEquals(order.uuid, used.get(0).orderUuid);
        assertTrue(passenger.coupons.contains(five));
        assertFalse(passenger.coupons.contains(three));
    }

    @Test
    public void withoutACouponThePanelSaysSoAndTheFullFareIsCharged() throws Exception {
        Order order = unpaidTrip(30);
        Activity detail = openTrip();
        // With no coupon, tapping the coupon line only shows a toast. The coupon list is never
        // requested.
        host.click(detail, R.id.tv_paying_coupon);
        assertEquals("暂无可用优惠券", ShadowToast.getTextOfLatestToast());
        assertNull(host.server().lastCall("token/user/pay/coupon/list"));

        host.click(detail, R.id.tv_pay);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("暂无可用优惠券"));
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        assertTrue(host.await(() -> order.paidBy != null, 5000));
        // The full fare is taken from the balance: 100 − 30 = 70.
        assertEquals(70.0, passenger.balance, 0.001);
        // The entry stays null because no coupon was spent.
        assertNull(host.server().profileEndpoints().usedCoupons.get(passenger.uuid));
    }

    /** From home: the menu's wallet */
    private Activity openWallet() throws Exception {
        host.launch();
        Activity main = host.next(10000);
        host.click(main, R.id.ll_menu_wallet);
        return host.next(5000);
    }

    /** Wallet → my coupons → 兑换 on its title */
    private Activity openRedeem(Activity wallet) throws Exception {
        host.click(wallet, R.id.ll_coupon);
        Activity coupons = host.next(5000);
        assertTrue(coupons instanceof CouponActivity);
        host.click(coupons, R.id.tx_head_right);
        Activity redeem = host.next(5000);
        assertTrue(redeem instanceof RedeemCouponActivity);
        return redeem;
    }

    /** A special-car trip of the passenger that ended and waits to be paid (the server's driver drove it) */
    private Order unpaidTrip(double fare) {
        // The balance of 100 covers the fare, so payment from the balance can succeed.
        host.server().setBalance(passenger.uuid, 100, 0);
        Order order = host.server().addOrder(passenger.uuid, Seed.BUSI_SPECIAL);
        order.totalFare = fare;
        order.fields.put("originTitle", "合肥站");
        order.fields.put("destTitle", "合肥南站");
        // The order is moved to ASSIGNED first and then to TO_PAY, so it ends in the state that
        // waits for payment.
        host.server().moveOrder(order.uuid, Order.State.ASSIGNED);
        host.server().moveOrder(order.uuid, Order.State.TO_PAY);
        return order;
    }

    /** From home: the menu's 我的行程, then the trip */
    private Activity openTrip() throws Exception {
        host.launch();
        Activity main = host.next(10000);
        host.click(main, R.id.tv_menu_trip);
        Activity trips = host.next(5000);
        // The trip list loads asynchronously. The wait lasts until a route item exists before it
        // is clicked.
        assertTrue(host.await(() -> trips.findViewById(R.id.ll_route) != null, 5000));
        host.click(trips, R.id.ll_route);
        Activity detail = host.next(5000);
        assertTrue(detail instanceof OrderDetailActivity);
        // 立即支付 appears once the detail screen has loaded the unpaid trip.
        assertTrue(host.await(() -> AppHost.describe(detail).contains("立即支付"), 5000));
        return detail;
    }

    /** The view of that id inside the list item that shows the text */
    private static View itemWith(View root, int id, String text) {
        // The search is depth-first. It returns the first view that has this id and whose texts
        // include the text, or null when none does.
        if (root.getId() == id && AppHost.texts(root).contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = itemWith(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
