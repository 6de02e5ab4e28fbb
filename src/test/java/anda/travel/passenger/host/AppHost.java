package anda.travel.passenger.host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.StubServer;
import anda.travel.utils.AppSettings;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way Android would under Robolectric: the Application from the manifest,
 * the launcher activity from the manifest, then each activity the app starts, against the
 * replacement server on this machine. Used by the tests and by the start command.
 */
public final class AppHost {

    /** The device's position (合肥, the server's default city) given to the location service */
    public static final double LAT = 31.820587;
    public static final double LNG = 117.227239;

    /**
     * Static, so a new host can stop the server an earlier host left; only one runs at a time.
     */
    private static StubServer server;
    /** The position fed now: LAT / LNG unless a test moved the device (moveTo) */
    private double lat = LAT;
    private double lng = LNG;
    /**
     * Every activity this host started, in start order; close destroys them in that order.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** The activities covered by one started over them: Android has paused and stopped them */
    private final Set<ActivityController<? extends Activity>> covered = new HashSet<>();
    /**
     * One controller per service class, created by startServices.
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /** Starts the replacement server (fresh state) and grants the permissions the app asks for */
    public AppHost() throws Exception {
        // The server an earlier host left, whether closed or not, is stopped before a fresh one
        // starts.
        if (server != null) {
            server.stop();
        }
        server = new StubServer().start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity starts, so the app's permission checks pass without asking.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.READ_CONTACTS", "android.permission.CALL_PHONE");
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS enabled, the fixes from feedLocation reach the app's listeners.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // every device has an ANDROID_ID (the app sends it as deviceToken / imei at login)
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    public StubServer server() {
        return server;
    }

    /** The app's settings store (what the app keeps across starts) */
    public AppSettings settings() {
        // Goes through the app's own component, so this is the same store the app reads.
        return anda.travel.passenger.common.Application.getAppComponent().getAppSettings();
    }

    /** The device is at lat / lng from now on */
    public void moveTo(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /** A user who agreed to the protocol on an earlier start (ProtocolActivity keeps FIRST_INSTALL) */
    public void agreedEarlier() {
        // Has to be set before launch to affect the start sequence.
        settings().put("FIRST_INSTALL", true);
    }

    /** A user who logged in on an earlier start: the server's passenger, whose token the app kept */
    public Passenger loggedInEarlier(String mobile) {
        agreedEarlier();
        // Logs in on the server first, so the token kept below is one the server accepts.
        server.loginAs(mobile);
        Passenger passenger = server.passenger(mobile);
        RetrofitRequestTool.saveToken(settings(), passenger.token);
        RetrofitRequestTool.saveUuid(settings(), passenger.uuid);
        RetrofitRequestTool.savePhone(settings(), passenger.mobile);
        return passenger;
    }

    /** Stops the server and destroys the activities this host started */
    public void close() {
        for (ActivityController<? extends Activity> controller : controllers) {
            try {
                (covered.contains(controller) ? controller : controller.pause().stop()).destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app itself
            }
        }
        for (ServiceController<? extends Service> service : services) {
            try {
                service.destroy();
            } catch (RuntimeException ignored) {
                // stopped by the app itself
            }
        }
        // Runs what the destroy calls posted while the server is still there.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The activity the launcher starts: MAIN / LAUNCHER of the manifest */
    public Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Limited to this package so only the app's own launcher entry matches; the first match is
        // taken, and no match fails on get(0).
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        Intent intent = new Intent(main).setClassName(app, name);
        return start(intent);
    }

    /** Creates, starts and resumes the activity of an intent, as the system would: the one it covers is paused and stopped */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; its class is loaded by name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        for (ActivityController<? extends Activity> below : controllers) {
            // covered.add is true only the first time, so an activity already stopped is not
            // paused and stopped again; finishing or destroyed ones are skipped.
            if (!below.get().isFinishing() && !below.get().isDestroyed() && covered.add(below)) {
                below.pause().stop();
            }
        }
        // setup takes the activity through create, start, resume and visible; window focus comes
        // on top, as a foreground activity would have it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup()
                .windowFocusChanged(true);
        controllers.add(controller);
        // Lets the new screen's first requests and timers run before handing it back.
        settle(300);
        return controller.get();
    }

    /**
     * The activity comes to the front again once the one started over it has finished: Android
     * stopped it when the other covered it and now restarts and resumes it
     */
    public void returnTo(Activity activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                (covered.remove(controller) ? controller : controller.pause().stop()).restart().start().resume();
            }
        }
        settle(300);
    }

    /** Waits (feeding the device's position and running the main looper) until the app starts its next activity, and starts it */
    public Activity next(long timeoutMs) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // The array lets the lambda pass out the intent it saw; getNextStartedActivity consumes
        // each intent, so it is read only here.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMs);
        // Timed out with no new activity started.
        if (next[0] == null) {
            return null;
        }
        return start(next[0]);
    }

    /** Runs the main looper and lets the background threads work for about ms milliseconds */
    public void settle(long ms) {
        // Never done, so it always runs until the timeout.
        await(() -> false, ms);
    }

    /** Runs the main looper, moving its clock, and feeds the position, until done or timeout */
    public boolean await(BooleanSupplier done, long timeoutMs) {
        // The timeout is wall-clock time; the looper's own clock moves another 100 ms on every
        // round.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Moves the main looper's clock, so postDelayed work and timers fire even though
            // little real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            startServices();
            feedLocation();
            // Runs what the service starts and the new fix posted before done is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // Gives background threads, such as the network calls and the server, real time to
                // answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and reports not done.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Creates the services the app asked for and hands them their intents, as the system would */
    @SuppressWarnings("unchecked")
    private void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Drains every service start the app asked for since the last round.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> running = null;
            for (ServiceController<? extends Service> service : services) {
                // A repeat start of a class reuses its controller, as Android delivers
                // onStartCommand to the running instance.
                if (service.get().getClass().getName().equals(name)) {
                    running = service;
                }
            }
            if (running == null) {
                try {
                    running = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.add(running);
            }
            // startId is the count of distinct services, so repeat starts of one service get the
            // same id.
            running.withIntent(intent).startCommand(0, services.size());
        }
    }

    private void feedLocation() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A new fix each round, stamped with the current wall and elapsed times.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
    }

    /** Clicks a view of the activity and lets the app react */
    public void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        settle(200);
    }

    /** The user presses back: the app's onBackPressed, then the system ends the activity if it finished */
    public void back(Activity activity) {
        // Calls onBackPressed directly; the activity is ended below only if the app called finish.
        activity.onBackPressed();
        settle(200);
        for (ActivityController<? extends Activity> controller : controllers) {
            // An activity that stayed open after back is left as it is.
            if (controller.get() == activity && activity.isFinishing() && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        settle(200);
    }

    /** The activity's name and the texts shown on it */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The texts of the visible TextViews under a view, in layout order */
    public static List<String> texts(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        List<String> list = new ArrayList<>();
        // Splits on the " | " the recursive texts writes, so a text that itself contains " | "
        // comes back in pieces.
        for (String s : out.toString().split(" \\| ")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out; the others are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                out.append(" | ").append(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
