/*
 * Drives the home search form end to end under Robolectric. Each test starts the home screen
 * through AppDriver and opens the city picker or the calendar by clicking a form field. It acts on
 * that screen, then hands the screen's result back to home with receiveResult. Searches are read
 * from the intent the search button starts, and saved state from SearchRecord and the two trip
 * histories. locateAt seeds the last known GPS fix before a picker opens, and most steps wait with
 * AppDriver.run so that posted work and background answers land before the assertions.
 */
package com.lantalio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lantalio.data.bean.history.RoundTripSearchHistory;
import com.lantalio.data.bean.history.SingleTripSearchHistory;
import com.lantalio.data.bean.request.FlightMixwayListParam;
import com.lantalio.data.bean.request.FlightRoundwayListParam;
import com.lantalio.data.bean.search.SearchRecord;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.activity.flight.CalendarActivity;
import com.lantalio.presentation.ui.activity.flight.CityActivity;
import com.lantalio.presentation.ui.activity.flight.FlightListActivity;
import com.lantalio.presentation.ui.widget.calendar.CalendarDay;
import com.lantalio.presentation.ui.widget.calendar.CalendarListMonth;
import com.lantalio.qua.R;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.utils.CalendarFormat;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/** The home search form, its history, the city picker and the calendar, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The server is started once for the class, and every test reuses it.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Before
    public void forgetHistories() {
        // The histories are loaded once per process; each test starts from its own empty files.
        SingleTripSearchHistory.instance = null;
        RoundTripSearchHistory.instance = null;
    }

    @Test
    public void searchOpensTheFlightListWithPickedCitiesAndDates() throws Exception {
        Activity home = AppDriver.home();
        // The fix must exist before the picker opens; at these coordinates, row 0 of the history
        // list is expected to yield Shanghai.
        locateAt(31.2, 121.5);
        pickRow(home, open(home, R.id.search_tv_dep_city), R.id.city_history_lv, 0);
        Activity picker = open(home, R.id.search_tv_arr_city);
        // The query is set without submitting, so the first search row is the first match for the
        // partial name, expected to be Tokyo.
        type(picker, "tok");
        pickRow(home, picker, R.id.city_search_lv, 0);
        Calendar go = daysFromToday(5);
        pickDay(home, open(home, R.id.search_tv_departure), go);

        // In one-way mode the list intent carries a FlightMixwayListParam; after switching to
        // round trip below, it carries a FlightRoundwayListParam.
        home.findViewById(R.id.search_tv_one_way).performClick();
        Intent list = search(home);
        FlightMixwayListParam oneWay = (FlightMixwayListParam) list.getSerializableExtra("param_flight_list");
        assertEquals("Shanghai", oneWay.depCity);
        assertEquals("Tokyo", oneWay.arrCity);
        assertEquals(day(go), oneWay.goDate);
        SearchRecord record = (SearchRecord) list.getSerializableExtra("search_record");
        assertTrue(record.isMixWay && record.isInter);
        // The search also saves the record, so loading it afresh returns the arrival code of the
        // picked city.
        assertEquals("TYO", SearchRecord.loadSearchRecord().arrCityCode);

        home.findViewById(R.id.search_tv_round_trip).performClick();
        Calendar back = daysFromToday(12);
        // The return field is picked only after switching to round trip, the mode that uses it.
        pickDay(home, open(home, R.id.search_tv_return), back);
        FlightRoundwayListParam roundTrip = (FlightRoundwayListParam) search(home).getSerializableExtra("param_flight_list");
        assertEquals("Shanghai", roundTrip.depCity);
        assertEquals(day(go), roundTrip.goDate);
        assertEquals(day(back), roundTrip.backDate);
        // Each mode keeps its own history, so one search per mode gives a count of 1 in each.
        assertEquals(1, SingleTripSearchHistory.getInstance().getCount());
        assertEquals(1, RoundTripSearchHistory.getInstance().getCount());
    }

    @Test
    public void historyRefillsTheFormAndClearsOnlyItsMode() throws Exception {
        Activity home = AppDriver.home();
        // The first search runs in the form's starting mode with its default cities; the last
        // assertion finds that entry in the round-trip history.
        search(home);
        home.findViewById(R.id.search_tv_one_way).performClick();
        search(home);
        // Waits so the history panel shows the one-way entry before its texts are read.
        AppDriver.run(300);
        assertTrue(AppDriver.texts(home).contains("Beijing \u2192 Hong Kong"));

        // Swapping changes the departure, so the history click below can be seen restoring the
        // saved one.
        home.findViewById(R.id.search_btn_swap).performClick();
        AppDriver.run(500);
        assertEquals("HKG", text(home, R.id.search_tv_dep_city));
        ViewGroup panel = home.findViewById(R.id.atom_flight_search_history_bar);
        // Child 0 is the one-way entry; clicking it refills the form and also saves the record.
        panel.getChildAt(0).performClick();
        assertEquals("BJS", text(home, R.id.search_tv_dep_city));
        assertEquals("BJS", SearchRecord.loadSearchRecord().depCityCode);

        // The panel's last child clears the history, but only the one-way list is emptied; the
        // hidden panel shows that no entry is left.
        panel.getChildAt(panel.getChildCount() - 1).performClick();
        assertFalse(home.findViewById(R.id.search_ll_history).isShown());
        assertEquals(0, SingleTripSearchHistory.getInstance().getCount());
        home.findViewById(R.id.search_tv_round_trip).performClick();
        // The round-trip entry survives and uses the ⇄ arrow where one way uses →.
        assertTrue(AppDriver.texts(home).contains("Beijing \u21c4 Hong Kong"));
    }

    @Test
    public void cityPickerListsLocatedAndEarlierPickedCities() throws Exception {
        Activity home = AppDriver.home();
        // These coordinates are expected to put Tokyo in the picker's located row.
        locateAt(35.7, 139.7);
        Activity picker = open(home, R.id.search_tv_dep_city);
        assertTrue(AppDriver.texts(picker).contains("Tokyo, Japan(TYO)"));
        type(picker, "par");
        pickRow(home, picker, R.id.city_search_lv, 0);
        assertEquals("PAR", text(home, R.id.search_tv_dep_city));

        // The second picker lists earlier picks under the history heading, and row 1 is expected
        // to be the PAR pick made above.
        picker = open(home, R.id.search_tv_arr_city);
        List<String> rows = AppDriver.texts(picker);
        assertTrue(rows.toString(), rows.contains(picker.getString(R.string.inter_flight_city_history)));
        SearchRecord picked = pickRow(home, picker, R.id.city_history_lv, 1);
        assertEquals("France", picked.arrCountry);
        assertEquals("PAR", text(home, R.id.search_tv_arr_city));
    }

    @Test
    public void calendarDisablesPastDaysAndStartsTheReturnAtTheGoDate() throws Exception {
        Activity home = AppDriver.home();
        Activity calendar = open(home, R.id.search_tv_departure);
        assertTrue(calendar instanceof CalendarActivity);
        Calendar today = DateTimeUtils.getCurrentDateTime();
        // Month 0 is the current month; its days list starts at day 1, since every day in it is
        // checked against today.
        CalendarListMonth first = month(calendar, 0);
        for (CalendarDay day : first.days) {
            int dom = day.date.get(Calendar.DAY_OF_MONTH);
            // Flag 2 must be set exactly on the days before today, and flag 16 on today alone: on
            // the 10th, days 1 to 9 carry 2 and day 10 carries 16.
            assertEquals(dom < today.get(Calendar.DAY_OF_MONTH), day.hasFlag(2));
            assertEquals(dom == today.get(Calendar.DAY_OF_MONTH), day.hasFlag(16));
        }
        // On the 1st there is no earlier day to tap, so the check is skipped.
        if (today.get(Calendar.DAY_OF_MONTH) > 1) {
            // Index 0 is day 1, a past day here, and the calendar must stay open.
            tap(first, 0);
            assertFalse("a past day can't be picked", calendar.isFinishing());
        }
        // Forty days is more than any month's length, so the target always lies in a later month
        // and pickDay has to scan for it.
        Calendar go = daysFromToday(40);
        pickDay(home, calendar, go);
        // The expected return is the go date plus two days, rolling over month ends: a go date on
        // the 30th of a 30-day month gives the 2nd of the next month.
        Calendar back = (Calendar) go.clone();
        back.add(Calendar.DATE, 2);
        assertEquals("a return before the new go date moves after it", CalendarFormat.formatDateLocalized(back),
                text(home, R.id.search_tv_return));

        // Reopened for the return, the calendar must start at the go date's month and flag with 2
        // every day before the go day.
        calendar = open(home, R.id.search_tv_return);
        CalendarListMonth start = month(calendar, 0);
        assertEquals(go.get(Calendar.MONTH), start.days.get(0).date.get(Calendar.MONTH));
        for (CalendarDay day : start.days) {
            assertEquals(day.date.get(Calendar.DAY_OF_MONTH) < go.get(Calendar.DAY_OF_MONTH), day.hasFlag(2));
        }
        pickDay(home, calendar, back);
    }

    @Test
    public void formRefusesRoundTripBetweenDomesticCitiesAndSearchBetweenTheSameCity() throws Exception {
        Activity home = AppDriver.home();
        // With the default departure, picking Beijing as arrival makes a domestic pair, so a
        // switch tip appears and the return field hides.
        Activity picker = open(home, R.id.search_tv_arr_city);
        type(picker, "beijing");
        pickRow(home, picker, R.id.city_search_lv, 0);
        assertEquals(home.getString(R.string.inter_flight_search_btn_switch_tip), dialogText());
        assertFalse("a domestic pair goes one way", home.findViewById(R.id.search_tv_return).isShown());

        // Both ends are now the same city, so search shows a dialog and starts nothing; search()
        // isn't used here because it expects a started intent.
        home.findViewById(R.id.search_btn_search_flights).performClick();
        assertEquals(home.getString(R.string.search_dep_arr_city_same), dialogText());
        assertNull(shadowOf(home).getNextStartedActivity());

        picker = open(home, R.id.search_tv_arr_city);
        type(picker, "shanghai");
        pickRow(home, picker, R.id.city_search_lv, 0);
        // Beijing and Shanghai are still domestic, so asking for round trip brings the tip back
        // and the search stays one way.
        home.findViewById(R.id.search_tv_round_trip).performClick();
        assertEquals(home.getString(R.string.inter_flight_search_btn_switch_tip), dialogText());
        assertTrue(search(home).getSerializableExtra("param_flight_list") instanceof FlightMixwayListParam);
    }

    @Test
    public void cityPickerTellsWhenNothingIsLocatedOrFound() throws Exception {
        Activity home = AppDriver.home();
        Activity picker = open(home, R.id.search_tv_dep_city);
        // No fix was set, so after 16 s of looper time the located row is expected to show the
        // not-found text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(AppDriver.texts(picker).contains(picker.getString(R.string.inter_flight_city_search_useless)));
        shadowOf((ListView) picker.findViewById(R.id.city_history_lv)).performItemClick(0);
        assertFalse("the unlocated row can't be picked", picker.isFinishing());

        // A query with no match shows the no-result tip and hides the result list; the matching
        // query after it reverses both.
        type(picker, "zzz");
        assertTrue(AppDriver.texts(picker).contains(picker.getString(R.string.inter_flight_city_search_result_tip)));
        assertFalse(picker.findViewById(R.id.city_search_lv).isShown());
        type(picker, "par");
        assertTrue(picker.findViewById(R.id.city_search_lv).isShown());
        assertFalse(AppDriver.texts(picker).contains(picker.getString(R.string.inter_flight_city_search_result_tip)));

        SearchView search = (SearchView) ((BaseActivity) picker).toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // The query is cleared 600 ms after typing, before its answer is in; after the 1500 ms
        // wait, the picker must still show the history list rather than the results for the
        // earlier query.
        search.setQuery("tok", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        search.setQuery("", false);
        AppDriver.run(1500);
        assertTrue("a late answer leaves the cleared search on the history", picker.findViewById(R.id.city_history_lv).isShown());
        assertFalse(picker.findViewById(R.id.city_search_lv).isShown());
    }

    // ---- helpers ----

    private static Activity open(Activity home, int field) throws Exception {
        // Clicks a form field and returns the screen it starts, giving that screen 300 ms to
        // settle.
        home.findViewById(field).performClick();
        Activity screen = AppDriver.next(home);
        AppDriver.run(300);
        return screen;
    }

    private static Intent search(Activity home) {
        home.findViewById(R.id.search_btn_search_flights).performClick();
        // When the form refuses to search, no intent is started and getComponent fails on null, so
        // this helper is only for searches that go through.
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(FlightListActivity.class.getName(), list.getComponent().getClassName());
        return list;
    }

    private static void returnResult(Activity home, Activity screen) {
        // The screen must have called finish; its result code and data are then given to home
        // through the shadows, which is how home receives a pick.
        assertTrue(screen.isFinishing());
        shadowOf(home).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static SearchRecord pickRow(Activity home, Activity picker, int list, int row) {
        assertTrue(picker instanceof CityActivity);
        // Clicks the row, returns the picker's result to home and gives back the SearchRecord the
        // picker put in its result under cityRecord.
        shadowOf((ListView) picker.findViewById(list)).performItemClick(row);
        returnResult(home, picker);
        return (SearchRecord) shadowOf(picker).getResultIntent().getSerializableExtra("cityRecord");
    }

    private static void type(Activity picker, String text) {
        MenuItem item = ((BaseActivity) picker).toolbar.getMenu().findItem(R.id.action_search);
        ((SearchView) item.getActionView()).setQuery(text, false);
        AppDriver.run(1500);
    }

    private static void pickDay(Activity home, Activity calendar, Calendar date) {
        ListView months = calendar.findViewById(R.id.lv_calendar);
        // Finds the month whose first day has the target's month and year, then taps index
        // day-of-month minus 1, because days start at the 1st: the 17th is index 16.
        for (int i = 0; i < months.getAdapter().getCount(); i++) {
            CalendarListMonth month = month(calendar, i);
            if (month.days.get(0).date.get(Calendar.MONTH) == date.get(Calendar.MONTH)
                    && month.days.get(0).date.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
                tap(month, date.get(Calendar.DAY_OF_MONTH) - 1);
                break;
            }
        }
        // If no month matched, nothing was tapped, and the finishing check in returnResult fails.
        returnResult(home, calendar);
    }

    private static CalendarListMonth month(Activity calendar, int index) {
        // Months are read from the adapter rather than from laid-out rows, so months off screen
        // can still be found.
        return (CalendarListMonth) ((ListView) calendar.findViewById(R.id.lv_calendar)).getAdapter().getItem(index);
    }

    private static void tap(CalendarListMonth month, int day) {
        // Taps the centre of the day's bounds on child 1 of the month view, with a DOWN and an UP
        // at the same instant.
        RectF r = month.days.get(day).bounds;
        View grid = month.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    private static Calendar daysFromToday(int days) {
        Calendar c = DateTimeUtils.getCurrentDateTime();
        // Calendar.add rolls over month and year ends, so 5 days from the 29th of a 31-day month
        // gives the 3rd of the next.
        c.add(Calendar.DATE, days);
        return c;
    }

    private static String day(Calendar c) {
        // Uses the same yyyy-MM-dd form that the list params' goDate and backDate are compared
        // against.
        return DateTimeUtils.printCalendarByPattern(c, "yyyy-MM-dd");
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the dialog on screen, which is then closed; null if none. */
    private static String dialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // Dismissing means a later call returns null unless a new dialog shows, so one dialog is
        // never read twice.
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    private static void locateAt(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        // Enables the GPS provider and sets its last known fix with the current time, so a picker
        // opened afterwards can read it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }
}
