package com.lantalio.app;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): launches the app from its launcher in Robolectric against the stub
 * server, goes on as Android would to the home screen, and prints what each screen shows. A first
 * run passes through the guide, a later one through the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        System.out.println("stub server: " + AppDriver.server().url());
    }

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("-- first run");
        Activity guide = show(AppDriver.start(launcher));
        guide.findViewById(com.lantalio.qua.R.id.btn_guide).performClick();
        show(AppDriver.next(guide));
        System.out.println("-- later run");
        Activity splash = show(AppDriver.next(AppDriver.start(launcher)));
        AppDriver.run(4000);
        show(AppDriver.next(splash));
    }

    private static Activity show(Activity activity) {
        AppDriver.run(500);
        System.out.println(activity.getClass().getSimpleName() + ": " + AppDriver.texts(activity));
        return activity;
    }
}
