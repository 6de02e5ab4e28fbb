package anda.travel.passenger;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;

/**
 * The start command (README): starts the replacement server, then, under Robolectric, the
 * Application from the manifest and the launcher activity, and follows the start sequence as a
 * user would (agreeing to the protocol), printing each screen reached and its texts.
 * Not a test: surefire runs it only when named (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        try {
            Activity screen = host.launch();
            // The loop ends when next gets no new activity within 10 s and returns null.
            while (screen != null) {
                System.out.println("== " + AppHost.describe(screen));
                // The protocol screen waits for the user's agreement; without this click the
                // sequence stops there.
                if (screen instanceof ProtocolActivity) {
                    host.click(screen, R.id.tv_agree);
                }
                screen = host.next(10000);
            }
        } finally {
            // Stops the server and destroys the activities even when a step throws.
            host.close();
        }
    }
}
