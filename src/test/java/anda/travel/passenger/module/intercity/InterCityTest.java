/*
 * Robolectric tests follow an intercity booking from home's 城际 tab through InterCityActivity to
 * InterCityOrderActivity, against the stub server behind AppHost. Every test begins with
 * openInterCity, which sets city and dismisses the notice. route and pickTime must come before
 * confirm, since pickTime waits until the confirm button is enabled. Small helpers act on the
 * latest dialog or on the current screen, and results are checked both in the UI and in the
 * orders, calls, balances and ratings the server records.
 */
package anda.travel.passenger.module.intercity;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import anda.travel.passenger.R;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.intercity.intercityaddress.InterCityAddressActivity;
import anda.travel.passenger.module.intercity.intercityaddress.NewAddressInputView;
import anda.travel.passenger.module.intercity.orderdetail.InterCityOrderActivity;
import anda.travel.passenger.module.intercity.selectime.SelectTimeActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.stubserver.Order;
import anda.travel.stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 城际: from the home tab 城际 (HomeControlsFragment) to InterCityActivity and the order's detail */
@RunWith(RobolectricTestRunner.class)
public class InterCityTest {

    /**
     * Login used by every test; balances and order nicknames are looked up on the server by this
     * number.
     */
    private static final String MOBILE = "13800000001";
    /**
     * Area ids that the order's originUuid and destUuid must equal once route() has picked 合肥市区
     * and 芜湖市区.
     */
    private static final String HEFEI = "AREA00000000000000000000000001";
    private static final String WUHU = "AREA00000000000000000000000003";

    private AppHost host;
    /**
     * InterCityActivity opened by openInterCity; route, pickTime and confirm all act on it.
     */
    private Activity city;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.loggedInEarlier(MOBILE);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aRideToAnotherCityIsBookedWithTimeSeatsCarTypeAndPassenger() throws Exception {
        openInterCity();
        route();
        String departure = pickTime();
        assertTrue(AppHost.describe(city).contains(departure));
        assertTrue(AppHost.describe(city).contains("45.00元")); // 拼车: 1 seat

        host.click(city, R.id.ll_person_number);
        pickOption(1); // 2人
        // Going from one seat to two doubles the shared-ride fare from 45.00元 to 90.00元.
        assertEquals("2人", text(city, R.id.tv_person_number));
        assertTrue(AppHost.describe(city).contains("90.00元"));
        host.click(city, R.id.sel_car_type);
        pickOption(1); // 舒适型轿车, 商务七座
        assertEquals("商务七座", text(city, R.id.tv_car_type));

        host.click(city, R.id.ll_passenger);
        Activity pass = host.next(5000);
        assertTrue(pass instanceof PassActivity);
        ((EditText) pass.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) pass.findViewById(R.id.et_mobile)).setText("13900000003");
        host.click(pass, R.id.tv_confirm);
        host.returnTo(city);
        // The chosen rider's name replaces the passenger label.
        assertEquals("李雷", text(city, R.id.tv_passenger));

