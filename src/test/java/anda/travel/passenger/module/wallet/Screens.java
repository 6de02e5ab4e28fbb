package anda.travel.passenger.module.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.R;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.home.MainActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What a user does on the wallet's screens: open them from home, type, tap a text, confirm a dialog */
public final class Screens {

    /** A phone's screen (Robolectric's default 320x470dp leaves the recharge page's pay button below it) */
    public static final String PHONE = "w360dp-h640dp";

    /**
     * Only static helpers; never instantiated.
     */
    private Screens() {
    }

    /** The app started as a user starts it: home (MainActivity) */
    public static Activity home(AppHost host) throws Exception {
        // no opening-page ad (type 2): its AdActivity would come between the screens a test waits for
        host.server().seed().homeAds.removeIf(ad -> ad.getType() == 2);
        host.launch();
        Activity main = host.next(10000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return main;
    }

    /** 钱包 tapped in the home menu (main): a new wallet screen */
    public static Activity wallet(AppHost host, Activity main) throws Exception {
        host.click(main, R.id.ll_menu_wallet);
        Activity wallet = host.next(5000);
        assertTrue(String.valueOf(wallet), wallet instanceof WalletActivity);
        // A short settle lets the wallet's first load show its values before a test reads them.
        host.settle(500);
        return wallet;
    }

    /** Taps id and waits for the screen it opens, of the given type */
    public static <T extends Activity> T open(AppHost host, Activity from, int id, Class<T> type) throws Exception {
        host.click(from, id);
        Activity next = host.next(5000);
        assertTrue(type.getSimpleName() + " expected, got " + next, type.isInstance(next));
        // The wait of 500 ms lets the opened screen finish its first load.
        host.settle(500);
        return type.cast(next);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the clickable view that shows text (the text's view or its nearest clickable parent) */
    public static void tapText(AppHost host, Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " on " + AppHost.describe(activity), view);
        // Climbs to the nearest parent with a click listener. At the root the parent is no longer
        // a View, so the loop stops there and the root itself is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.settle(300);
    }

    private static View find(View view, String text) {
        // A hidden view and everything under it never matches. Matching is by contains, and the
        // first match in depth-first child order wins, so a text that is part of another visible
        // text can hit the wrong view.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the confirm button of the dialog on screen */
    public static void confirmDialog(AppHost host) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The confirm button's id lives in the base module's R, not the passenger app's.
        dialog.findViewById(anda.travel.base.R.id.base_dialog_confirm).performClick();
        host.settle(500);
    }

    public static String toast() {
        // This is null when no toast has been shown yet.
        return ShadowToast.getTextOfLatestToast();
    }

    public static String shows(Activity activity) {
        return AppHost.describe(activity);
    }
}
