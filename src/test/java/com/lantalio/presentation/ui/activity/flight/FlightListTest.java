/*
 * Robolectric tests that drive the app from the home form's search into the flight list, against
 * the server that AppDriver.server() starts before the first test. search() asks that server
 * directly for one date after another until it finds one with more than one page of flights. It
 * saves that date as the search record, clicks search on the home screen and returns the list once
 * its first answer has filled the adapter. Each test then moves the clock with AppDriver.run and
 * reads the rows through flights(), which reaches the private adapter by reflection. Screens a
 * test starts get their answers back through receiveResult. The static home field keeps the screen
 * the last search started from, for the test of the calendar round trip.
 */
package com.lantalio.presentation.ui.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.app.AppDriver;
import com.lantalio.data.bean.CalendarOption;
import com.lantalio.data.bean.Flight;
import com.lantalio.data.bean.FlightUniTTSAVParam;
import com.lantalio.data.bean.search.SearchRecord;
import com.lantalio.presentation.ui.activity.other.MainActivity;
import com.lantalio.presentation.ui.widget.OtaItemView;
import com.lantalio.presentation.ui.widget.dialog.fullscreen.LoginDialog;
import com.lantalio.presentation.ui.widget.fragment.FilterContentView;
import com.lantalio.qua.R;
import com.lantalio.utils.CalendarFormat;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.CacheUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlightListTest {

    /** The home screen that the last search() went from. */
    private static Activity home;

    /**
     * Runs once before any test; tcount and other callers call AppDriver.server() again for its
     * URL.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void searchShowsSortedFlightListThatPollsPagesAndRefreshes() throws Exception {
        // search() has already waited for the first answer, so the list holds its first page but
        // the clock has not moved.
        FlightListActivity list = search();
        View bar = list.findViewById(R.id.inter_flight_seekBar);
        // While the seek bar shows, the presenter still has a poll pending for the same query.
        assertEquals("the new query's first answer asks to poll again", View.VISIBLE, bar.getVisibility());
        // 2500 ms of clock lets the pending poll fire and its answer arrive, after which the bar
        // hides.
        AppDriver.run(2500);
        assertEquals("the second answer stops polling", View.GONE, bar.getVisibility());
        // search() picked a date whose first answer reported more than 15 flights, so at least two
        // pages exist.
        int total = list.flightListPresenter.getTotalCount();
        assertTrue(total > 15);
        List<Flight> flights = flights(list);
        assertEquals("a first page", 15, flights.size());
        for (int i = 1; i < flights.size(); i++) {
            // Prices must not go down row to row; equal neighbours pass because the check is <=.
            assertTrue("by price", price(flights.get(i - 1)) <= price(flights.get(i)));
        }

        // Each pass scrolls far past the last row to set off load-more and gives the next page 500
        // ms; it stops once the adapter holds as many flights as the total.
        while (flights(list).size() < total) {
            list.mRecyclerView.getRecyclerView().scrollBy(0, 100000);
            AppDriver.run(500);
        }
        assertEquals(total, flights(list).size());
        // Once every page is in, the list turns load-more off.
        assertFalse("no more pages to load", list.mRecyclerView.isLoadMoreEnabled());

        // Sorting by departure reloads from the first page, so the list is back to 15 rows.
        list.tvSortDepart.performClick();
        AppDriver.run(1000);
        flights = flights(list);
        assertEquals(15, flights.size());
        for (int i = 1; i < flights.size(); i++) {
            // The first legs' depTime values are compared as strings, so the order checked is
            // their lexical order.
            assertTrue("by departure", flights.get(i - 1).ginfos.get(0).depTime.compareTo(flights.get(i).ginfos.get(0).depTime) <= 0);
        }

        // Runs a pull-to-refresh; once it settles the list holds only the first page again and is
        // no longer refreshing.
        list.mRecyclerView.autoRefresh(true, false);
        AppDriver.run(1000);
        assertEquals("a pull reloads the first page", 15, flights(list).size());
        assertFalse(list.mRecyclerView.isRefreshing());

        // Back from the list starts MainActivity instead of only finishing.
        list.onBackPressed();
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void filterReloadsTheListWithTheChosenFilters() throws Exception {
        FlightListActivity list = search();
        AppDriver.run(2500);
        // peek leaves the started intent queued for AppDriver.next, while toFilter is kept to
        // address the result to the list later.
        list.fabFilter.performClick();
        Intent toFilter = shadowOf(list).peekNextStartedActivity();
        FilterActivity filter = (FilterActivity) AppDriver.next(list);
        // Turns on the non-stop switch, then picks the second airline, and remembers its value to
        // check the rows against.
        filter.switchNoStop.performClick();
        FilterContentView airlines = (FilterContentView) filter.lltAirlineContent.getChildAt(0);
        airlines.itemViews.get(1).performClick();
        String airline = airlines.detail.detailItems.get(1).value;
        // The done menu item finishes the filter screen with filters_change set to true.
        shadowOf(filter).clickMenuItem(R.id.action_done);
        Intent result = shadowOf(filter).getResultIntent();
        assertTrue(result.getBooleanExtra("filters_change", false));

        // Hands the filter's result to the list; after the reload, every row's first leg must be
        // the chosen airline and have one leg only.
        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, result);
        AppDriver.run(1000);
        List<Flight> flights = flights(list);
        assertFalse(flights.isEmpty());
        for (Flight flight : flights) {
            assertEquals(airline, flight.ginfos.get(0).airlineCode);
            assertEquals("non-stop", 1, flight.ginfos.size());
        }
    }

    @Test
    public void currencyChoiceReloadsTheListInThatCurrency() throws Exception {
        FlightListActivity list = search();
        AppDriver.run(2500);
        // The settings item opens the currency picker, whose rows sit in the standard android
        // list.
        shadowOf(list).clickMenuItem(R.id.action_settings);
        Intent toCurrency = shadowOf(list).peekNextStartedActivity();
        Activity currency = AppDriver.next(list);
        ListView codes = currency.findViewById(android.R.id.list);
        // Row 1 of the picker sets the app's currency code to EUR straight away, before the list
        // gets the result.
        shadowOf(codes).performItemClick(1);
        assertEquals("EUR", CommonUtils.getCurrencyCode());
        shadowOf(list).receiveResult(toCurrency, Activity.RESULT_OK, shadowOf(currency).getResultIntent());
        AppDriver.run(2500);
        // After the reload, at least one text on the list starts with the euro sign.
        assertTrue(AppDriver.texts(list).stream().anyMatch(text -> text.startsWith("€")));
        // Writes the cached currency index back to 3, so later tests in this run do not keep the
        // euro choice.
        CacheUtils.saveObjectToFile(3, "currency_index");
    }

    @Test
    public void flightOpensVendorsAndFareRulesAndAVendorGoesTowardsOrderFill() throws Exception {
        FlightListActivity list = search();
        AppDriver.run(2500);
        RecyclerView rows = list.mRecyclerView.getRecyclerView();
        // Clicking the first row opens the vendor list for that flight.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        OtaListActivity ota = (OtaListActivity) AppDriver.next(list);
        AppDriver.run(1000);
        // Strict < keeps the earliest row when two vendors cost the same.
        int cheapest = 0;
        for (int i = 0; i < ota.bottomLayout.getChildCount(); i++) {
            if (price(ota, i) < price(ota, cheapest)) {
                cheapest = i;
            }
        }
        assertTrue(ota.bottomLayout.getChildCount() > 1);
        // The vendor screen selects the cheapest vendor's row on its own.
        assertTrue("the cheapest is preselected", ota.bottomLayout.getChildAt(cheapest).isSelected());

        // The info area of the second vendor loads its fare rules into the dialog tagged
        // info_dialog.
        ota.bottomLayout.getChildAt(1).findViewById(R.id.llt_info).performClick();
        AppDriver.run(1500);
        // The dialog's texts are joined through the list's toString, which is enough for a
        // contains check.
        String rules = AppDriver.texts(((android.app.DialogFragment) ota.getFragmentManager().findFragmentByTag("info_dialog")).getDialog().getWindow().getDecorView()).toString();
        assertTrue("the rules of the second query", rules.contains("Refund fee"));
        ota.dismissInfoDialog();

        // Picking a vendor while logged out shows the log-in dialog instead of going on.
        ota.bottomLayout.getChildAt(1).findViewById(R.id.llt_content).performClick();
        AppDriver.run(500);
        LoginDialog login = (LoginDialog) ota.getFragmentManager().findFragmentByTag("login_dialog");
        login.getDialog().findViewById(R.id.btn_log_in).performClick();
        // Log in starts the hybrid LoginActivity, named as a string here.
        assertEquals("com.lantalio.hybrid.LoginActivity", shadowOf(ota).getNextStartedActivity().getComponent().getClassName());
        // Skip books without logging in and starts the order form.
        login.getDialog().findViewById(R.id.tv_skip).performClick();
        Intent orderFill = shadowOf(ota).getNextStartedActivity();
        assertEquals(OrderFillActivity.class.getName(), orderFill.getComponent().getClassName());
        // The order form's parameter carries the picked vendor, whose name must appear in the
        // second row's texts.
        FlightUniTTSAVParam param = (FlightUniTTSAVParam) orderFill.getSerializableExtra("param_uni_tts_av");
        assertTrue(AppDriver.texts(ota.bottomLayout.getChildAt(1)).toString().contains(param.vendor.name));
    }

    @Test
    public void rowsShowTripTimeAirportsAndFlightNumberAndHomeGetsBackTheListsDates() throws Exception {
        FlightListActivity list = search();
        AppDriver.run(2500);
        List<Flight> flights = flights(list);
        // tcount asks for a connecting flight on an international first page, so a row with more
        // than one leg is expected.
        Flight via = flights.stream().filter(flight -> flight.ginfos.size() > 1).findFirst().get();
        OtaItemView row = goRow(list, flights.indexOf(via));
        // The row shows the whole trip's time, not the time of one leg.
        assertEquals("the whole trip's time", via.goFlightTime, row.costTimeText.getText().toString());
        // For a connecting trip the row shows the first departure, the connection airport (the
        // second leg's departure) and the second leg's arrival, space-separated.
        assertEquals(via.ginfos.get(0).depAirportCode + " " + via.ginfos.get(1).depAirportCode + " " + via.ginfos.get(1).arrAirportCode, airports(row));
        Flight direct = flights.stream().filter(flight -> flight.ginfos.size() == 1).findFirst().get();
        row = goRow(list, flights.indexOf(direct));
        assertEquals(direct.ginfos.get(0).depAirportCode + " " + direct.ginfos.get(0).arrAirportCode, airports(row));
        // Airline text is a name, a space, a two-character code, an optional space and 3 or 4
        // digits.
        assertTrue(row.airlineText.getText().toString(), row.airlineText.getText().toString().matches(".+ [A-Z0-9]{2} ?\\d{3,4}"));

        // The date item starts the calendar with the list's current CalendarOption.
        shadowOf(list).clickMenuItem(R.id.action_date);
        Intent toCalendar = shadowOf(list).getNextStartedActivity();
        CalendarOption dates = (CalendarOption) toCalendar.getSerializableExtra("tag_calendar_option");
        // Moves both the go and back dates on by one day before handing the option back as the
        // calendar's result.
        dates.calGo.add(Calendar.DATE, 1);
        dates.calBack.add(Calendar.DATE, 1);
        shadowOf(list).receiveResult(toCalendar, Activity.RESULT_OK, new Intent().putExtra("tag_calendar_option", dates));
        // Back from the list now starts the home screen with the changed dates.
        list.onBackPressed();
        // the list's intent reaches the home screen below it (single top, clear top)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, shadowOf(list).getNextStartedActivity());
        AppDriver.run(500);
        // The home form shows each new date in the localized format CalendarFormat gives.
        assertEquals(CalendarFormat.formatDateLocalized(dates.calGo), ((TextView) home.findViewById(R.id.search_tv_departure)).getText().toString());
        assertEquals(CalendarFormat.formatDateLocalized(dates.calBack), ((TextView) home.findViewById(R.id.search_tv_return)).getText().toString());
    }

    /** The go leg's row of the list's row at a position. */
    private static OtaItemView goRow(FlightListActivity list, int position) {
        // Scrolling and 300 ms of clock let the row at that position be laid out, so its view
        // holder exists.
        list.mRecyclerView.getRecyclerView().scrollToPosition(position);
        AppDriver.run(300);
        // A row's first child holds one view per leg; its first child is the go leg.
        ViewGroup legs = (ViewGroup) ((ViewGroup) list.mRecyclerView.getRecyclerView().findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
        return (OtaItemView) legs.getChildAt(0);
    }

    /** The airports a row shows, the last one under the arrival time. */
    private static String airports(OtaItemView row) {
        // The last airport must end at the same right edge as the arrival time above it.
        assertEquals(row.arriveTimeText.getRight(), row.arriveAirportText.getRight());
        // The airports are the texts of the departure airport's parent, in child order, joined by
        // single spaces.
        return String.join(" ", AppDriver.texts((View) row.departAirportText.getParent()));
    }

    private static double price(OtaListActivity ota, int row) {
        // The price view's text must parse as a plain number, or parseDouble throws.
        return Double.parseDouble(((TextView) ota.bottomLayout.getChildAt(row).findViewById(R.id.price)).getText().toString());
    }

    /** From the app's start to the list of the home form's search, on a date with more than one page. */
    static FlightListActivity search() throws Exception {
        // Starts from the stored search record, so cities come from the home form's current state.
        SearchRecord record = SearchRecord.getSearchRecord();
        LocalDate day = LocalDate.now();
        // Moves on from today one day at a time until the server reports more than 15 flights; 15
        // is one page.
        while (tcount(record, day) <= 15) {
            day = day.plusDays(1);
        }
        // The go date and the return two days later match the dates tcount asked about.
        record.depTime = day.toString();
        record.arrTime = day.plusDays(2).toString();
        // Saved under search_record so the home screen fills its form from it.
        CacheUtils.saveObjectToFile(record, "search_record");
        home = AppDriver.home();
        home.findViewById(R.id.search_btn_search_flights).performClick();
        // The search button starts the flight list, which AppDriver.next returns.
        FlightListActivity list = (FlightListActivity) AppDriver.next(home);
        // the first answer comes in without the clock moving on, so a poll that it asks for waits
        for (int i = 0; i < 500 && flights(list).isEmpty(); i++) {
            // Real sleeps let the answer arrive while idle() runs the main looper's ready tasks
            // without moving the clock; at most 500 passes of 20 ms, about 10 s.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    private static int tcount(SearchRecord record, LocalDate day) throws Exception {
        // Posts the search the list would make, with the key f_froundwaylist on the test server's
        // URL.
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().url() + "?key=f_froundwaylist").openConnection();
        // Output on makes the connection send a body, which HttpURLConnection sends as a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(JSON.toJSONString(new JSONObject().fluentPut("depCity", record.depCityName).fluentPut("arrCity", record.arrCityName)
                    .fluentPut("goDate", day.toString()).fluentPut("backDate", day.plusDays(2).toString())).getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject data = JSON.parseObject(answer).getJSONObject("data");
        // A missing interFlights array means a non-international answer, whose tcount counts
        // alone.
        JSONArray page = data.getJSONArray("interFlights");
        // an international day also needs a connecting flight on its first page, for the rows' test
        return page == null || page.stream().anyMatch(flight -> ((JSONObject) flight).getJSONArray("ginfos").size() > 1) ? data.getIntValue("tcount") : 0;
    }

    static List<Flight> flights(FlightListActivity list) throws Exception {
        // mAdapter is private, so it is read through reflection.
        Field field = FlightListActivity.class.getDeclaredField("mAdapter");
        field.setAccessible(true);
        com.lantalio.presentation.ui.adapter.FlightListAdapter adapter = (com.lantalio.presentation.ui.adapter.FlightListAdapter) field.get(list);
        List<Flight> out = new ArrayList<>();
        // Copies rows 0 to getDataCount() - 1, so only the flights loaded so far appear.
        for (int i = 0; i < adapter.getDataCount(); i++) {
            out.add(adapter.getFlight(i));
        }
        return out;
    }

    private static int price(Flight flight) {
        // minPrice must be a whole number in text form, or parseInt throws NumberFormatException.
        return Integer.parseInt(flight.minPrice);
    }
}
