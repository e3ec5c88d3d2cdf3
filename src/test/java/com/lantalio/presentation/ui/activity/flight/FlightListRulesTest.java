/*
 * Opens FlightListActivity straight from an intent built like the home search's, with a round-trip
 * param and the saved SearchRecord, then drives its presenter and the screens it starts. answer()
 * builds a result that reuses one shown flight, so only the status code differs between cases.
 * dialog() checks the latest dialog's message, and ok() presses its positive button and idles the
 * main looper so the click's work runs.
 */
package com.lantalio.presentation.ui.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.lantalio.app.AppDriver;
import com.lantalio.data.bean.FlightListData;
import com.lantalio.data.bean.request.FlightRoundwayListParam;
import com.lantalio.data.bean.result.FlightRoundwayListResult;
import com.lantalio.data.bean.search.SearchRecord;
import com.lantalio.presentation.ui.activity.other.MainActivity;
import com.lantalio.presentation.ui.widget.fragment.FilterContentView;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules of the flight list's answers, its stale-data prompt and the filter's reset. */
@RunWith(RobolectricTestRunner.class)
public class FlightListRulesTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /** The list as the home form's search opens it (SearchFragment's extras), its polling done. */
    private static FlightListActivity open() throws Exception {
        // The saved record supplies the cities and dates; it is marked international and not
        // mixed-way so that it fits the round-trip param.
        SearchRecord record = SearchRecord.getSearchRecord();
        record.isInter = true;
        record.setIsMixWay(false);
        FlightRoundwayListParam param = new FlightRoundwayListParam();
        param.depCity = record.depCityName.trim();
        param.arrCity = record.arrCityName.trim();
        param.goDate = record.depTime;
        param.backDate = record.arrTime;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightListActivity.class)
                .putExtra("param_flight_list", param).putExtra("search_record", record);
        FlightListActivity list = (FlightListActivity) AppDriver.start(intent);
        AppDriver.run(2500);
        return list;
    }

    private static FlightRoundwayListResult answer(FlightListActivity list, int code) throws Exception {
        FlightRoundwayListResult result = new FlightRoundwayListResult();
        // The text status N pairs with the code, so each dialog or page can be traced to the code
        // that caused it.
        result.bstatus.code = code;
        result.bstatus.des = "status " + code;
        result.data = new FlightListData();
        result.data.validData = true;
        result.data.isInter = true;
        // Takes the first shown flight, so the list must be non-empty after open().
        result.data.setInterFlights(FlightListTest.flights(list).subList(0, 1));
        return result;
    }

    private static AlertDialog dialog(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusCodesOfAnAnswer() throws Exception {
        FlightListActivity list = open();
        int shown = FlightListTest.flights(list).size();

        // Code 3 shows its text in a dialog and leaves the list as it was.
        list.flightListPresenter.handleResult(answer(list, 3), 0);
        dialog("status 3");
        assertEquals("3 tells and keeps the list", shown, FlightListTest.flights(list).size());

        list.flightListPresenter.handleResult(answer(list, 1), 0);
        assertTrue("1 shows the sold-out page with the server's text", AppDriver.texts(list).contains("status 1"));

        list.flightListPresenter.handleResult(answer(list, 8), 0);
        // Code 8's dialog is kept and pressed only after code -1 is handled, so each code can be
        // shown to start its own screen; its positive button reads cancel.
        AlertDialog home = dialog("status 8");
        assertEquals("8 tells and shows the answer's flights", 1, FlightListTest.flights(list).size());
        assertEquals(list.getString(R.string.string_cancel), home.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        list.flightListPresenter.handleResult(answer(list, -1), 0);
        ok(dialog("status -1"));
        // The OK on -1's dialog starts the home search, marked by the tag extra.
        Intent search = shadowOf(list).getNextStartedActivity();
        assertEquals("-1 goes back to the home search", "tag_home_search", search.getStringExtra("tag_main_activity"));
        ok(home);
        Intent main = shadowOf(list).getNextStartedActivity();
        assertEquals("8 goes home", MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(main.getStringExtra("tag_main_activity"));
    }

    @Test
    public void staleDataAsksToRefreshBeforeAFlightOpens() throws Exception {
        FlightListActivity list = open();
        // A stored data time of 0 makes the shown data count as stale, so tapping a flight shows
        // the outdated prompt instead of opening it; OK refreshes, and after the wait the same tap
        // opens OtaListActivity.
        CacheUtils.putLong("datatime", 0);
        list.mRecyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        ok(dialog(list.getString(R.string.msg_outdate)));
        AppDriver.run(2500);
        list.mRecyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(OtaListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterResetsToTheDefaultsAndClosesWithoutFilters() throws Exception {
        FlightListActivity list = open();
        list.fabFilter.performClick();
        FilterActivity filter = (FilterActivity) AppDriver.next(list);
        // No-stop is switched on and the second airline item is picked; reset must clear the
        // switch and select item 0 again, and done then reports no change.
        filter.switchNoStop.performClick();
        ((FilterContentView) filter.lltAirlineContent.getChildAt(0)).itemViews.get(1).performClick();
        filter.findViewById(R.id.tv_reset).performClick();
        assertFalse(filter.switchNoStop.isChecked());
        assertTrue(((FilterContentView) filter.lltAirlineContent.getChildAt(0)).detail.detailItems.get(0).selected);
        shadowOf(filter).clickMenuItem(R.id.action_done);
        assertFalse("reset is no change", shadowOf(filter).getResultIntent().getBooleanExtra("filters_change", true));

        // Started without any filter extras, the screen finishes at once.
        FilterActivity empty = (FilterActivity) AppDriver.start(new Intent(list, FilterActivity.class));
        assertTrue("no filters, nothing to choose", empty.isFinishing());
    }
}
