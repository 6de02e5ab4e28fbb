/*
 * Starts the app as its launcher would, then follows the screens it moves to and checks the calls
 * the in-process server recorded and the settings the app stored. host.next waits up to the given
 * milliseconds for the next screen. agreedEarlier and loggedInEarlier set up earlier state before
 * launch. The last test registers a Listener on EventBus's default bus to catch the ErrorEvents
 * raised by the long connection. It unregisters in finally, so the shared bus keeps no listener
 * after the test.
 */
package anda.travel.passenger.module.launch;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import anda.travel.passenger.R;
import anda.travel.passenger.event.ErrorEvent;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import anda.travel.passenger.module.permissionpage.PermissionPageActivity;
import anda.travel.passenger.service.socket.SocketOpCodes;
import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.PushRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: Application and launcher from the manifest, against the replacement server */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppHost host;

    /** Hears the events the socket dispatcher posts */
    public static class Listener {
        final List<ErrorEvent> heard = new ArrayList<>();

        @Subscribe
        public void on(ErrorEvent event) {
            heard.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void firstRunLoadsTheOpenCitiesAndShowsTheProtocolThenThePermissionPage() throws Exception {
        Activity launch = host.launch();
        assertTrue(launch instanceof LaunchActivity);

        // On a first run the protocol screen comes next. By then the open-city list call must
        // already have been made.
        Activity protocol = host.next(10000);
        assertTrue(protocol instanceof ProtocolActivity);
        assertNotNull(host.server().lastCall("common/open/list"));
        // The server's open-city answer is cached in settings under openList.
        assertTrue(host.settings().getString("openList").contains("340100"));

        host.click(protocol, R.id.tv_agree);
        assertTrue(host.next(5000) instanceof PermissionPageActivity);
        // Agreeing to the protocol sets FIRST_INSTALL to true before the permission page opens.
        assertTrue(host.settings().getBoolean("FIRST_INSTALL"));
    }

    @Test
    public void aSecondStartGoesPastTheProtocol() throws Exception {
        // With the protocol already agreed, the start goes straight to MainActivity.
        host.agreedEarlier();
        host.launch();
        assertTrue(host.next(10000) instanceof MainActivity);
    }

    @Test
    public void theStartGoesOnWhenTheServerRefusesTheOpenCities() throws Exception {
        // The server answers the open-city call with an error. The start must still reach the
        // protocol screen and store no openList.
        host.server().failOn("common/open/list", 90000, "服务繁忙");
        host.launch();
        assertTrue(host.next(10000) instanceof ProtocolActivity);
        assertNull(host.settings().getString("openList"));
    }

    @Test
    public void theLongConnectionLogsInAndAcknowledgesAPushThatReachesTheDispatcher() throws Exception {
        Passenger passenger = host.loggedInEarlier("13800000001");
        Listener listener = new Listener();
        List<ErrorEvent> heard = listener.heard;
        EventBus.getDefault().register(listener);
        try {
            host.launch();
            // The socket has to connect and log in first, so this waits up to 30 s for the server
            // to see the passenger online.
            assertTrue(host.await(() -> host.server().isOnline(passenger.uuid), 30000));

            // Pushes an ORDER_NO_DATA message with no payload. ackedAt > 0 shows the app
            // acknowledged it, and heard fills once the dispatcher posts an ErrorEvent.
            PushRecord push = host.server().push(passenger.uuid, SocketOpCodes.ORDER_NO_DATA, null);
            assertTrue(host.await(() -> push.ackedAt > 0 && !heard.isEmpty(), 10000));
            // Reads the latest event heard, since more than one may have arrived.
            assertEquals(102, heard.get(heard.size() - 1).code);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // The connection must also have left TCP messages on the server's log.
        assertFalse(host.server().tcpMessages(200).isEmpty());
    }
}
