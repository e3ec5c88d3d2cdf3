/*
 * Launches the app twice in Robolectric against the stub server. On the first launch the guide
 * appears with one page per guide image, and its button leads to the home screen, where the update
 * check against the stub shows a dialog. On the second launch the launched activity forwards to
 * the splash screen, which reaches the home screen once its delay has run. Each arrival at home is
 * checked by the visible search button and the one-way label.
 */
package com.lantalio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lantalio.presentation.ui.activity.other.GuideActivity;
import com.lantalio.presentation.ui.activity.other.MainActivity;
import com.lantalio.presentation.ui.activity.other.StartActivity;
import com.lantalio.qua.R;
import com.lantalio.utils.GuideResources;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        // The stub must be running and the service URL pointed at it before any activity starts.
        AppDriver.server();
    }

    @Test
    public void launcherGoesThroughGuideOrSplashToTheSearchForm() throws Exception {
        Activity guide = AppDriver.start(launcher());
        assertTrue(guide instanceof GuideActivity);
        ViewPager pages = guide.findViewById(R.id.vp_guidePages);
        assertEquals(GuideResources.guideImages.length, pages.getAdapter().getCount());
        guide.findViewById(R.id.btn_guide).performClick();
        assertHome(AppDriver.next(guide));
        AppDriver.run(1000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue("the update check shows the stub's newer version", update != null && update.isShowing());
        update.dismiss();

        // Once the guide has been passed, the launched activity starts the splash screen, which
        // next picks up.
        Activity splash = AppDriver.next(AppDriver.start(launcher()));
        assertTrue(splash instanceof StartActivity);
        // Four seconds of main-thread time let the splash screen's delay run out.
        AppDriver.run(4000);
        assertHome(AppDriver.next(splash));
    }

    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static void assertHome(Activity home) {
        assertTrue(home instanceof MainActivity);
        AppDriver.run(500);
        View search = home.findViewById(R.id.search_btn_search_flights);
        assertNotNull(search);
        assertTrue(search.isShown());
        // The home screen must show the one-way label among its visible texts.
        assertTrue(AppDriver.texts(home).contains(home.getString(R.string.search_one_way)));
    }
}
