/*
 * Drives the SMS-code login screen against the in-process server. openLoginFromHome and type are
 * package-level static helpers that PlatformLoginTest reuses. askCode agrees to the protocol,
 * opens login directly, asks for a code and waits until the server has issued one. The tests cover
 * a successful login, after which the stored token must travel on later calls, and three failures:
 * a wrong code, a missing protocol or bad phone number, and a disabled account.
 */
package anda.travel.passenger.module.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.activitycenter.ActCenterActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import anda.travel.stubserver.Call;
import anda.travel.stubserver.Passenger;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in with a phone number and an SMS code */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String MOBILE = "13900000011";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Nobody logged in: home's top-right entry opens the login screen */
    static Activity openLoginFromHome(AppHost host) throws Exception {
        // Agreeing beforehand lets the start go straight to home instead of the protocol screen.
        host.agreedEarlier();
        host.launch();
        Activity main = host.next(10000);
        assertTrue(main instanceof MainActivity);
        host.click(main, R.id.img_head_right);
        Activity login = host.next(5000);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** The login screen as the booking screens start it (LoginActivity.start) when nobody is logged in */
    private Activity openLogin() throws Exception {
        // Starts login directly with the application context, skipping home.
        return host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * Sets the text in one call. Text watchers on the field run as they would for typing.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private Activity askCode(String mobile) throws Exception {
        host.agreedEarlier();
        Activity login = openLogin();
        type(login, R.id.et_login_phone, mobile);
        host.click(login, R.id.tx_login_verify_btn);
        assertTrue(host.await(() -> host.server().lastSmsCode(mobile) != null, 5000));
        host.settle(600); // the user types the code (a second tap within 500 ms is ignored)
        return login;
    }

    @Test
    public void theServersCodeLogsInAndTheTokenIsKeptAndSentOnLaterCalls() throws Exception {
        Activity login = openLoginFromHome(host);
        type(login, R.id.et_login_phone, MOBILE);
        host.click(login, R.id.tx_login_verify_btn);
        assertTrue(host.await(() -> host.server().lastSmsCode(MOBILE) != null, 5000));
        // Same pause as in askCode, before the code is entered.
        host.settle(600);

        // Enters exactly the code the server issued for this mobile.
        type(login, R.id.et_login_verify, host.server().lastSmsCode(MOBILE));
        host.click(login, R.id.btn_login);
        assertTrue(host.await(login::isFinishing, 5000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        Passenger passenger = host.server().passenger(MOBILE);
        assertNotNull(passenger.token);
        // The token and uuid stored in settings are read back through RetrofitRequestTool. The
        // JPush alias is also set to the uuid.
        assertEquals(passenger.token, RetrofitRequestTool.getToken(host.settings()));
        assertEquals(passenger.uuid, RetrofitRequestTool.getUuid(host.settings()));
        assertEquals(passenger.uuid, JPushInterface.getKeptAlias());

        // logged in now: the same entry opens the activity centre, whose call carries the token
        Activity main = host.start(new Intent(login, MainActivity.class));
        host.click(main, R.id.img_head_right);
        assertTrue(host.next(5000) instanceof ActCenterActivity);
        // awaitCall waits up to 5 s for the request. Its token, and the passenger the server
        // matched it to, show that the stored token is sent.
        Call list = host.server().awaitCall("token/user/actMsg/list", 5000);
        assertEquals(passenger.token, list.token());
        assertEquals(passenger, list.passenger);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        // Fixes the next issued code at 1234, so 4321 is wrong.
        host.server().setNextSmsCode("1234");
        Activity login = askCode(MOBILE);
        type(login, R.id.et_login_verify, "4321");
        host.click(login, R.id.btn_login);
        assertTrue(host.await(() -> host.server().lastCall("login") != null, 5000));
        // The failed login's toast shows after the answer arrives, hence the 500 ms settle.
        host.settle(500);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(RetrofitRequestTool.getToken(host.settings()));
        // A failed login creates no passenger on the server.
        assertNull(host.server().passenger(MOBILE));
    }

    @Test
    public void theProtocolAndThePhoneNumberAreCheckedBeforeACodeIsAsked() throws Exception {
        // Without agreedEarlier, asking for a code opens the protocol screen instead.
        Activity login = openLogin();
        type(login, R.id.et_login_phone, MOBILE);
        host.click(login, R.id.tx_login_verify_btn);
        assertTrue(host.next(3000) instanceof ProtocolActivity);

        host.agreedEarlier();
        // An empty number and a seven-digit number each get their own toast. The 600 ms settles
        // let the next tap through.
        type(login, R.id.et_login_phone, "");
        host.click(login, R.id.tx_login_verify_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        host.settle(600);
        type(login, R.id.et_login_phone, "1390000");
        host.click(login, R.id.tx_login_verify_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        host.settle(600);
        // Logging in without having asked for a code is stopped on the screen.
        host.click(login, R.id.btn_login);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());

        // None of these attempts reached the server.
        assertTrue(host.server().calls("common/identifyCode/send").isEmpty());
        assertTrue(host.server().calls("login").isEmpty());
    }

    @Test
    public void aDisabledAccountGetsTheForbiddenDialogWithTheServersMessage() throws Exception {
        host.server().addPassenger(MOBILE);
        // The passenger exists but is disabled. A code is still sent; only the login call is
        // refused.
        host.server().setDisabled(MOBILE, true);
        Activity login = askCode(MOBILE);
        type(login, R.id.et_login_verify, host.server().lastSmsCode(MOBILE));
        host.click(login, R.id.btn_login);
        // The forbidden dialog appears asynchronously, so this waits for one that is showing.
        assertTrue(host.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // All texts in the dialog's view tree, joined with "|", become the assertion message as
        // well as the text searched.
        String shown = String.join("|", AppHost.texts(dialog.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("账号已被禁用") && shown.contains("您的账号已被禁用，请联系客服"));
        assertFalse(login.isFinishing());
        assertNull(RetrofitRequestTool.getToken(host.settings()));
    }
}
