/*
 * Drives the side drawer's screens from the home activity. drawer() clicks a menu row and returns
 * the screen it starts, row() and click() act on the settings list, and giveResult() passes a
 * finished screen's result back to the screen that started it. Dialogs are read through
 * ShadowAlertDialog's latest one, and shows() polls the screen's texts for messages that appear
 * after background work. Tests that change the language or the service URL set it back in finally
 * blocks so later tests start from the usual state.
 */
package com.lantalio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantalio.data.net.ServiceConfig;
import com.lantalio.presentation.ui.activity.flight.SettingActivity;
import com.lantalio.presentation.ui.activity.setting.FeedbackActivity;
import com.lantalio.presentation.ui.activity.setting.LanguageActivity;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.LocaleManager;
import com.lantalio.utils.PackageInfoUtils;
import com.lantalio.utils.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 24 to 27 and 41: settings, language, feedback, about and contact, exit, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void languageChangeRebuildsSettingsAndHome() throws Exception {
        Activity home = AppDriver.home();
        // Drawer row 3 opens settings.
        Activity settings = drawer(home, 3);
        assertTrue(settings instanceof SettingActivity);
        assertTrue(AppDriver.texts(settings).contains("English"));
        try {
            click(row(settings, 0));
            Activity language = AppDriver.next(settings);
            assertTrue(language instanceof LanguageActivity);
            ListView list = language.findViewById(R.id.lv_language);
            // Picking item 1 and pressing done finishes the language screen; settings must receive
            // that result before it shows the new language.
            list.performItemClick(list.getChildAt(1), 1, 1);
            shadowOf(language).clickMenuItem(R.id.action_done);
            giveResult(settings, language);
            assertTrue(AppDriver.texts(settings).contains("简体中文"));
            // the update info cached at launch is English, so the check asks the server again
            click(row(settings, 1));
            assertEquals("1.1.0 版：搜索更快，退改规则更清楚。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            // Back finishes settings, and home is expected to rebuild in the new language once the
            // result is handed over.
            settings.onBackPressed();
            giveResult(home, settings);
            AppDriver.run(500);
            assertTrue(AppDriver.texts(home).contains("单程"));
        } finally {
            // Language index 0 and the reapplied locale put later tests back on English.
            CacheUtils.putInt("language_index", 0);
            LocaleManager.applyLocale(RuntimeEnvironment.getApplication().getResources());
        }
    }

    @Test
    public void updateRowShowsTheStubsUpdateAndOffersTheStores() throws Exception {
        Activity settings = drawer(AppDriver.home(), 3);
        // With activity checks on, an intent that no installed app resolves fails to start, so the
        // update's store button has to fall back to a chooser of store pages.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(row(settings, 1));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Version 1.1.0: faster searches and clearer fare rules.", shadowOf(update).getMessage());
        update.dismiss();
        click(row(settings, 1));
        assertFalse("a second click within 2 s is dropped", ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // 2100 ms passes the 2 s window, so the next click opens the dialog again.
        AppDriver.run(2100);
        click(row(settings, 1));
        update = ShadowAlertDialog.getLatestAlertDialog();
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.run(300);
        AlertDialog stores = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no store app: a chooser of store pages", stores != update && stores.isShowing());
        // Checks are turned off again so the chosen store page's intent is recorded instead of
        // refused.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        shadowOf(stores).clickOnItem(0);
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(), page.getDataString());
    }

    @Test
    public void logOutClearsTheUser() throws Exception {
        // stored as the hybrid login page stores a logged-in user
        com.lantalio.atomenv.UserManager.getInstance().saveUserResult(
                "{\"data\":{\"user\":{\"uuid\":\"u-1\",\"prenum\":\"86\",\"phone\":\"13800000000\"}}}");
        Activity home = AppDriver.home();
        TextView header = home.findViewById(R.id.tv_header);
        assertEquals("+86 13800000000", header.getText().toString());
        Activity settings = drawer(home, 3);
        // Row 3 logs out at once, so the user info is already null before settings finishes.
        click(row(settings, 3));
        assertNull(UserManager.getUserInfo());
        giveResult(home, settings);
        assertFalse(UserManager.isLoggedIn());
        assertEquals(home.getString(R.string.string_login_and_sign), header.getText().toString());
        Activity again = drawer(home, 3);
        // Once logged out, the settings list has only 3 rows.
        assertEquals("no log out row", 3, ((ListView) again.findViewById(R.id.lv_setting)).getAdapter().getCount());
    }

    @Test
    public void feedbackChecksItsFieldsAndHomeShowsTheAnswer() throws Exception {
        Activity home = AppDriver.home();
        Activity feedback = drawer(home, 5);
        assertTrue(feedback instanceof FeedbackActivity);
        EditText email = feedback.findViewById(R.id.edt_email);
        EditText text = feedback.findViewById(R.id.edt_feedback);
        text.setText("More evening flights, please.");
        // Feedback text with no email shows the empty-field message, and the half address after it
        // shows the invalid one and keeps the screen open.
        send(feedback);
        assertTrue(shows(feedback, feedback.getString(R.string.feed_back_empty_info)));
        email.setText("someone@");
        send(feedback);
        assertTrue(shows(feedback, feedback.getString(R.string.feed_back_email_invalid)));
        assertFalse(feedback.isFinishing());
        // Surrounding spaces and a full-width at sign are accepted; the thank-you at the end shows
        // the address trimmed and with a plain @.
        email.setText(" someone＠mail.example ");
        // Port 0 takes a free port, and closing the socket leaves nothing listening there, so the
        // send fails to connect.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        ServiceConfig.setServiceUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
        try {
            send(feedback);
            assertTrue("no server: the screen says so", shows(feedback, feedback.getString(R.string.tip_network_error)));
        } finally {
            // The send after this is expected to succeed, so the service URL must point at a
            // reachable server again once this call returns.
            AppDriver.server();
        }
        assertFalse(feedback.isFinishing());
        send(feedback);
        // The successful send finishes feedback, and home is expected to show the thank-you once
        // it gets the result.
        AppDriver.run(1000);
        giveResult(home, feedback);
        assertTrue(shows(home, "Thank you for your feedback! We will reply to someone@mail.example."));
    }

    @Test
    public void aboutShowsTheVersionAndContactDialsAndMails() throws Exception {
        Activity home = AppDriver.home();
        Activity settings = drawer(home, 3);
        click(row(settings, 2));
        Activity about = AppDriver.next(settings);
        // The about screen must show a text ending in the app's version name.
        assertTrue(AppDriver.texts(about).toString(), AppDriver.texts(about).stream()
                .anyMatch(t -> t.endsWith(PackageInfoUtils.getVersionName())));
        // Both screens are finished so the contact screen opens from home's drawer row 4.
        about.finish();
        settings.finish();
        Activity contact = drawer(home, 4);
        TextView phone = contact.findViewById(R.id.tv_phone1);
        phone.performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone.getText(), dial.getDataString());
        TextView mail = contact.findViewById(R.id.tv_email2);
        mail.performClick();
        // The mail link starts a chooser, and the SENDTO intent inside it carries the mailto
        // address of the shown text.
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertEquals("mailto:" + mail.getText(), send.getDataString());
    }

    @Test
    public void doubleBackOnHomeExits() throws Exception {
        Activity home = AppDriver.home();
        home.onBackPressed();
        // The first back press only shows the exit tip; a second press 300 ms later finishes home.
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.inter_flight_click_two_exit),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        AppDriver.run(300);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Whether the screen shows the text within 3 s (a snackbar shows for less). */
    private static boolean shows(Activity activity, String text) throws InterruptedException {
        // 60 rounds of 50 ms give the 3 s; each round advances the main looper and sleeps so
        // background threads can post their answers.
        for (int i = 0; i < 60 && !AppDriver.texts(activity).contains(text); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return AppDriver.texts(activity).contains(text);
    }

    private static void send(Activity feedback) {
        shadowOf(feedback).clickMenuItem(R.id.action_send);
        // Idling runs what the send posted on the main thread before the asserts look.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks a drawer item and starts the screen it opens. */
    static Activity drawer(Activity home, int position) throws Exception {
        ListView menu = home.findViewById(R.id.lv_menu);
        // getView builds the row so performItemClick gets a view even if the menu hasn't laid out
        // its children; the started screen is taken after 500 ms and given 300 ms more.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        AppDriver.run(500);
        Activity next = AppDriver.next(home);
        AppDriver.run(300);
        return next;
    }

    static android.view.View row(Activity settings, int position) {
        ListView list = settings.findViewById(R.id.lv_setting);
        // getChildAt counts only laid-out rows, so a position matches a row only while that row is
        // on screen.
        return list.getChildAt(position);
    }

    static void click(android.view.View view) {
        view.performClick();
        AppDriver.run(300);
    }

    /** Hands a finished screen's result to the screen that started it. */
    static void giveResult(Activity to, Activity from) {
        // Fails unless the screen has already finished.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppDriver.run(300);
    }
}
