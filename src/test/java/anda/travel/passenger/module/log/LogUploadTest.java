/*
 * Starts the app as a logged-in passenger who already has two log records, written through the
 * log-upload presenter. Each test then checks whether an upload follows the home screen's switch
 * call. That depends on the seeded uploadLogStatus, on a refused upload, or on how recent the last
 * upload was. LitePal's DataSupport counts the records left in the local database, and
 * LOG_UPLOAD_TIME in settings shows whether an upload succeeded.
 */
package anda.travel.passenger.module.log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import anda.travel.network.entity.LogRecordEntity;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.host.AppHost;
import anda.travel.stubserver.Call;
import anda.travel.stubserver.Passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log upload: home asks the server's switch; when on, the app's log records go up as a file and are dropped */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.server().seed().homeAds.clear();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** A logged-in user with log records the app made (LogUploader.recordNetworkStatus) starts the app */
    private void startWithRecords(String mobile) throws Exception {
        host.loggedInEarlier(mobile);
        // Two records are written before launch. A successful upload must carry the text of each.
        Application.getAppComponent().getLogUploadPresenter().recordNetworkStatus("网络断开");
        Application.getAppComponent().getLogUploadPresenter().recordNetworkStatus("网络恢复：WIFI");
        host.launch();
        host.next(10000);
        // The switch is asked only after home opens, so this waits for that call. It then settles
        // 1.5 s for any upload that follows.
        host.await(() -> host.server().lastCall("config/pass/logBtn") != null, 5000);
        host.settle(1500);
    }

    @Test
    public void whenTheServerTurnsItOnTheRecordsAreUploadedAndDropped() throws Exception {
        // uploadLogStatus 1 turns uploading on. Without it nothing is uploaded, as the second test
        // shows.
        host.server().seed().uploadLogStatus = 1;
        startWithRecords("13800000031");

        Call upload = host.server().lastCall("token/log/local/upload");
        assertNotNull(upload);
        // The records arrive as a file part named logFile, decoded here as UTF-8. Each record's
        // line carries its category tag before its text.
        String text = new String(upload.files.get("logFile").bytes, StandardCharsets.UTF_8);
        assertTrue(text.contains("[网络状况] 网络断开") && text.contains("网络恢复：WIFI"));
        Passenger passenger = host.server().passenger("13800000031");
        assertEquals(passenger.uuid, upload.passenger.uuid);
        // "time > 0" matches every record with a positive time. A count of zero means the uploaded
        // records were deleted.
        assertEquals(0, DataSupport.where("time > ?", "0").find(LogRecordEntity.class).size());
        assertTrue(host.settings().getLong("LOG_UPLOAD_TIME") > 0);
    }

    @Test
    public void whenTheServerTurnsItOffNothingIsUploaded() throws Exception {
        startWithRecords("13800000032");

        assertNull(host.server().lastCall("token/log/local/upload"));
        // With the switch off, both records stay in the database.
        assertEquals(2, DataSupport.where("time > ?", "0").find(LogRecordEntity.class).size());
    }

    @Test
    public void aRefusedUploadKeepsTheRecordsForTheNextTry() throws Exception {
        host.server().seed().uploadLogStatus = 1;
        host.server().failOn("token/log/local/upload", 90000, "服务繁忙");
        startWithRecords("13800000034");

        assertNotNull(host.server().lastCall("token/log/local/upload"));
        assertEquals(2, DataSupport.where("time > ?", "0").find(LogRecordEntity.class).size());
        // A refused upload keeps both records and writes no upload time, so the next start can try
        // again.
        assertEquals(0, host.settings().getLong("LOG_UPLOAD_TIME"));
    }

    @Test
    public void notAgainWithinAnHourOfTheLastUpload() throws Exception {
        host.server().seed().uploadLogStatus = 1;
        // The last upload was 10 × 60 × 1000 = 600000 ms, ten minutes, before now. That is inside
        // the hour, so no upload call is made.
        host.settings().put("LOG_UPLOAD_TIME", System.currentTimeMillis() - 10 * 60 * 1000L);
        startWithRecords("13800000033");

        assertNull(host.server().lastCall("token/log/local/upload"));
    }
}