        Activity detail = confirm();
        Order order = onlyOrder();
        // The order is filed under the intercity business, and its seat count is stored as the
        // string "2".
        assertEquals(Seed.BUSI_INTERCITY, order.entBusiUuid);
        assertEquals(HEFEI, order.fields.get("originUuid"));
        assertEquals(WUHU, order.fields.get("destUuid"));
        assertEquals("2", order.fields.get("actualNum"));
        assertEquals("INTERCITYCAR000000000000000002", order.fields.get("vehLvUuid"));
        assertEquals("李雷", order.fields.get("actualName"));
        assertEquals(90.0, order.totalFare, 0.001);
        // The detail screen loads asynchronously, so it is polled until it shows 待支付, and then
        // checked for the departure and the fare.
        assertTrue(host.await(() -> AppHost.describe(detail).contains("待支付"), 5000));
        assertTrue(AppHost.describe(detail).contains(departure));
        assertTrue(AppHost.describe(detail).contains("90.00元"));
    }

    @Test
    public void theOrderIsPaidFromTheBalanceThenRunsWithItsDriverToTheRating() throws Exception {
        // With a balance of 500, paying the one-seat fare of 45 must leave 455.
        host.server().setBalance(MOBILE, 500, 0);
        openInterCity();
        route();
        pickTime();
        // another passenger is picked, then the user rides again
        host.click(city, R.id.ll_passenger);
        Activity pass = host.next(5000);
        ((EditText) pass.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) pass.findViewById(R.id.et_mobile)).setText("13900000003");
        host.click(pass, R.id.tv_confirm);
        host.returnTo(city);
        host.click(city, R.id.ll_passenger);
        // tv_self switches back to the user, so the label reverts to 换联系人 and the order's
        // actualName becomes the user's nickname.
        host.click(host.next(5000), R.id.tv_self);
        host.returnTo(city);
        assertEquals("换联系人", text(city, R.id.tv_passenger));
        Activity detail = confirm();
        assertEquals(host.server().passenger(MOBILE).nickname, onlyOrder().fields.get("actualName"));
        String uuid = onlyOrder().uuid;
        assertTrue(host.await(() -> AppHost.describe(detail).contains("立即支付"), 5000));

        host.click(detail, R.id.tv_pay);
        choose("余额支付");
        assertTrue(host.await(() -> AppHost.describe(detail).contains("等待出发"), 5000));
        assertEquals(455.0, host.server().passenger(MOBILE).balance, 0.001);
        assertEquals("余额支付", host.server().order(uuid).paidBy);

        // the driver took the order and arrived, before the app heard of the arrival: cancelling is refused (1100)
        host.server().moveOrder(uuid, Order.State.ASSIGNED);
        host.settle(1000);
        // The state is set without moveOrder, so only the server knows of the arrival when the
        // cancel request arrives.
        host.server().order(uuid).state = Order.State.ARRIVED;
        host.click(detail, R.id.tv_cancel);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消订单");
        assertTrue(host.await(() -> "订单状态变化,请重新确认".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The refusal leaves the order ARRIVED, and the screen then shows the trip with its
        // driver.
        assertEquals(Order.State.ARRIVED, host.server().order(uuid).state);
        String driverShown = AppHost.describe(detail);
        assertTrue(driverShown, driverShown.contains("行程中") && driverShown.contains("王师傅"));

        host.click(detail, R.id.tv_confirm); // 确认上车
        // Confirming boarding moves the order to IN_TRIP on the server.
        assertTrue(host.await(() -> host.server().order(uuid).state == Order.State.IN_TRIP, 5000));

        host.server().moveOrder(uuid, Order.State.PAID);
        assertTrue(host.await(() -> AppHost.describe(detail).contains("已完成"), 5000));
        host.click(detail, R.id.tv_rate);
        // The rating dialog opens once the order shows 已完成.
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rb_evaluating_stars)).setRating(5);
        // The tags are tapped only after the star change has settled.
        host.settle(1000);
        clickText(rating.getWindow().getDecorView(), "准时到达");
        clickText(rating.getWindow().getDecorView(), "驾驶平稳");
        ((EditText) rating.findViewById(R.id.et_evaluating)).setText("司机准时，车内干净");
        rating.findViewById(R.id.tv_evaluating_confirm).performClick();
        assertTrue(host.await(() -> host.server().order(uuid).rating != null, 5000));
        assertEquals(5, host.server().order(uuid).rating.score);
        // The server stores the tapped tags joined by a comma, in the order they were tapped.
        assertEquals("准时到达,驾驶平稳", host.server().order(uuid).rating.tags);
        assertEquals("司机准时，车内干净", host.server().order(uuid).rating.comment);
    }

    @Test
    public void aPointOutsideTheAreaAndTheServersRefusalsStopTheBookingAndTheUnpaidOrderIsCancelled() throws Exception {
        openInterCity();
        // 合肥南站 is a small polygon: the places found for 天鹅湖 lie outside it
        host.click(city, R.id.ll_origin_address);
        // Choosing 合肥南站 opens the map for that area, where the place found for 天鹅湖 is marked as
        // out of range.
        choose("合肥南站");
        Activity outside = searchPlace("天鹅湖");
        assertEquals(outside.getString(R.string.no_service_range), text(outside, R.id.tv_location));
        // Confirming an out-of-range point only shows a toast and leaves the screen open, so the
        // test finishes it itself.
        host.click(outside, R.id.ll_origin_address);
        assertEquals(outside.getString(R.string.no_service_range), ShadowToast.getTextOfLatestToast());
        assertFalse(outside.isFinishing());
        outside.finish();
        host.returnTo(city);

        route();
        pickTime();
        // The first confirm fails with the seat message and creates nothing; after clearFailure,
        // confirm() creates the only order.
        host.server().failOn("token/order/intercity/add", 90000, "该班次余座不足");
        host.click(city, R.id.tv_stroke_confirm);
        assertTrue(host.await(() -> "该班次余座不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        host.server().clearFailure("token/order/intercity/add");
        Activity first = confirm();
        String uuid = onlyOrder().uuid;
        // Leaving the new order unpaid and returning to city brings up a dialog about it, which is
        // dismissed.
        first.finish();
        host.returnTo(city);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了"); // the order to pay, on return

        // 31001: the order to pay comes first
        host.click(city, R.id.tv_stroke_confirm);
        // Three calls: the refused one, the one that succeeded, and this one, which the server
        // refuses because an order is unpaid.
        assertTrue(host.await(() -> host.server().calls("token/order/intercity/add").size() == 3, 5000));
        host.settle(500);
        Dialog unpaid = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(unpaid.getWindow().getDecorView()).contains("订单未支付"));
        // The refused third call stored nothing, so the first order is still the only one.
        assertEquals(1, host.server().store().orders.size());
        clickText(unpaid.getWindow().getDecorView(), "去支付");
        Activity detail = host.next(5000);
        assertTrue(detail instanceof InterCityOrderActivity);
        assertTrue(host.await(() -> AppHost.describe(detail).contains("取消订单"), 5000));

        // Cancelling the unpaid order through its confirm dialog moves it to CANCELLED on the
        // server.
        host.click(detail, R.id.tv_cancel);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消订单");
        assertTrue(host.await(() -> AppHost.describe(detail).contains("已取消"), 5000));
        assertEquals(Order.State.CANCELLED, host.server().order(uuid).state);
    }

    // ------------------------------------------------------------------ the user's steps

    /** Home → the 城际 tab → InterCityActivity, whose 乘车须知 (the server's notice) shows first */
    private void openInterCity() throws Exception {
        host.launch();
        Activity main = host.next(10000);
        TabLayout tabs = main.findViewById(R.id.tl_car_types);
        // The tabs fill in asynchronously, so the loop waits until at least one exists.
        assertTrue(host.await(() -> tabs.getTabCount() > 0, 10000));
        // Selects every tab titled 城际; selecting it starts InterCityActivity, which next then
        // waits for.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("城际".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        city = host.next(5000);
        assertTrue(city instanceof InterCityActivity);
        host.settle(1000);
        // The notice dialog appears on entry and must be dismissed before the screen can be used.
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHost.texts(notice).contains("乘车须知"));
        assertTrue(AppHost.texts(notice).toString().contains("司机最多等候5分钟"));
        clickText(notice, "我知道了");
    }

    /** 合肥市区 · 天鹅湖 to 芜湖市区 · 鸠兹广场, each area from the server's list */
    private void route() throws Exception {
        host.click(city, R.id.ll_origin_address);
        choose("合肥市区");
        // searchPlace returns the map screen, and tapping its ll_origin_address confirms the
        // picked place, for the destination as well.
        host.click(searchPlace("天鹅湖"), R.id.ll_origin_address);
        host.returnTo(city);
        assertTrue(text(city, R.id.tv_origin_address).startsWith("合肥市区·"));
        host.click(city, R.id.ll_dest_address);
        // Once the origin area is set, the destination dialog offers only 芜湖市区.
        assertEquals("[取消, 选择地区, 芜湖市区]", AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString());
        choose("芜湖市区");
        host.click(searchPlace("鸠兹广场"), R.id.ll_origin_address);
        host.returnTo(city);
        assertTrue(text(city, R.id.tv_dest_address).startsWith("芜湖市区·"));
    }

    /** In InterCityAddressActivity (the map over the area): searches the keyword and takes the first place */
    private Activity searchPlace(String keyword) throws Exception {
        Activity address = host.next(5000);
        assertTrue(address instanceof InterCityAddressActivity);
        host.settle(500);
        // The text field sits inside NewAddressInputView and is reached through its input field.
        EditText input = ((NewAddressInputView) address.findViewById(R.id.input_head)).input;
        input.requestFocus();
        input.setText(keyword);
        RecyclerView list = address.findViewById(R.id.rv_address_list);
        // Waits until the first result row contains the keyword, so a stale list from an earlier
        // search is not clicked.
        assertTrue(host.await(() -> list.getChildCount() > 0 && AppHost.texts(list.getChildAt(0)).contains(keyword), 5000));
        list.getChildAt(0).performClick();
        host.settle(1000);
        return address;
    }

    /** SelectTimeActivity: the first of the server's departures; gives its text */
    private String pickTime() throws Exception {
        host.click(city, R.id.ll_select_time);
        Activity times = host.next(5000);
        assertTrue(times instanceof SelectTimeActivity);
        ListView list = times.findViewById(R.id.lv_time);
        assertTrue(host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 5000));
        // The departure text is the first adapter item as a string; callers later look for it on
        // the screen.
        String departure = String.valueOf(list.getAdapter().getItem(0));
        // performItemClick is given a freshly built row view, because rows may not be laid out
        // yet.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        host.returnTo(city);
        // The confirm button becomes enabled only once origin, destination and time are all set.
        assertTrue(host.await(() -> city.findViewById(R.id.tv_stroke_confirm).isEnabled(), 5000));
        return departure;
    }

    private Activity confirm() throws Exception {
        // A successful confirm opens the order detail, which next waits for; a refused one opens
        // nothing.
        host.click(city, R.id.tv_stroke_confirm);
        Activity detail = host.next(5000);
        assertTrue(detail instanceof InterCityOrderActivity);
        return detail;
    }

    private Order onlyOrder() {
        // Fails unless the server stored exactly one order.
        assertEquals(1, host.server().store().orders.size());
        return host.server().store().orders.values().iterator().next();
    }

    /** The latest single-choice dialog: the item of that text */
    private void choose(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_choice);
        assertTrue(host.await(() -> list.getAdapter() != null, 5000));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are compared with equals, so an item must be a String exactly equal to
            // item.
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                host.settle(500);
                return;
            }
        }
        // Lists the dialog's texts on failure so a wrong label is easy to see.
        throw new AssertionError("no " + item + " in " + AppHost.texts(dialog.getWindow().getDecorView()));
    }

    /** The latest option picker: the option at index, confirmed */
    private void pickOption(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_option)).setValue(index);
        dialog.findViewById(R.id.tv_picker_confirm).performClick();
        host.settle(1000);
    }

    private void clickText(View root, String text) {
        List<String> found = AppHost.texts(root);
        // The presence is asserted first, because click does nothing when no text matches.
        assertTrue(text + " not in " + found, found.contains(text));
        click(root, text);
        host.settle(500);
    }

    private static void click(View root, String text) {
        // Unlike tap, this compares untrimmed text and clicks the matching view itself, and it
        // keeps going after a match, so every view with that exact text gets clicked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static String text(Activity activity, int id) {
        // Fails with ClassCastException if the view with that id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
