/*
 * Each test reaches the home screen through AppDriver against the one shared stub server, then
 * sets off a background job and checks what it left behind. Crash tests read the report the crash
 * library writes to the files dir and the log under AppCrash on external storage. The analytics
 * test reads FlurryAgent's counters, and the upload test counts the requests the stub has
 * recorded. The clock test resets DateTimeUtils' static fields and lets a lazily created
 * application log in against a server clock set an hour ahead.
 */
package com.lantalio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.flurry.android.FlurryAgent;
import com.lantalio.atomenv.UserManager;
import com.lantalio.hy.history.UrlHistory;
import com.lantalio.qua.R;
import com.lantalio.tools.DateTimeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The jobs the app runs beside its screens: crash reports, analytics, device identifier, device login. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void crashInTheAppIsWrittenWithTheCustomData() throws Exception {
        AppDriver.home();
        // The default handler is called directly as if the main thread had thrown, so the app's
        // crash handling runs without ending the test.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(),
                new IllegalStateException("crash in the app"));
        String report = report();
        assertTrue(report.contains("crash in the app"));
        assertTrue(report.contains("pid = " + UserManager.getInstance().getPid()));
        assertTrue(report.contains("\"packageName\":\"" + RuntimeEnvironment.getApplication().getPackageName()));
    }

    @Test
    public void crashAfterAWebPageIsLoggedWithItsUrlForTheDebugPage() throws Exception {
        AppDriver.home();
        // as a hybrid web view records the page it loads
        UrlHistory.getInstance().addUrl("http://m.travel.example/login");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(),
                new IllegalStateException("crash on a web page"));
        File[] logs = new File(Environment.getExternalStorageDirectory(), "AppCrash").listFiles();
        Arrays.sort(logs);
        // Files are sorted by name and the last one is read.
        String log = new String(Files.readAllBytes(logs[logs.length - 1].toPath()), StandardCharsets.UTF_8);
        // The log opens with the last URL recorded in UrlHistory.
        assertTrue(log.startsWith("url=http://m.travel.example/login\n"));
        assertTrue(log.contains("crash on a web page"));
        // The same crash must also reach the crash library's report.
        assertTrue(report().contains("crash on a web page"));
    }

    @Test
    public void screenAndItsClicksReachTheAnalytics() throws Exception {
        // The count is taken before home opens, so any increase comes from the home screen.
        int views = FlurryAgent.getPageViewCount();
        Activity home = AppDriver.home();
        assertTrue(FlurryAgent.getPageViewCount() > views);
        home.findViewById(R.id.search_btn_swap).performClick();
        List<String> events = FlurryAgent.getLoggedEvents();
        assertEquals("HomeSwapCityEN", events.get(events.size() - 1));
    }

    @Test
    public void deviceIdentifierIsUploadedOncePerPid() throws Exception {
        AppDriver.home();
        AppDriver.run(1000);
        // every app start asks twice, and the tests of this run start the app many times
        String pid = "pid=" + UserManager.getInstance().getPid() + "&device=";
        // The stub's uploads pile up across every test in this run, so only bodies that start with
        // this pid and &device= are counted, and exactly one is allowed.
        int uploads = 0;
        for (String upload : AppDriver.server().uploads()) {
            uploads += upload.startsWith(pid) ? 1 : 0;
        }
        assertEquals(1, uploads);
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    public void deviceLoginSetsTheClockOffset() throws Exception {
        // the clock as a new process has it, before the app starts; the server's runs an hour ahead
        DateTimeUtils.hasServerTime = false;
        DateTimeUtils.tslgapm = 0;
        DateTimeUtils.tss = null;
        long hour = 60 * 60 * 1000L;
        // The stub's clock is put an hour ahead; finally puts it back, so later tests see a normal
        // clock even if start-up throws.
        AppDriver.server().clockAhead = hour;
        try {
            // With LazyApplication ON, the application is created here, so its start-up device
            // login runs after the statics were reset.
            RuntimeEnvironment.getApplication();
            AppDriver.run(1000);
        } finally {
            AppDriver.server().clockAhead = 0;
        }
        assertTrue(DateTimeUtils.hasServerTime);
        assertTrue(DateTimeUtils.tss.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        long serverNow = DateTimeUtils.getCurrentDateTime().getTimeInMillis();
        // Server time must be within one minute of local time plus the hour.
        assertTrue(Math.abs(serverNow - System.currentTimeMillis() - hour) < 60 * 1000L);
    }

    /** The crash report the crash library wrote under this app start's files. */
    private static String report() throws Exception {
        // If several .stacktrace files exist, the last one in listing order wins; with none, null
        // is returned and the caller's contains check throws.
        String report = null;
        for (File file : RuntimeEnvironment.getApplication().getFilesDir().listFiles()) {
            if (file.getName().endsWith(".stacktrace")) {
                report = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        return report;
    }
}
