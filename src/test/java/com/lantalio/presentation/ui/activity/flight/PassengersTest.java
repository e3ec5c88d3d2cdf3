/*
 * Drives the app under Robolectric against the stub server that AppDriver.server() provides once
 * for the class, tapping views and handing each screen's result back to its caller by hand. The
 * first test goes from the home drawer to the passenger list. There it adds a passenger whose
 * nationality comes from a search and whose issue place comes from the index bar, then edits and
 * deletes that passenger, checking the list and PassengerUtils' storage each time. The second test
 * reaches the phone-code picker and the passenger form from order fill. The helpers search,
 * touchIndex and menu hold the steps the tests share.
 */
package com.lantalio.presentation.ui.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantalio.app.AppDriver;
import com.lantalio.data.bean.base.IndexData;
import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.data.bean.result.Country;
import com.lantalio.data.bean.result.CountryPrenumInfo;
import com.lantalio.presentation.ui.activity.base.IndexActivity;
import com.lantalio.presentation.ui.widget.IndexBar;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.PassengerUtils;
import com.lantalio.utils.UserManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Passengers kept on the device (drawer → list → add form) and the searchable, indexed pickers. */
@RunWith(RobolectricTestRunner.class)
public class PassengersTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /**
     * Runs after every test, so the next one starts logged out and the cached "need_log_in" entry
     * does not carry over.
     */
    @After
    public void logOut() {
        UserManager.getInstance().logout();
        CacheUtils.remove("need_log_in");
    }

    @Test
    public void drawerPassengersAddsAPassengerWithPickedCountriesListsStoresEditsAndDeletesIt() throws Exception {
        Activity home = AppDriver.home();
        // Drawer item 2 is the one that opens the passenger list; with no Done button the list is
        // in manage mode rather than picking for an order.
        shadowOf((ListView) home.findViewById(R.id.lv_menu)).performItemClick(2);
        AppDriver.run(500);
        PassengerListActivity list = (PassengerListActivity) AppDriver.next(home);
        assertEquals("manage mode has no Done button", View.GONE, list.findViewById(R.id.btn_done).getVisibility());
        // Stored passengers outlive a test, so later counts are checked against this starting size
        // rather than against zero.
        int stored = PassengerUtils.loadPassengers().size();

        list.findViewById(R.id.fab_add).performClick();
        // The intent is peeked, not taken, so AppDriver.next can still start the screen from it;
        // it is kept to hand the add form's result back to the list later.
        Intent toAdd = shadowOf(list).peekNextStartedActivity();
        PassengerAddActivity add = (PassengerAddActivity) AppDriver.next(list);
        add.findViewById(R.id.llt_card_type).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        add.etFirstName.setText("eva");
        add.etLastName.setText("sousa");
        add.etIdNumber.setText("E2468024");
        add.findViewById(R.id.rb_female).performClick();
        // Both date fields open a picker dialog whose preset date is accepted with the positive
        // button.
        for (int id : new int[]{R.id.llt_birthday, R.id.llt_expiration}) {
            add.findViewById(id).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // nationality: typed into the picker's search box
        add.findViewById(R.id.llt_country).performClick();
        Intent toCountry = shadowOf(add).peekNextStartedActivity();
        CountryActivity countries = (CountryActivity) AppDriver.next(add);
        AppDriver.run(1000);
        // "germ" must match exactly one country, with code DE; the longer query "german" then
        // leaves the row that is clicked, and the form check below needs it to be that same
        // country.
        List<IndexData> found = search(countries, "germ");
        assertEquals(1, found.size());
        assertEquals("DE", ((Country) found.get(0)).country2Code);
        search(countries, "german");
        shadowOf((ListView) countries.findViewById(R.id.lv_country)).performItemClick(0);
        // Robolectric does not return results between activities by itself, so the picker's result
        // code and data are passed to the form against the intent that opened it.
        shadowOf(add).receiveResult(toCountry, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        // issue place: a letter touched on the index bar, then the first row of its section
        add.findViewById(R.id.llt_issuce).performClick();
        Intent toIssue = shadowOf(add).peekNextStartedActivity();
        Activity places = AppDriver.next(add);
        AppDriver.run(1000);
        Country place = (Country) touchIndex(places);
        ListView rows = places.findViewById(R.id.country_listview);
        // touchIndex returns the first visible row, so clicking getFirstVisiblePosition picks that
        // same country as the issue place.
        shadowOf(rows).performItemClick(rows.getFirstVisiblePosition());
        shadowOf(add).receiveResult(toIssue, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        List<String> form = AppDriver.texts(add);
        // The form shows the Chinese names of both picked countries, not their codes.
        assertTrue(form.toString(), form.contains(((Country) found.get(0)).nameZh) && form.contains(place.nameZh));
        shadowOf(add).clickMenuItem(R.id.action_done);
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppDriver.run(300);

        // The row is written LAST/FIRST in capitals: last name "sousa" and first name "eva" give
        // "SOUSA/EVA".
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("SOUSA/EVA"));
        List<Passenger> saved = PassengerUtils.loadPassengers();
        assertEquals(stored + 1, saved.size());
        // The new passenger is appended after the ones already stored, so its index equals the
        // count taken before.
        Passenger eva = saved.get(stored);
        assertEquals("DE", eva.nationality2Code);
        assertEquals(place.country2Code, eva.cardlssuePlace2Code);

        // long press → Edit: the form opens filled; a new number replaces the stored passenger
        ListView passengers = list.findViewById(R.id.lv_passenger);
        // The last row of the list is taken as the new passenger; after the delete, the count must
        // fall back to this index.
        int row = passengers.getCount() - 1;
        menu(passengers, row, 0);
        Intent toEdit = shadowOf(list).peekNextStartedActivity();
        PassengerAddActivity edit = (PassengerAddActivity) AppDriver.next(list);
        // The form opens with the stored name, which is kept in capitals even though "eva" was
        // typed.
        assertEquals("EVA", edit.etFirstName.getText().toString());
        // a first name of spaces is empty once trimmed: a tip, and the form stays open
        edit.etFirstName.setText("   ");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        assertFalse(edit.isFinishing());
        assertEquals(edit.getString(R.string.fill_complete_tip), ShadowToast.getTextOfLatestToast());
        edit.etFirstName.setText("eva");
        edit.etIdNumber.setText("E1357913");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        shadowOf(list).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppDriver.run(300);
        saved = PassengerUtils.loadPassengers();
        // The count is unchanged, so saving from Edit replaces the stored passenger rather than
        // adding a second one.
        assertEquals(stored + 1, saved.size());
        assertEquals("E1357913", saved.get(stored).getCardno());
        // The row shows the card type and the end of the new number; "E1357913" ends in "13".
        assertTrue(AppDriver.texts(list).stream().anyMatch(t -> t.startsWith("Passport") && t.endsWith("13")));

        // long press → Delete: gone from the list and from storage
        menu(passengers, row, 1);
        assertEquals(stored, PassengerUtils.loadPassengers().size());
        assertEquals(row, passengers.getCount());
        assertFalse(AppDriver.texts(list).contains("SOUSA/EVA"));
    }

    @Test
    public void phoneCodePickerSearchesAndItsIndexBarScrollsToALetterAndThePassengerFormOpensThePickedCard() throws Exception {
        OrderFillActivity fill = OrderFillTest.orderFill(4, 1);
        AppDriver.run(1000);
        fill.tvContactPrenum.performClick();
        Intent toCodes = shadowOf(fill).peekNextStartedActivity();
        CountryCodeActivity codes = (CountryCodeActivity) AppDriver.next(fill);
        AppDriver.run(1000);
        // "kong" must match a single entry whose dialling prefix is 852, and the shown list holds
        // "+852" but not "+86".
        List<IndexData> found = search(codes, "kong");
        assertEquals(1, found.size());
        assertEquals("852", ((CountryPrenumInfo) found.get(0)).prenum);
        List<String> shown = AppDriver.texts(codes);
        assertTrue(shown.toString(), shown.contains("+852") && !shown.contains("+86"));
        // An empty query hides the search list again (search asserts INVISIBLE), so the index bar
        // and its list are used next.
        search(codes, "");
        CountryPrenumInfo first = (CountryPrenumInfo) touchIndex(codes);
        ListView rows = codes.findViewById(R.id.country_listview);
        shadowOf(rows).performItemClick(rows.getFirstVisiblePosition());
        shadowOf(fill).receiveResult(toCodes, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        // The prefix of the row picked from the second letter's section becomes order fill's
        // contact prefix.
        assertEquals(first.prenum, fill.getContactPrenum());

        // this fare leaves the ID card out of the passenger form: the row picked gives its own card's form
        fill.findViewById(R.id.llt_add).performClick();
        PassengerListActivity list = (PassengerListActivity) AppDriver.next(fill);
        list.findViewById(R.id.fab_add).performClick();
        PassengerAddActivity add = (PassengerAddActivity) AppDriver.next(list);
        add.findViewById(R.id.llt_card_type).performClick();
        // Card type item 1 hides the second content block of the form; item 0 was used for the
        // passenger above.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals(View.GONE, add.findViewById(R.id.card_view_content2).getVisibility());
    }

    /** Types into the picker's search box (the toolbar's search action); the rows the search list holds. */
    private static List<IndexData> search(IndexActivity<?> picker, String text) {
        // The search box is the toolbar's search action view, so it must be expanded before a
        // query can be set.
        MenuItem item = picker.toolbar.getMenu().findItem(R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(text, false);
        AppDriver.run(300);
        ListView results = picker.findViewById(R.id.lv_country);
        // Rule the helper keeps: the search list is visible only while the query is non-empty.
        assertEquals(text.isEmpty() ? View.INVISIBLE : View.VISIBLE, results.getVisibility());
        List<IndexData> out = new ArrayList<>();
        // Rows are read from the adapter through getItemAtPosition, so rows scrolled out of view
        // are counted as well.
        for (int i = 0; i < results.getCount(); i++) {
            out.add((IndexData) results.getItemAtPosition(i));
        }
        return out;
    }

    /**
     * Touches the index bar's second letter: the list then starts at that letter's section, whose
     * letter the indicator shows; the first row shown is returned.
     */
    private static IndexData touchIndex(Activity picker) {
        IndexBar bar = picker.findViewById(R.id.sideIndex);
        // At least three letters are needed; the second one is touched so that its section has a
        // row above it for the check at the end.
        assertTrue(bar.getChildCount() > 2);
        View letter = bar.getChildAt(1);
        String title = ((TextView) letter).getText().toString();
        long now = SystemClock.uptimeMillis();
        // The touch lands at the vertical centre of the letter's view, 10 px from the bar's left
        // edge.
        float y = letter.getTop() + letter.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        AppDriver.run(300);
        // While the finger is down, the indicator shows the touched letter; the list position is
        // checked only after the finger lifts.
        assertEquals(title, ((TextView) picker.findViewById(R.id.tv_indicator)).getText().toString());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_indicator).getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        AppDriver.run(300);
        ListView rows = picker.findViewById(R.id.country_listview);
        int top = rows.getFirstVisiblePosition();
        IndexData shown = (IndexData) rows.getItemAtPosition(top);
        assertTrue(index(shown).startsWith(title));
        // The row above must belong to another letter, which proves the list starts at the
        // section's first row and not somewhere inside it.
        assertFalse("the section's first row", index((IndexData) rows.getItemAtPosition(top - 1)).startsWith(title));
        return shown;
    }

    private static String index(IndexData item) {
        // Only the two picker row types are handled; any other IndexData would fail the cast.
        return item instanceof Country ? ((Country) item).getIndexString() : ((CountryPrenumInfo) item).getIndexString();
    }

    /** Long-presses a passenger row and picks the menu item at the given place. */
    private static void menu(ListView passengers, int row, int choice) {
        // The long-click listener is called directly, with the row as both position and id. The
        // view passed is the child at that index, which matches the adapter row only while the
        // list shows from row 0.
        passengers.getOnItemLongClickListener().onItemLongClick(passengers, passengers.getChildAt(row), row, row);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
        AppDriver.run(300);
    }
}
