/*
 * Tests third-party login through ShareSDK. The SDK is reset before and after each test so no
 * account setting carries over. ShareSDK.setAccount sets the account a platform's sign-in returns.
 * The tests check the token and source parameters of the login/token call, and that an unknown
 * account must go through the bind-phone step while an account already bound logs straight in.
 * When there is no account, or the sign-in is cancelled, the server must not be asked at all.
 */
package anda.travel.passenger.module.login;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.bindingphone.BindingPhoneActivity;
import anda.travel.stubserver.Call;
import anda.travel.stubserver.Passenger;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static anda.travel.passenger.module.login.LoginTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat / QQ login through the ShareSDK stand-in, and the bind-phone step */
@RunWith(RobolectricTestRunner.class)
public class PlatformLoginTest {

    private static final String MOBILE = "13900000022";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        ShareSDK.reset();
    }

    @After
    public void tearDown() {
        ShareSDK.reset();
        host.close();
    }

    @Test
    public void aNewWechatAccountIsBoundToAPhoneAndLogsIn() throws Exception {
        // Sets the open id, nickname and avatar that the Wechat sign-in returns.
        ShareSDK.setAccount(Wechat.NAME, "wx-open-1", "微信用户", "http://127.0.0.1:18080/files/a.png");
        Activity login = LoginTest.openLoginFromHome(host);
        host.click(login, R.id.iv_wechat);
        Call asked = host.server().awaitCall("login/token", 5000);
        // The open id goes to the server as the token parameter, with source 1 for this platform.
        assertEquals("wx-open-1", asked.param("token"));
        assertEquals("1", asked.param("source"));

        Activity bind = host.next(5000);
        assertTrue(bind instanceof BindingPhoneActivity);
        // The login screen closes as the bind screen opens.
        assertTrue(login.isFinishing());
        type(bind, R.id.et_binding_phone, MOBILE);
        host.click(bind, R.id.tv_binding_code_btn);
        assertTrue(host.await(() -> host.server().lastSmsCode(MOBILE) != null, 5000));
        host.settle(600);
        type(bind, R.id.et_binding_code, host.server().lastSmsCode(MOBILE));
        host.click(bind, R.id.btn_binding);
        assertTrue(host.await(bind::isFinishing, 5000));

        Passenger passenger = host.server().passenger(MOBILE);
        // thirdParty is keyed by source: entry 1 holds the open id and nickname of the account
        // just bound.
        assertArrayEquals(new String[]{"wx-open-1", "微信用户"}, passenger.thirdParty.get(1));
        assertEquals(passenger.token, RetrofitRequestTool.getToken(host.settings()));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoundQqAccountLogsInWithoutTheBindStep() throws Exception {
        Passenger passenger = host.server().addPassenger(MOBILE);
        synchronized (host.server().store()) {
            // Binds the QQ account under the store's lock before login. Key 2 matches the source
            // QQ sends.
            passenger.thirdParty.put(2, new String[]{"qq-open-1", "QQ用户"});
        }
        ShareSDK.setAccount(QQ.NAME, "qq-open-1", "QQ用户", null);
        host.agreedEarlier();
        // as the booking screens start it (LoginActivity.start) when nobody is logged in
        Activity login = host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        host.click(login, R.id.iv_qq);

        assertTrue(host.await(login::isFinishing, 5000));
        assertEquals("2", host.server().lastCall("login/token").param("source"));
        assertEquals(passenger.token, RetrofitRequestTool.getToken(host.settings()));
        // No further activity was started, so the bind step was skipped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noClientOrACancelledSignInAsksTheServerNothing() throws Exception {
        host.agreedEarlier();
        Activity login = host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // No Wechat account is set in this test, so the sign-in stops with an install prompt.
        host.click(login, R.id.iv_wechat);
        assertEquals("请先安装应用", ShadowToast.getTextOfLatestToast());

        // Makes the QQ sign-in report a cancel. The 600 ms settle lets the second tap through.
        ShareSDK.setCancelled(QQ.NAME);
        host.settle(600);
        host.click(login, R.id.iv_qq);
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());

        // Neither attempt reached login/token, and the login screen stays open.
        assertTrue(host.server().calls("login/token").isEmpty());
        assertTrue(!login.isFinishing());
    }
}
