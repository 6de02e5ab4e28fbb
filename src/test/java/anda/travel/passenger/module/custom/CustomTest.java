/*
 * Robolectric tests drive the customer-service screen, reached from the side menu, against the
 * stub server that AppHost runs in process. Each test builds a fresh host with a passenger who
 * logged in earlier and closes it afterwards. openFeedback calls openCustom, so every feedback
 * test passes through the help screen first. The tests check three things. First, the FAQ list
 * against the server's seed, and the hotline's dial intent. Second, a feedback with one picked
 * picture reaching the passenger's stored feedbacks and then the my-feedback list with its reply.
 * Third, the refusals for short text and for a failing server.
 */
package anda.travel.passenger.module.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import anda.travel.passenger.R;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.custom.feedback.FeedbackActivity;
import anda.travel.passenger.module.custom.feedbacklist.FeedbackListActivity;
import anda.travel.stubserver.MessageEndpoints;
import anda.travel.stubserver.Passenger;

import static anda.travel.passenger.module.message.MessageTest.fromMenu;
import static anda.travel.passenger.module.message.MessageTest.list;
import static anda.travel.passenger.module.message.MessageTest.loadedUrl;
import static anda.travel.passenger.module.message.MessageTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service (menu → help): FAQ, hotline, feedback with a screenshot, my feedback list */
@RunWith(RobolectricTestRunner.class)
public class CustomTest {

    /**
     * Number the passenger is logged in under; setUp hands it to loggedInEarlier.
     */
    private static final String MOBILE = "13900000044";
    private AppHost host;
    private Passenger passenger;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // loggedInEarlier returns the server-side Passenger record, which the feedback tests read
        // directly to see what the app sent.
        passenger = host.loggedInEarlier(MOBILE);
    }

    @After
    public void tearDown() {
        // Each test builds its own AppHost in setUp, so each one is closed here.
        host.close();
    }

    /**
     * Opens help through MessageTest.fromMenu and fails the test at once if anything but
     * CustomActivity came up.
     */
    private Activity openCustom() throws Exception {
        Activity custom = fromMenu(host, R.id.tv_menu_help);
        assertTrue(custom instanceof CustomActivity);
        return custom;
    }

    /**
     * host.next waits up to 5000 ms for the activity the feedback row starts.
     */
    private Activity openFeedback() throws Exception {
        Activity custom = openCustom();
        host.click(custom, R.id.ll_feedback);
        Activity feedback = host.next(5000);
        assertTrue(feedback instanceof FeedbackActivity);
        return feedback;
    }

    /**
     * host.click takes an Activity, so clicks inside a dialog's own layout go through this helper.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void theServersQuestionsOpenTheirPagesAndTheHotlineIsDialled() throws Exception {
        Activity custom = openCustom();
        // The FAQ list loads asynchronously, so the test polls up to 5000 ms until the recycler
        // exists and holds three items.
        assertTrue(host.await(() -> list(custom) != null && list(custom).getAdapter().getItemCount() == 3, 5000));
        assertTrue(AppHost.describe(custom).contains("如何开具发票？"));

        Activity page = tapItem(host, custom, 1);
        assertTrue(page instanceof H5Activity);
        // Item 1 must open the seed's second FAQ, so the loaded URL is compared with that entry's
        // link.
        assertEquals(host.server().seed().faqs.get(1).getLinkUrl(), loadedUrl(page));

        host.click(custom, R.id.ll_call);
        // The call row first asks in a dialog; only its confirm button starts the dial intent.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(ask.getWindow().getDecorView()).contains("是否拨打客服电话 400-888-6666 ？"));
        click(ask, R.id.base_dialog_confirm);
        // Robolectric records started activities instead of running them, so the dial intent is
        // read from the application's shadow.
        Intent dial = shadowOf(custom.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-888-6666"), dial.getData());
    }

    @Test
    public void feedbackWithAScreenshotReachesTheServerAndMyFeedbackList() throws Exception {
        Activity feedback = openFeedback();
        // the "+" tile → PhotoPickDialog → album; the album answers with a picture
        list(feedback).findViewHolderForAdapterPosition(0).itemView.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_album);
        // The album choice starts an ACTION_PICK for result, which the test answers itself a few
        // lines below.
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(feedback.getCacheDir(), "shot.png");
        // A few bytes are written to a cache file so the Uri handed back points at a file that
        // exists.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // settle gives the grid time to take in the returned picture before its size is checked.
        host.settle(300);
        assertEquals(2, list(feedback).getAdapter().getItemCount());

        ((EditText) feedback.findViewById(R.id.et_advice)).setText("司机绕路了，请核实");
        host.click(feedback, R.id.btn_advice);
        assertTrue(host.await(() -> "提交成功，可在历史反馈中查看".equals(ShadowToast.getTextOfLatestToast()), 5000));
        MessageEndpoints.Feedback kept;
        // The store is locked while the feedback is read and replied to, so this doesn't
        // interleave with the server's own handling of it.
        synchronized (host.server().store()) {
            kept = passenger.feedbacks.get(0);
            assertEquals("司机绕路了，请核实", kept.content);
            assertEquals(1, kept.images.size());
            // Replying on the server record here is what lets the list screen below show the
            // feedback as replied.
            kept.reply("已核实并退还差价");
        }
        // A successful submit empties the text box.
        assertEquals("", ((EditText) feedback.findViewById(R.id.et_advice)).getText().toString());

        host.click(feedback, R.id.tx_head_right);
        Activity mine = host.next(5000);
        assertTrue(mine instanceof FeedbackListActivity);
        assertTrue(host.await(() -> AppHost.describe(mine).contains("司机绕路了，请核实"), 5000));
        assertTrue(AppHost.describe(mine).contains("已回复"));
        // The list's row is clicked on the list activity itself, and the reply text must then
        // appear on that same screen.
        host.click(mine, R.id.ll_content); // a replied feedback opens its reply
        assertTrue(AppHost.describe(mine).contains("回复：已核实并退还差价"));
    }

    @Test
    public void shortFeedbackCantBeSentAndARefusalKeepsTheText() throws Exception {
        Activity feedback = openFeedback();
        EditText advice = feedback.findViewById(R.id.et_advice);
        // The send button starts disabled and stays so for a two-character text, while the counter
        // shows that length out of 400.
        assertFalse(feedback.findViewById(R.id.btn_advice).isEnabled());
        advice.setText("太慢");
        assertFalse(feedback.findViewById(R.id.btn_advice).isEnabled());
        assertEquals("2/400", AppHost.texts(feedback.findViewById(R.id.tv_count)).get(0));

        // failOn makes the feedback endpoint answer with the message given, which the app then
        // shows as a toast.
        host.server().failOn("token/feedback/add", 90000, "反馈服务繁忙");
        advice.setText("车内有异味");
        host.click(feedback, R.id.btn_advice);
        assertTrue(host.await(() -> "反馈服务繁忙".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the failure the typed text stays in the box and no feedback is stored for the
        // passenger.
        assertEquals("车内有异味", advice.getText().toString());
        assertTrue(passenger.feedbacks.isEmpty());
    }
}
