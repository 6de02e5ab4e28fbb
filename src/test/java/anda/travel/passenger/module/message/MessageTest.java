/*
 * Robolectric tests of the message list reached from the home menu, each run against a fresh
 * AppHost whose stub server holds a passenger already logged in. The static helpers fromMenu,
 * list, tapItem and loadedUrl walk the screen flow and the view tree, and are public or
 * package-visible so other tests can reuse them. Tests seed messages on the server, drive the
 * screen, then check both what the app shows and what the server recorded: the calls, their token
 * and page parameters, and how many messages have status 1, counted under the store's lock.
 */
package anda.travel.passenger.module.message;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.R;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.message.messagedetail.MessageDetailActivity;
import anda.travel.stubserver.Passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages: menu → MessageActivity, pages, pull to refresh, a message opened */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private static final String MOBILE = "13900000033";
    /**
     * Created anew in setUp and closed in tearDown, so no server state passes from one test to the
     * next.
     */
    private AppHost host;
    private Passenger passenger;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The server's record for MOBILE; tests read its token and its messages list directly.
        passenger = host.loggedInEarlier(MOBILE);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Home's menu → an entry: the screen it opens */
    public static Activity fromMenu(AppHost host, int entry) throws Exception {
        // Launches the app and expects home as the first screen; the activity started by the
        // clicked menu entry is what the last next call yields.
        host.launch();
        Activity main = host.next(10000);
        assertTrue(main instanceof MainActivity);
        host.click(main, entry);
        return host.next(5000);
    }

    /**
     * Depth-first search in child order for the first RecyclerView whose own visibility is
     * VISIBLE. An invisible RecyclerView is not returned, but its children are still searched, and
     * ancestors' visibility is not checked. Gives null when none is found, for example before the
     * list is inflated, which is why callers test for null inside await.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    /** Taps the list's item at the position and gives the screen it opens */
    public static Activity tapItem(AppHost host, Activity activity, int position) throws Exception {
        // The item at position must already be laid out, because findViewHolderForAdapterPosition
        // gives null for a position with no bound view holder and the click would then throw.
        RecyclerView list = list(activity);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return host.next(5000);
    }

    /**
     * Reads the URL that Robolectric's WebView shadow recorded last for the first WebView in the
     * page's view tree.
     */
    public static String loadedUrl(Activity page) {
        return shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /**
     * Uses the same depth-first order as list, but the root itself can match and visibility is
     * ignored; gives null when no view of type exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger pulling the list down from its top */
    private void pullDown(View refreshView) throws Exception {
        // All events share one downTime t, and their event times rise with y, so they form one
        // continuous gesture.
        long t = SystemClock.uptimeMillis();
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Twenty moves of 30 px each take the finger at x 100 from y 10 down to y 610, a 600 px
        // drag.
        for (int y = 30; y <= 600; y += 30) {
            refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, 10 + y, 0));
        }
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
        // the spinner's animation ends as the screen draws it (View.onAnimationEnd), which starts
        // the refresh; Robolectric draws no frames, so the end is given here as a frame would
        ViewGroup layout = (ViewGroup) refreshView;
        // The reflective call reaches View.onAnimationEnd, which is protected, so setAccessible is
        // needed before invoke.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(layout.getChildAt(i));
            }
        }
        // Gives the refresh request time to run before callers start awaiting its result.
        host.settle(300);
    }

    /**
     * Counts the passenger's messages whose status is 1. The list is read inside the same lock on
     * the store that the other store accesses in these tests use.
     */
    private int unreadOnServer() {
        synchronized (host.server().store()) {
            int n = 0;
            for (ActivityCenterEntity m : passenger.messages) {
                n += m.getStatus() == 1 ? 1 : 0;
            }
            return n;
        }
    }

    @Test
    public void theServersMessagesArePagedRefreshedAndReadAsTheyAreListed() throws Exception {
        // Twelve messages make one full page of ten, with two left over for a second page.
        for (int i = 1; i <= 12; i++) {
            host.server().addMessage(MOBILE, "通知" + i, "消息内容" + i);
        }
        Activity messages = fromMenu(host, R.id.tv_menu_message);
        assertTrue(messages instanceof MessageActivity);
        // Worked numbers: with 12 messages on the server, the first page holds 10, and the newest
        // one, 消息内容12, must be among them.
        assertTrue(host.await(() -> list(messages) != null && list(messages).getAdapter().getItemCount() == 10, 5000));
        assertTrue(AppHost.describe(messages).contains("消息内容12"));
        assertEquals(passenger.token, host.server().lastCall("token/user/msg/list").token());
        // Of the 12 messages, the 10 just listed no longer have status 1, which leaves 2.
        assertEquals(2, unreadOnServer());

        // Scrolling far past the end loads the next page, seen as nowPage 2 in the request.
        // Afterwards all 12 are listed and none has status 1.
        list(messages).scrollBy(0, 100000);
        assertTrue(host.await(() -> list(messages).getAdapter().getItemCount() == 12, 5000));
        assertEquals("2", host.server().lastCall("token/user/msg/list").param("nowPage"));
        assertEquals(0, unreadOnServer());

        // A thirteenth message shows only after a refresh. The refresh asks for page 1 again and
        // puts the list back to its 10 newest items.
        host.server().addMessage(MOBILE, "通知13", "消息内容13");
        // Returns to the top first, because the pull-down gesture acts on a list that is at its
        // top.
        list(messages).scrollBy(0, -100000);
        pullDown(messages.findViewById(R.id.refresh_view));
        assertTrue(host.await(() -> list(messages).getAdapter().getItemCount() == 10
                && AppHost.describe(messages).contains("消息内容13"), 5000));
        assertEquals("1", host.server().lastCall("token/user/msg/list").param("nowPage"));
    }

    @Test
    public void aMessageOpensItsDetailOrItsLink() throws Exception {
        host.server().addMessage(MOBILE, "系统通知", "您的<b>发票</b>已开具");
        // This second message gets a link; the test then expects it at position 0 and the plain
        // message at position 1.
        ActivityCenterEntity linked = host.server().addMessage(MOBILE, "链接", "点击查看");
        // The link is set while holding the store's lock, the same lock unreadOnServer reads
        // under.
        synchronized (host.server().store()) {
            linked.setLinkUrl(host.server().baseUrl() + "h5/link");
        }
        Activity messages = fromMenu(host, R.id.tv_menu_message);
        assertTrue(host.await(() -> list(messages) != null && list(messages).getAdapter().getItemCount() == 2, 5000));

        // A message with a link opens H5Activity on that URL rather than the detail screen.
        Activity page = tapItem(host, messages, 0);
        assertTrue(page instanceof H5Activity);
        assertEquals(host.server().baseUrl() + "h5/link", loadedUrl(page));

        // Lets the app settle after the page opens, before the list, still held in messages, is
        // tapped again.
        host.settle(600);
        Activity detail = tapItem(host, messages, 1);
        assertTrue(detail instanceof MessageDetailActivity);
        String shown = AppHost.describe(detail);
        // The body was stored with <b> tags, and the detail's text must show it without them.
        assertTrue(shown, shown.contains("系统通知") && shown.contains("您的发票已开具"));
    }

    @Test
    public void noMessagesShowTheEmptyViewAndARefusalShowsTheServersMessage() throws Exception {
        Activity messages = fromMenu(host, R.id.tv_menu_message);
        // With no messages on the server, the empty view shows and the refresh layout is gone.
        assertTrue(host.await(() -> messages.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, messages.findViewById(R.id.refresh_view).getVisibility());
        // Finished so that the next step starts home again from an Intent.
        messages.finish();

        // From here on, the list call fails with code 90000 and this text, which the test then
        // expects to see as a toast.
        host.server().failOn("token/user/msg/list", 90000, "消息服务繁忙");
        host.click(host.start(new android.content.Intent(messages, MainActivity.class)), R.id.tv_menu_message);
        assertTrue(host.next(5000) instanceof MessageActivity);
        assertTrue(host.await(() -> host.server().lastCall("token/user/msg/list").code == 90000, 5000));
        // Lets the failure reach the screen before the latest toast is read.
        host.settle(300);
        assertEquals("消息服务繁忙", ShadowToast.getTextOfLatestToast());
    }
}
