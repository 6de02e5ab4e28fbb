/*
 * Drives the activity centre as a logged-in user: the replacement server is given two promotions,
 * the app starts from the launcher, and a tap on home's top-right entry opens the centre. The
 * centre's list is checked for order and content before an item opens its web page. The passenger
 * is logged in during setUp, before launch, so the app starts with a saved token and an agreed
 * protocol.
 */
package anda.travel.passenger.module.activitycenter;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anda.travel.passenger.R;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.home.MainActivity;

import static anda.travel.passenger.module.message.MessageTest.list;
import static anda.travel.passenger.module.message.MessageTest.loadedUrl;
import static anda.travel.passenger.module.message.MessageTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The activity centre: home's top-right entry (logged in) → the server's promotions → a page */
@RunWith(RobolectricTestRunner.class)
public class ActCenterTest {

    private static final String MOBILE = "13900000055";
    private AppHost host;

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
    public void theServersPromotionsAreListedAndOneOpensItsPage() throws Exception {
        String older = host.server().baseUrl() + "h5/act-older";
        String newer = host.server().baseUrl() + "h5/act-newer";
        // Added oldest first; the check below expects the newer one listed above it.
        host.server().addActivity(MOBILE, "充值送券", "充100送20", older);
        host.server().addActivity(MOBILE, "新春出行", "全场八折", newer);
        host.launch();
        // With the protocol agreed earlier, the launcher screen moves on to MainActivity without
        // any tap.
        Activity main = host.next(10000);
        assertTrue(main instanceof MainActivity);
        host.click(main, R.id.img_head_right);
        Activity centre = host.next(5000);
        assertTrue(centre instanceof ActCenterActivity);
        // The list loads from the server in the background; await runs the looper until the
        // adapter holds both items or 5 seconds pass.
        assertTrue(host.await(() -> list(centre) != null && list(centre).getAdapter().getItemCount() == 2, 5000));
        String shown = AppHost.describe(centre);
        assertTrue(shown, shown.indexOf("新春出行") < shown.indexOf("充值送券") && shown.contains("充100送20"));

        // Position 1 is the second row, the older promotion, so its URL is the one the page loads.
        Activity page = tapItem(host, centre, 1);
        assertTrue(page instanceof H5Activity);
        assertEquals(older, loadedUrl(page));
    }
}
