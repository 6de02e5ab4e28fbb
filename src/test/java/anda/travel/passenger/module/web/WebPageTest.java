package anda.travel.passenger.module.web;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.R;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.share.ShareAwardsHelper;
import anda.travel.stubserver.Passenger;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5 pages the server serves, opened with their titles; sharing from a page through ShareSDK */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        ShareSDK.reset();
    }

    @After
    public void tearDown() {
        host.close();
        ShareSDK.reset();
    }

    private MainActivity home() throws Exception {
        host.server().seed().homeAds.removeIf(ad -> ad.getType() == 2);
        host.launch();
        MainActivity main = (MainActivity) host.next(10000);
        host.settle(1000);
        return main;
    }

    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The menu's invitation page: H5Activity.startWithType, the address from the server's app config */
    @Test
    public void theInvitationOpensTheServersSharePageUnderItsTitle() throws Exception {
        Passenger passenger = host.loggedInEarlier("13800000021");
        MainActivity main = home();

        host.click(main, R.id.tv_menu_share);
        Activity page = host.next(3000);
        assertTrue(page instanceof H5Activity);
        assertTrue(AppHost.describe(page).contains("邀请好友"));
        assertEquals(host.server().seed().h5("share") + "?adcode=340100&token=" + passenger.token, loaded(page));
    }

    /** The top ad (type 1): H5Activity.startWithTitle under the app's name; the ad is seen and hidden */
    @Test
    public void theTopAdOpensItsPageUnderTheAppsName() throws Exception {
        host.agreedEarlier();
        MainActivity main = home();

        host.click(main, R.id.tv_home_ad_top);
        Activity page = host.next(3000);
        assertTrue(AppHost.describe(page).contains(main.getString(R.string.app_name)));
        assertEquals(host.server().seed().h5("ad-1"), loaded(page));
        assertTrue(host.settings().getString("AD_LIST").contains("AD0000000000000000000000000001"));
        assertTrue(!main.findViewById(R.id.tv_home_ad_top).isShown());
    }

    /** A page's share button calls the NativeObject bridge; ShareSDK reports success, a missing client or a cancel */
    @Test
    public void aPageSharesThroughItsBridgeAndTellsTheOutcome() throws Exception {
        host.agreedEarlier();
        MainActivity main = home();
        host.click(main, R.id.tv_home_ad_top);
        Activity page = host.next(3000);
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("NativeObject");
        assertTrue(bridge instanceof ShareAwardsHelper);

        ShareSDK.setAccount(WechatMoments.NAME, "wx-user", "小明", null);
        ShareAwardsHelper.shareAwards("邀请好友", "注册送券", "http://127.0.0.1:18080/h5/share", "", "2");
        host.settle(200);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1:18080/h5/share", ShareSDK.getPlatform(WechatMoments.NAME).getLastShared().getUrl());

        ShareAwardsHelper.shareAwards("邀请好友", "注册送券", "http://127.0.0.1:18080/h5/share", "", "3");
        host.settle(200);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast()); // no QQ client

        ShareSDK.setCancelled(QQ.NAME);
        ShareAwardsHelper.shareAwards("邀请好友", "注册送券", "http://127.0.0.1:18080/h5/share", "", "3");
        host.settle(200);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }
}
