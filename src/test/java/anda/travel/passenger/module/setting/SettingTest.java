/*
 * Drives the settings screen through the running app against the stub server. Each test reaches
 * settings from the home menu through openSettings, taps views by id and waits with host.next or
 * host.await, then checks both the screen text and the state that the server or the client network
 * layer kept. setUp logs a passenger in before launch, and tearDown closes the host after every
 * test. The tests cover choosing a home address, the about page with the upgrade check, a
 * confirmed logout, and a logout the server refuses.
 */
package anda.travel.passenger.module.setting;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.module.setting.changeaddress.ChangeaddressActivity;
import anda.travel.stubserver.Passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the home menu: common addresses, about and the upgrade check, log out */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Created fresh in setUp for every test; every activity start, click, wait and server lookup
     * goes through it.
     */
    private AppHost host;
    /**
     * The server-side account from loggedInEarlier; the logout tests read its token field
     * directly.
     */
    private Passenger passenger;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Logging in before launch means the app starts with a session, so the menu leads to
        // settings rather than to login.
        passenger = host.loggedInEarlier("13800000001");
        // This is the same seed trim Screens.home does, so that the first host.next after launch
        // lands on the home screen.
        host.server().seed().homeAds.removeIf(ad -> ad.getType() == 2);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, and closes the host that setUp
        // created.
        host.close();
    }

    @Test
    public void theHomeAddressChosenIsKeptByTheServerAndShown() throws Exception {
        Activity settings = openSettings();
        host.click(settings, R.id.ll_address);
        // host.next(5000) returns the next activity the app started within that timeout; the
        // instanceof check fails at once if a different screen opened.
        Activity addresses = host.next(5000);
        assertTrue(addresses instanceof ChangeaddressActivity);
        host.click(addresses, R.id.ll_home);
        Activity select = host.next(5000);
        assertTrue(select instanceof SelectAddressActivity);

        ((EditText) select.findViewById(R.id.et_select_address_input)).setText("合肥站");
        ViewGroup results = (ViewGroup) select.findViewById(R.id.rv_address_list);
        // Suggestions arrive asynchronously, so the test waits until the rendered text holds the
        // expected result before clicking a row.
        assertTrue(host.await(() -> AppHost.describe(select).contains("合肥站(东门)"), 5000));
        // The list's first child is the top suggestion; clicking it picks the address, and the
        // select screen then finishes.
        results.getChildAt(0).performClick();
        assertTrue(host.await(select::isFinishing, 5000));

        // Reads the passenger's stored addresses on the server, with index 1 taken as the home
        // entry, so this proves the choice was saved server-side and not only on screen.
        AddressEntity home = host.server().profileEndpoints().addresses.get(passenger.uuid).get(1);
        assertEquals("合肥站", home.getAddressTitle());
        // Back on the address screen, its text must show the chosen title next to the home label.
        host.returnTo(addresses);
        assertTrue(host.await(() -> AppHost.describe(addresses).contains("家 | 合肥站"), 5000));
    }

    @Test
    public void aboutShowsTheVersionAndTheUpgradeCheckAsksOnlyForANewerOne() throws Exception {
        Activity settings = openSettings();
        host.click(settings, R.id.ll_about);
        Activity about = host.next(5000);
        String shown = AppHost.describe(about);
        // The about page's text must hold the title, app name and version in this order.
        assertTrue(shown, shown.contains("关于我们 | 安达出行 | 1.2.2"));
        // The phone shown comes from the seeded system config, so this check follows whatever the
        // seed holds.
        assertTrue(shown, shown.contains(host.server().seed().sysConfig.getServerPhone()));
        host.click(about, R.id.tv_phone);
        // Tapping the phone starts a dial intent; Robolectric records it instead of launching it,
        // and its data must be the tel URI.
        assertEquals(Uri.parse("tel:400-888-6666"), shadowOf(about.getApplication()).getNextStartedActivity().getData());

        // The upgrade check is tapped on the settings screen, which is still alive behind the
        // about page.
        host.click(settings, R.id.ll_update);
        assertTrue(host.await(() -> "已是最新版!".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Raising the seeded latest version code makes the second check find a newer version than
        // the installed one.
        host.server().seed().latestVersionCode = 123;
        host.click(settings, R.id.ll_update);
        // The prompt appears asynchronously, so the test waits until the latest dialog both exists
        // and is showing before reading its texts.
        assertTrue(host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        String asked = AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(asked, asked.contains("发现新版本 1.2.3") && asked.contains("暂不升级") && asked.contains("立即升级"));
    }

    @Test
    public void logOutEndsTheTokenClearsTheSessionAndALaterBookingAsksForLogin() throws Exception {
        Activity settings = openSettings();
        host.click(settings, R.id.ll_logout);
        // The confirm dialog is read straight after the tap, so it must already be showing without
        // waiting.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("确定退出当前账号吗？"));
        confirm.findViewById(R.id.base_dialog_confirm).performClick();

        Activity home = host.next(5000);
        assertTrue(home instanceof MainActivity);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // Logout must clear the token in both places: on the stub server's passenger record and in
        // the app settings the network layer reads.
        assertNull(passenger.token);
        assertNull(RetrofitRequestTool.getToken(host.settings()));

        // Choosing a destination still works while logged out; only the booking step is expected
        // to demand login.
        host.click(home, R.id.tv_home_dest_address);
        Activity select = host.next(5000);
        ((EditText) select.findViewById(R.id.et_select_address_input)).setText("合肥南站");
        assertTrue(host.await(() -> AppHost.describe(select).contains("合肥南站(东门)"), 5000));
        ((ViewGroup) select.findViewById(R.id.rv_address_list)).getChildAt(0).performClick();
        host.returnTo(home);
        // The call button is waited for, because it appears only once the destination has been set
        // on home.
        assertTrue(host.await(() -> AppHost.describe(home).contains("确认叫车"), 5000));
        host.click(home, R.id.tv_confirm_call_taxi);
        assertTrue(host.next(5000) instanceof LoginActivity);
        // Booking without a session must open login, and no realtime order request may reach the
        // server.
        assertTrue(host.server().calls("token/order/realtime/add").isEmpty());
    }

    @Test
    public void aRefusedLogOutKeepsTheSession() throws Exception {
        // Makes the stub fail token/logout with the given message, so confirming logout gets an
        // error reply instead of success.
        host.server().failOn("token/logout", 90000, "服务繁忙");
        Activity settings = openSettings();
        host.click(settings, R.id.ll_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_confirm).performClick();
        assertTrue(host.await(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the refusal the token survives on the server and in the client settings, and the
        // settings screen still offers logout.
        assertNotNull(passenger.token);
        assertEquals(passenger.token, RetrofitRequestTool.getToken(host.settings()));
        assertTrue(AppHost.describe(settings).contains("退出登录"));
    }

    /** Home → menu → 设置 */
    private Activity openSettings() throws Exception {
        // The first activity after launch must be home; its wait of 10000 is longer than the 5000
        // used for later screen changes.
        host.launch();
        main = host.next(10000);
        host.click(main, R.id.tv_menu_setting);
        Activity settings = host.next(5000);
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }
}
