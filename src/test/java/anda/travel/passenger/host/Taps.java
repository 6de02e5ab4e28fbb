package anda.travel.passenger.host;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.StubServer;

/** What a user does on a screen beyond a click on a view id: a tab, a list item by its text */
public final class Taps {

    private Taps() {
    }

    /** Selects the tab labelled label (e.g. a business tab of the home screen) */
    public static void selectTab(TabLayout tabs, String label) {
        // The first tab whose text matches exactly is selected; no match throws AssertionError.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (label.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + label);
    }

    /** Clicks the visible view showing text, or the nearest clickable view holding it (a list item) */
    public static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no " + text + " on " + AppHost.describe(activity));
        }
        // Climbs to the first ancestor with a click listener; if none has one, the click goes to
        // the top of the hierarchy.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Hidden subtrees are not searched; the search is depth-first, so the first match in
        // layout order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** The result of an activity that finished, handed to the activity that started it for a result, as the system does */
    public static void returnResult(Activity caller, Activity finished) {
        // The result code and data are what the finished activity passed to setResult.
        org.robolectric.shadows.ShadowActivity result = org.robolectric.Shadows.shadowOf(finished);
        org.robolectric.Shadows.shadowOf(caller).receiveResult(finished.getIntent(), result.getResultCode(),
                result.getResultIntent());
    }

    /**
     * A call the passenger made on the server earlier (from another start of the app): a form POST
     * with their token; gives the answer's text
     */
    public static String earlierCall(StubServer server, Passenger passenger, String path, Map<String, String> form)
            throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            // Values are URL-encoded, keys are not; an empty map sends an empty body.
            body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The same token header the app sends, so the server takes this as the passenger's own
        // call.
        connection.setRequestProperty("token", passenger.token);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For a 4xx or 5xx status getInputStream throws instead of giving the body.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
