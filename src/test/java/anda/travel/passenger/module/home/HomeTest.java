package anda.travel.passenger.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerConstants;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.address.local.AddressLocalSource;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.ad.AdActivity;
import anda.travel.passenger.module.bustransport.home.BusTransportFragment;
import anda.travel.passenger.module.custom.CustomActivity;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.special.SpecialHomeFragment;
import anda.travel.passenger.module.intercity.InterCityActivity;
import anda.travel.passenger.module.intercity.orderdetail.InterCityOrderActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.map.MapFragment;
import anda.travel.passenger.module.message.MessageActivity;
import anda.travel.passenger.module.newroute.NewRouteActivity;
import anda.travel.passenger.module.person.UserInfoActivity;
import anda.travel.passenger.module.rentalcar.RentCarActivity;
import anda.travel.passenger.module.setting.SettingActivity;
import anda.travel.passenger.event.ChatEvent;
import anda.travel.passenger.view.dialog.RealNameDialog;
import anda.travel.passenger.module.wallet.WalletActivity;
import anda.travel.stubserver.Order;
import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.Seed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: MainActivity with the map, the server's business tabs, the side menu, dots, upgrade, ads, unfinished orders */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** A start past the protocol reaches home (homeWithoutPopUpAd: the seed's pop-up ad taken off) */
    private MainActivity home() throws Exception {
        host.agreedEarlier();
        host.launch();
        MainActivity main = (MainActivity) host.next(10000);
        host.settle(1500);
        return main;
    }

    private MainActivity homeWithoutPopUpAd() throws Exception {
        host.server().seed().homeAds.removeIf(ad -> ad.getType() == 2);
        return home();
    }

    /** The activity the app asked to start last (not started), null if none */
    private static Intent started() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    private static String startedName() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static Fragment carPanel(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container);
    }

    private static TabLayout tabs(MainActivity main) {
        return main.findViewById(R.id.tl_car_types);
    }

    /** A user whose map the app centred on an earlier start (MainActivity checks the unfinished order once it has a position) */
    private void mapCentredEarlier() {
        host.settings().putObject(AddressLocalSource.LAST_CAMERA_LAT_KEY, (float) AppHost.LAT);
        host.settings().putObject(AddressLocalSource.LAST_CAMERA_LNG_KEY, (float) AppHost.LNG);
    }

    private static int drawable(MainActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeOpensWithTheMapAtTheUsersPositionAndTheServersBusinessTabs() throws Exception {
        MainActivity main = homeWithoutPopUpAd();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_map_container) instanceof MapFragment);
        assertEquals("340100", host.server().lastCall("common/business/list").param("adcode"));
        TabLayout tabs = tabs(main);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        List<String> served = new ArrayList<>();
        for (BusinessEntity business : host.server().seed().businesses.get(Seed.HEFEI)) {
            served.add(business.getLabel());
        }
        assertEquals(served, labels);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(carPanel(main) instanceof SpecialHomeFragment);
        assertNotNull(host.server().lastCall("config/version/upgrade"));
        assertNull(ShadowDialog.getLatestDialog()); // the latest version: no upgrade prompt
        // the panel centres the map on the user's position (as AMap gives it), which the app keeps for its next resume
        AMapLocation located = Application.getAppComponent().getLocationRepository().getLocation();
        assertEquals(located.getLatitude(), host.settings().getFloat(AddressLocalSource.LAST_CAMERA_LAT_KEY), 0.0001);
        assertEquals(located.getLongitude(), host.settings().getFloat(AddressLocalSource.LAST_CAMERA_LNG_KEY), 0.0001);
    }

    @Test
    public void whenTheServerFailsTheBusinessesKeptFromAnEarlierStartAreShown() throws Exception {
        List<BusinessEntity> kept = host.server().seed().businesses.get(Seed.HEFEI).subList(0, 2);
        host.settings().putList(PassengerConstants.CURRENT_BUSINESS_ENTITY_KEY, new ArrayList<>(kept));
        host.server().failOn("common/business/list", 90000, "服务繁忙");
        MainActivity main = homeWithoutPopUpAd();

        TabLayout tabs = tabs(main);
        assertEquals(2, tabs.getTabCount());
        assertEquals(kept.get(1).getLabel(), String.valueOf(tabs.getTabAt(1).getText()));
        assertTrue(carPanel(main) instanceof SpecialHomeFragment);
    }

    @Test
    public void switchingTabsSwapsTheCarPanelOrOpensTheBusinessScreen() throws Exception {
        MainActivity main = homeWithoutPopUpAd();
        TabLayout tabs = tabs(main);

        tabs.getTabAt(3).select(); // 客运
        host.settle(500);
        assertTrue(carPanel(main) instanceof BusTransportFragment);

        tabs.getTabAt(1).select(); // 出租车
        host.settle(500);
        assertTrue(carPanel(main) instanceof SpecialHomeFragment);

        started();
        tabs.getTabAt(5).select(); // 租车: its own screen
        host.settle(500);
        assertEquals(RentCarActivity.class.getName(), startedName());

        tabs.getTabAt(4).select(); // 城际: its own screen
        host.settle(500);
        assertEquals(InterCityActivity.class.getName(), startedName());
    }

    @Test
    public void inWuhuTheTaxiNotOpenedThereOnlySaysSo() throws Exception {
        host.moveTo(31.352859, 118.433065);
        MainActivity main = homeWithoutPopUpAd();
        assertTrue(host.await(() -> host.server().lastCall("common/business/list") != null
                && Seed.WUHU.equals(host.server().lastCall("common/business/list").param("adcode"))
                && tabs(main).getTabCount() == 2, 10000));

        started();
        tabs(main).getTabAt(1).select(); // 出租车: not opened in 芜湖
        host.settle(500);
        assertEquals("暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        assertTrue(carPanel(main) instanceof SpecialHomeFragment);
        assertNull(started());
    }

    @Test
    public void theMenuShowsThePassengerAndEachEntryStartsItsScreen() throws Exception {
        Passenger passenger = host.loggedInEarlier("13800000002");
        MainActivity main = homeWithoutPopUpAd();

        host.click(main, R.id.img_head_left);
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        drawer.computeScroll(); // the frame Robolectric doesn't draw: the drawer's slide ends
        host.settle(100);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals(passenger.nickname, ((TextView) main.findViewById(R.id.tv_menu_name)).getText().toString());
        assertEquals(R.drawable.home_gerenzhongxin, drawable(main, R.id.img_head_left)); // nothing unread

        int[] entries = {R.id.tv_menu_trip, R.id.ll_menu_wallet, R.id.tv_menu_message, R.id.tv_menu_help, R.id.tv_menu_setting};
        Class<?>[] screens = {NewRouteActivity.class, WalletActivity.class, MessageActivity.class, CustomActivity.class,
                SettingActivity.class};
        started();
        for (int i = 0; i < entries.length; i++) {
            host.click(main, entries[i]);
            assertEquals(screens[i].getName(), startedName());
        }
    }

    /** The menu's head opens the user's info, a screen with @Subscribe methods, on the bus from PassengerBaseActivity: a certification's end (CertActivity posts ChatEvent 3) shows the real name */
    @Test
    public void theMenuHeadOpensTheUserInfoWhichHearsTheBus() throws Exception {
        host.loggedInEarlier("13800000009");
        MainActivity main = homeWithoutPopUpAd();

        host.click(main, R.id.ll_menu_head);
        assertTrue(host.next(3000) instanceof UserInfoActivity);
        EventBus.getDefault().post(new ChatEvent(3));
        host.settle(200);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RealNameDialog);
    }

    @Test
    public void withoutLoginTheMenuLeadsToLogInAndOpensSettings() throws Exception {
        MainActivity main = homeWithoutPopUpAd();

        assertEquals(main.getString(R.string.login_immediately), ((TextView) main.findViewById(R.id.tv_menu_name)).getText().toString());
        assertNull(host.server().lastCall("token/user/msg/count"));
        started();
        host.click(main, R.id.ll_menu_head);
        assertEquals(LoginActivity.class.getName(), startedName());
        host.settle(600);
        host.click(main, R.id.tv_menu_trip);
        assertEquals(LoginActivity.class.getName(), startedName());
        host.settle(600);
        host.click(main, R.id.tv_menu_setting);
        assertEquals(SettingActivity.class.getName(), startedName());
    }

    @Test
    public void unreadMessagesActivitiesAndCouponsShowTheirDots() throws Exception {
        Passenger passenger = host.loggedInEarlier("13800000003");
        host.server().addMessage(passenger.uuid, "系统通知", "欢迎");
        host.server().addActivity(passenger.uuid, "活动", "充值送券", "");
        MainActivity main = homeWithoutPopUpAd();

        assertNotNull(host.server().lastCall("token/user/msg/count"));
        assertEquals(R.drawable.home_gerenzhongxin_red, drawable(main, R.id.img_head_left));
        assertEquals(R.drawable.home_xiaoxi_red, drawable(main, R.id.img_head_right));
        TextView message = main.findViewById(R.id.tv_menu_message);
        assertEquals(R.drawable.celan_xiaoxi_red, shadowOf(message.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        host.server().seed().latestVersionCode = 123;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        homeWithoutPopUpAd();

        assertEquals("122", host.server().lastCall("config/version/upgrade").param("versionNo"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("发现新版本 1.2.3"));
        assertTrue(dialog.findViewById(R.id.base_dialog_cancel).isShown());

        started();
        dialog.findViewById(R.id.base_dialog_confirm).performClick();
        Intent[] install = new Intent[1];
        assertTrue(host.await(() -> (install[0] = started()) != null, 5000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertArrayEquals(host.server().seed().files.get("files/app/passenger-1.2.2.apk").bytes, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void withoutTheRightToInstallTheUpgradeAsksForItFirst() throws Exception {
        host.server().seed().latestVersionCode = 123;
        homeWithoutPopUpAd();
        started();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_confirm).performClick();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started().getAction());
    }

    @Test
    public void aVersionNoLongerUsableMustBeUpgraded() throws Exception {
        host.server().seed().latestVersionCode = 123;
        host.server().seed().minUsableVersionCode = 123;
        homeWithoutPopUpAd();
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced.isShowing());
        assertFalse(forced.findViewById(R.id.base_dialog_cancel).isShown());
    }

    /** The server's ads of type 2 (打开页) pop up: HomeControlsFragment.showHomeAds (the 4 / 5 are the bus page's ad and the menu banner) */
    @Test
    public void thePopUpAdOpensAndItsClickOpensItsPage() throws Exception {
        home();
        Activity ad = host.next(3000);
        assertTrue(ad instanceof AdActivity);
        assertEquals(1, ((ViewPager) ad.findViewById(R.id.viewPager)).getAdapter().getCount()); // of the seed's 3 ads

        ad.findViewById(R.id.adImg).performClick();
        host.settle(200);
        assertTrue(ad.isFinishing());
        Intent page = started();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(host.server().seed().h5("ad-2"), page.getStringExtra("URL"));
    }

    @Test
    public void anOngoingTripIsOfferedAndOpensItsDetail() throws Exception {
        Passenger passenger = host.loggedInEarlier("13800000005");
        Order order = host.server().addOrder(passenger.uuid, Seed.BUSI_SPECIAL);
        host.server().moveOrder(order.uuid, Order.State.IN_TRIP);
        mapCentredEarlier();
        homeWithoutPopUpAd();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(
                RuntimeEnvironment.getApplication().getString(R.string.dialog_title_has_ongoing_order)));
        started();
        dialog.findViewById(R.id.base_dialog_confirm).performClick();
        host.settle(200);
        Intent detail = started();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.uuid, detail.getStringExtra("ORDER_ID"));
    }

    @Test
    public void aWaitingIntercityOrderOpensTheIntercityOrderScreen() throws Exception {
        Passenger passenger = host.loggedInEarlier("13800000006");
        Order order = host.server().addOrder(passenger.uuid, Seed.BUSI_INTERCITY);
        mapCentredEarlier();
        homeWithoutPopUpAd();

        started();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_confirm).performClick();
        host.settle(200);
        Intent detail = started();
        assertEquals(InterCityOrderActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.uuid, detail.getStringExtra("ORDER_ID"));
    }

    @Test
    public void aWaitingSpecialCarOrderIsTakenBackOnHome() throws Exception {
        Passenger passenger = host.loggedInEarlier("13800000008");
        Order order = host.server().addOrder(passenger.uuid, Seed.BUSI_SPECIAL);
        mapCentredEarlier();
        MainActivity main = homeWithoutPopUpAd();

        started();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_confirm).performClick();
        host.settle(200);
        assertNull(started());
        assertEquals(order.uuid, Application.getAppComponent().getBookingState().getOrderUuid());
        assertTrue(carPanel(main) instanceof SpecialHomeFragment);
    }

    @Test
    public void noOfferWhenTheOrderStatusFails() throws Exception {
        Passenger passenger = host.loggedInEarlier("13800000007");
        Order order = host.server().addOrder(passenger.uuid, Seed.BUSI_SPECIAL);
        host.server().moveOrder(order.uuid, Order.State.TO_PAY);
        host.server().failOn("homePage/status", 90000, "服务繁忙");
        mapCentredEarlier();
        homeWithoutPopUpAd();

        assertNotNull(host.server().lastCall("homePage/status"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
