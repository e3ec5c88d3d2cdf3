package com.lantalio.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.data.net.ServiceConfig;
import com.lantalio.presentation.ui.activity.other.MainActivity;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.PackageInfoUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Drives the app as Android would in Robolectric: the stub server on this machine, the service URL
 * setting pointed at it, the launcher intent, and each activity that a screen starts.
 */
public final class AppDriver {

    private static StubServer server;

    private AppDriver() {
    }

    /** Starts the stub server once and points the app's service URL setting at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        ServiceConfig.setServiceUrl(server.url());
        return server;
    }

    /** Starts an activity from an intent, as the system would; an implicit one goes where its filter matches. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
            intent.setClassName(info.packageName, info.name);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Home through the splash screen, as a later run of the app reaches it; an update offer there is closed. */
    public static Activity home() throws ClassNotFoundException {
        CacheUtils.saveObjectToFile(PackageInfoUtils.getVersionName(), "tag_guide");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = next(start(launcher));
        run(4000);
        Activity home = next(splash);
        assertTrue(home instanceof MainActivity);
        run(500);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        if (update != null) {
            update.dismiss();
        }
        return home;
    }

    /** Lets the main thread run for the given time, and background work finish. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + Math.max(millis, 200);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The next activity that the given one started, started in turn; null if none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The texts a screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a view and the views in it show, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
