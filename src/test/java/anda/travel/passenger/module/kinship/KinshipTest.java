/*
 * Drives the family-account screens reached from the wallet under Robolectric, then checks both
 * what the screens show and what the in-process server recorded. Each test gets a fresh AppHost
 * with a passenger already logged in and a seeded balance, and tearDown closes it. The list helper
 * is the shared path from home through the wallet to the kinship list. Server writes finish
 * asynchronously, so results are polled with host.await and read back as Kinship records through
 * WalletEndpoints. ContactsApp answers contact queries with one fixed row, so the bind screen's
 * contact picker can be exercised end to end.
 */
package anda.travel.passenger.module.kinship;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import anda.travel.passenger.R;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.kinship.bind.KinshipBindActivity;
import anda.travel.passenger.module.kinship.detail.KinshipDetailActivity;
import anda.travel.passenger.module.kinship.edit.KinshipEditActivity;
import anda.travel.passenger.module.kinship.list.KinshipListActivity;
import anda.travel.passenger.module.wallet.Screens;
import anda.travel.stubserver.Order;
import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.WalletEndpoints;

import static anda.travel.passenger.module.wallet.Screens.home;
import static anda.travel.passenger.module.wallet.Screens.open;
import static anda.travel.passenger.module.wallet.Screens.shows;
import static anda.travel.passenger.module.wallet.Screens.toast;
import static anda.travel.passenger.module.wallet.Screens.type;
import static anda.travel.passenger.module.wallet.Screens.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Family accounts from the wallet: list, bind, detail, rename, unbind */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class KinshipTest {

    /**
     * The relative's mobile. It differs from the logged-in passenger's number, so the refusal to
     * bind one's own phone never fires in the bind tests.
     */
    private static final String RELATIVE = "13900000021";

    private AppHost host;
    private Passenger passenger;
    private WalletEndpoints wallets;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Every test acts as this passenger. Its mobile is the key for all the kinship and balance
        // lookups below.
        passenger = host.loggedInEarlier("13800000015");
        wallets = WalletEndpoints.of(host.server());
        // Seeds the passenger's balance on the server before any wallet screen asks for it.
        host.server().setBalance(passenger.mobile, 200, 0);
    }

    @After
    public void tearDown() {
        // Each test builds its own AppHost, so closing it here keeps one test's app and server
        // state out of the next.
        host.close();
    }

    /**
     * Opens the wallet from main, taps tv_kinship and expects KinshipListActivity. Calling it
     * again with the same main gives a newly started list, so it reloads after a bind.
     */
    private Activity list(Activity main) throws Exception {
        return open(host, wallet(host, main), R.id.tv_kinship, KinshipListActivity.class);
    }

    @Test
    public void aRelativeIsBoundListedRenamedAndUnbound() throws Exception {
        Activity main = home(host);
        // The head's right-hand entry on the list opens the bind form.
        Activity bind = open(host, list(main), R.id.tx_head_right, KinshipBindActivity.class);
        type(bind, R.id.edit_payer_name, "儿子");
        type(bind, R.id.edit_benificiary_name, "妈妈");
        type(bind, R.id.edit_benificiary_phone, RELATIVE);
        host.click(bind, R.id.tv_bind);
        // Binding is asynchronous, so this polls for up to 5 s until the server holds a kinship
        // for the passenger. get(0) below is the new one only because the list starts empty.
        assertTrue(host.await(() -> !wallets.kinships(passenger.mobile).isEmpty(), 5000));
        WalletEndpoints.Kinship kinship = wallets.kinships(passenger.mobile).get(0);
        // The logged-in passenger is the main side, so the payer name typed on the form lands in
        // mainNickname and the relative's name lands in subNickname.
        assertEquals("儿子", kinship.mainNickname);
        assertEquals("妈妈", kinship.subNickname);
        assertEquals(RELATIVE, kinship.subMobile);
        // The bind screen finishes only after its confirm dialog is dismissed.
        Screens.confirmDialog(host);
        assertTrue(bind.isFinishing());

        // A second list screen, not the first, so it shows the relative that was just bound.
        Activity list = list(main);
        // Passing shows(list) as the assertion message prints the screen's texts if the check
        // fails. The label checked marks the direction in which the passenger pays.
        assertTrue(shows(list), shows(list).contains("我为TA付款") && shows(list).contains("妈妈"));
        Activity detail = open(host, list, R.id.lay_item, KinshipDetailActivity.class);
        Activity edit = open(host, detail, R.id.tx_head_right, KinshipEditActivity.class);
        type(edit, R.id.edit_name, "老妈");
        host.click(edit, R.id.tx_head_right);
        // kinship is the server's record object fetched earlier, so the rename shows up as a field
        // change without a new lookup.
        assertTrue(host.await(() -> "老妈".equals(kinship.subNickname), 5000));
        assertTrue(host.await(edit::isFinishing, 3000));
        // Once the edit screen closes, the detail screen must already show the new name.
        assertTrue(shows(detail), shows(detail).contains("老妈"));

        // Unbinding lives on the edit screen, so it is opened again from the detail.
        Activity again = open(host, detail, R.id.tx_head_right, KinshipEditActivity.class);
        host.click(again, R.id.tv_unbind);
        Screens.confirmDialog(host);
        // After the confirm, the server's list for the passenger empties and the detail screen
        // closes as well.
        assertTrue(host.await(() -> wallets.kinships(passenger.mobile).isEmpty(), 5000));
        assertTrue(host.await(detail::isFinishing, 3000));
    }

    @Test
    public void aBindWithoutPhoneOrWithTheUsersOwnPhoneIsRefused() throws Exception {
        Activity bind = open(host, list(home(host)), R.id.tx_head_right, KinshipBindActivity.class);
        type(bind, R.id.edit_payer_name, "儿子");
        type(bind, R.id.edit_benificiary_name, "妈妈");
        // With no phone the bind button is disabled. The test clicks it anyway and expects the
        // prompt toast, with no add call reaching the server.
        assertFalse(bind.findViewById(R.id.tv_bind).isEnabled());
        host.click(bind, R.id.tv_bind);
        assertEquals("请输入亲人的手机号", toast());
        assertTrue(host.server().calls("token/user/info/family/add").isEmpty());

        // The user's own number passes the form's local check, so the refusal comes back from the
        // server. That is why the toast is awaited rather than read at once.
        type(bind, R.id.edit_benificiary_phone, passenger.mobile);
        host.click(bind, R.id.tv_bind);
        assertTrue(host.await(() -> "不能添加自己为亲情账户".equals(toast()), 5000));
        // The refused bind leaves no record behind.
        assertTrue(wallets.kinships(passenger.mobile).isEmpty());
    }

    @Test
    public void aRelativeSeesTheTripsTheFamilyAccountPaidAndRenamesThePayer() throws Exception {
        host.server().addPassenger(RELATIVE);
        host.server().setBalance(RELATIVE, 100, 0);
        // Here the relative is the main side, the payer, and the logged-in passenger is the sub
        // side. That is why the list later shows the "paid for me" label.
        WalletEndpoints.Kinship kinship = wallets.addKinship(RELATIVE, "女儿", passenger.mobile, "爸爸");
        Order trip;
        // The order is built under the store's lock so the server never sees it half filled.
        synchronized (host.server().store()) {
            trip = host.server().addOrder(passenger.mobile, "ENTBUSINESS_SPECIAL");
            trip.fields.put("originTitle", "合肥南站");
            trip.fields.put("destTitle", "政务区");
            trip.state = Order.State.TO_PAY;
            trip.totalFare = 35;
        }
        // Paying by kinship charges the relative: 100 − 35 = 65. The balance is a floating value,
        // so it is compared with a 0.001 tolerance.
        wallets.payByKinship(trip.uuid, kinship.uuid);
        assertEquals(65, host.server().passenger(RELATIVE).balance, 0.001);

        Activity list = list(home(host));
        assertTrue(shows(list), shows(list).contains("TA为我付款") && shows(list).contains("女儿"));
        Activity detail = open(host, list, R.id.lay_item, KinshipDetailActivity.class);
        // The detail lists each trip the family account paid for, by its origin and destination
        // titles.
        assertTrue(shows(detail), shows(detail).contains("合肥南站") && shows(detail).contains("政务区"));

        Activity edit = open(host, detail, R.id.tx_head_right, KinshipEditActivity.class);
        type(edit, R.id.edit_name, "闺女");
        host.click(edit, R.id.tx_head_right);
        // As the sub side, this passenger's rename changes mainNickname, the name given to the
        // payer. subNickname stays as it was.
        assertTrue(host.await(() -> "闺女".equals(kinship.mainNickname), 5000));
        assertEquals("爸爸", kinship.subNickname);
    }

    /** The phone's contacts: one contact, 王芳 (id 7), whose number is written 139-0000 0022 */
    public static class ContactsApp extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A URI under Phone.CONTENT_URI gets a one-column cursor holding the number. Any other
            // URI gets one row with an id and a display name. Selection and args are ignored, so
            // the same row comes back whatever is asked.
            boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            MatrixCursor cursor = new MatrixCursor(phones ? new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            // The number is stored with a dash and a space. The test later expects the bind form
            // to show only the digits.
            cursor.addRow(phones ? new Object[]{"139-0000 0022"} : new Object[]{"7", "王芳"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded. The write methods below do nothing
            // and change no rows.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theRelativeIsTakenFromTheContacts() throws Exception {
        // Registering under ContactsContract.AUTHORITY routes the app's contact queries to
        // ContactsApp.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContactsApp());
        Activity bind = open(host, list(home(host)), R.id.tx_head_right, KinshipBindActivity.class);
        host.click(bind, R.id.tv_address_book);
        // Tapping the address book must start an activity for a result. Robolectric records that
        // start instead of running it.
        ShadowActivity.IntentForResult pick = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Hands the bind screen a contact URI ending in id 7, as a contact picker would.
        shadowOf(bind).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("王芳", ((TextView) bind.findViewById(R.id.edit_benificiary_name)).getText().toString());
        // The name comes from the contact query and the number from the phone query, with the dash
        // and the space removed.
        assertEquals("13900000022", ((TextView) bind.findViewById(R.id.edit_benificiary_phone)).getText().toString());
    }
}
