/*
 * Robolectric tests of JPush handling, driven through the static JPushInterface. After a kept
 * login, the home screen sets the alias and tags. A pushed message becomes a notification read
 * through Robolectric's NotificationManager shadow, and opening a notification starts the message
 * list for extras of type 1 but not type 0.
 */
package anda.travel.passenger.module.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.message.MessageActivity;
import anda.travel.stubserver.Passenger;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPush: the alias of a logged-in user, a pushed message as the app's notification, a tapped notification */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Clears every home ad so that none stands in front of home.
        host.server().seed().homeAds.clear();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Every notification posted so far, read through the shadow of the system's
     * NotificationManager.
     */
    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aPushedMessageBecomesTheAppsNotificationWhoseTapOpensTheMessages() throws Exception {
        Passenger passenger = host.loggedInEarlier("13800000012");
        host.launch();
        host.next(10000);
        host.settle(500);
        // home sets the alias for a kept login (LoginFragment.setPushAlias does it at login)
        assertEquals(passenger.uuid, JPushInterface.getKeptAlias());
        // The tags kept alongside the alias include passenger.
        assertTrue(JPushInterface.getKeptTags().contains("passenger"));

        // Counted before the push, so only the new notification is checked.
        int before = notifications().size();
        // The push is addressed to the passenger's uuid, the alias that home set, and must be
        // accepted.
        assertTrue(JPushInterface.pushMessage(passenger.uuid, "系统消息", "您的发票已寄出", "{\"type\":1}"));
        host.settle(300);
        List<Notification> shown = notifications();
        assertEquals(before + 1, shown.size());
        // The newest notification is the last one in the list.
        Notification notification = shown.get(shown.size() - 1);
        assertEquals("您的发票已寄出", shadowOf(notification).getContentText().toString());

        // Sending the content intent is what a tap on the notification does; it must open
        // MessageActivity.
        notification.contentIntent.send();
        assertTrue(host.next(3000) instanceof MessageActivity);
    }

    @Test
    public void aTappedNotificationOpensTheMessagesOnlyWhenItCarriesAMessageType() throws Exception {
        host.loggedInEarlier("13800000013");
        host.launch();
        host.next(10000);
        host.settle(500);

        // With extras of type 0, no activity is started.
        JPushInterface.openNotification("安达出行", "行程已结束", "{\"type\":0}");
        host.settle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        JPushInterface.openNotification("安达出行", "您有新的优惠券", "{\"type\":1}");
        assertTrue(host.next(3000) instanceof MessageActivity);
    }
}
