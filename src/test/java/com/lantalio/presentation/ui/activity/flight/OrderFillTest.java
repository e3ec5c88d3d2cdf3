/*
 * Robolectric tests of booking against the server AppDriver.server() starts. orderFill() logs out,
 * searches through FlightListTest.search(), and opens flights from a given row on until one has a
 * vendor with enough seats. It picks that vendor and logs in by acting out the hybrid log-in
 * page's load and bridge calls. Then it passes each screen's result back up the chain until the
 * order form opens. The tests add passengers through the passenger screens or hand a passenger
 * list straight in as the list's result. They fill the contact fields and check either the message
 * a failing check shows or that submit starts the payment screen. Log-in state and the need_log_in
 * cache key are shared across tests and reset after each one; booking() and vendorWith() read
 * presenters' private model fields by reflection.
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.app.AppDriver;
import com.lantalio.data.bean.Vendor;
import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.data.bean.result.BookingResult;
import com.lantalio.data.bean.result.CountryPrenumInfo;
import com.lantalio.data.bean.search.SearchRecord;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailData;
import com.lantalio.hybrid.LoginActivity;
import com.lantalio.presentation.mvp.flightlist.FlightOtaDetailPresenter;
import com.lantalio.presentation.mvp.flightlist.OrderFillPresenter;
import com.lantalio.presentation.mvp.mode.FlightOtaDetailModel;
import com.lantalio.presentation.mvp.mode.OrderFillModel;
import com.lantalio.presentation.ui.widget.dialog.fullscreen.LoginDialog;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Booking: from a vendor picked while logged out, through log in, to the order form and its submit. */
@RunWith(RobolectricTestRunner.class)
public class OrderFillTest {

    /**
     * Runs once before any test; orderFill asks AppDriver.server() again for the server's port.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /** Other tests start from a logged-out first run. */
    @After
    public void logOut() {
        // Dropping need_log_in brings back the log-in prompt that orderFill relies on.
        UserManager.getInstance().logout();
        CacheUtils.remove("need_log_in");
    }

    @Test
    public void loggedInBookingWithTwoPassengersAndAPickedPhoneCodeCreatesAnOrderAndOpensPayment() throws Exception {
        // Starts looking at row 2 for a vendor with at least two seats left, since two passengers
        // are booked.
        OrderFillActivity fill = orderFill(2, 2);
        AppDriver.run(1000);
        // The bridge's user.login call in orderFill left the user logged in.
        assertTrue(UserManager.isLoggedIn());

        // peek keeps the intent queued for AppDriver.next and keeps it as the key to hand the
        // list's result back.
        fill.findViewById(R.id.llt_add).performClick();
        Intent toList = shadowOf(fill).peekNextStartedActivity();
        PassengerListActivity list = (PassengerListActivity) AppDriver.next(fill);
        // Each call adds one passenger through the add form and picker screens.
        addPassenger(list, "ANA", "LIMA", "E1234567");
        addPassenger(list, "BO", "CHEN", "E7654321");
        // Done finishes the list with the chosen passengers, which go back to the form with the
        // list's own code and intent.
        list.findViewById(R.id.btn_done).performClick();
        shadowOf(fill).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        List<String> texts = AppDriver.texts(fill);
        // The form shows each name as LAST/FIRST and each card as Passport followed by its number.
        assertTrue(texts.toString(), texts.contains("LIMA/ANA") && texts.contains("CHEN/BO") && texts.contains("Passport E7654321"));
        // The two added passengers are also stored by PassengerUtils.
        assertEquals(2, PassengerUtils.loadPassengers().size());

        // The prefix field opens the phone code picker, and pick takes its row 1.
        fill.tvContactPrenum.performClick();
        Intent toCode = shadowOf(fill).peekNextStartedActivity();
        Activity codes = pick(AppDriver.next(fill), 1);
        shadowOf(fill).receiveResult(toCode, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        // The picked row's prenum is what the form now holds as the contact's prefix.
        CountryPrenumInfo picked = (CountryPrenumInfo) ((android.widget.ListView) codes.findViewById(R.id.country_listview)).getItemAtPosition(1);
        assertEquals(picked.prenum, fill.getContactPrenum());
        fill.etContactName.setText("Ana Lima");
        fill.etContactPhone.setText("13812345678");
        fill.etContactEmail.setText("ana@example.com");
        // 2000 ms lets the order be created and its answer start the payment screen.
        fill.findViewById(R.id.btn_submit).performClick();
        AppDriver.run(2000);
        Intent payment = shadowOf(fill).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The payment screen gets the new order's details, whose first main number is not empty.
        FlightOrderDetailResult$FlightOrderDetailData order = (FlightOrderDetailResult$FlightOrderDetailData) payment.getSerializableExtra("info_from_order_fill");
        assertFalse(order.orderDetailData.orderInfo.orderNo.get(0).mainNo.isEmpty());
    }

    @Test
    public void theFormChecksShowTheirMessagesAndAnOddNameAsksBeforeTheOrderGoesIn() throws Exception {
        // the orders here take seats: each test books its own flight, not the first ones that other tests open
        OrderFillActivity fill = orderFill(3, 1);
        // 1000 ms lets the order form load its fare before any submit.
        AppDriver.run(1000);
        // With no passengers, submit stops at the first check.
        submitShows(fill, R.string.passenger_tip);
        fill.findViewById(R.id.llt_add).performClick();
        // The passenger list is never run; its intent only serves as the key for the results
        // choose hands back.
        Intent toList = shadowOf(fill).getNextStartedActivity();
        List<Passenger> passengers = new ArrayList<>();
        // Two passengers with the same card number pass the contact checks but fail the duplicate
        // check later on.
        passengers.add(passenger("LIMA ANA", "E1"));
        passengers.add(passenger("LIMA ANA", "E1"));
        choose(fill, toList, passengers);
        submitShows(fill, R.string.contact_info_tip);
        fill.etContactName.setText("Ana Lima");
        // With prefix 852 a ten-digit phone passes, so the missing @ in the email is what fails.
        fill.setPrenum("852");
        fill.etContactPhone.setText("5512345678");
        fill.etContactEmail.setText("ana.example.com");
        submitShows(fill, R.string.contact_email_tip);
        fill.etContactEmail.setText("ana@example.com");
        // Once contact details pass, the duplicate card number is caught.
        submitShows(fill, R.string.passenger_repeat_tip);
        // Down to one passenger, the five-digit phone now fails the phone check.
        passengers.remove(1);
        choose(fill, toList, passengers);
        fill.etContactPhone.setText("12345");
        submitShows(fill, R.string.contact_check_tip);
        // a phone in China is a mobile number
        fill.setPrenum("86");
        // A seven-digit number does not pass with the 86 prefix.
        fill.etContactPhone.setText("5550123");
        submitShows(fill, R.string.contact_check_tip);
        fill.setPrenum("852");
        fill.etContactPhone.setText("5512345678");
        // Adds E2 to E10, nine more, so the form holds ten passengers.
        for (int i = 2; i <= 10; i++) {
            passengers.add(passenger("LIMA ANA", "E" + i));
        }
        choose(fill, toList, passengers);
        // ten passengers: more than the cabin's seats where it has fewer than nine, else more than nine
        submitShows(fill, booking(fill).data.cabin.totalCabinNum < 9 ? R.string.msg_cabin_lack : R.string.msg_passenger_num_limit);

        // Keeps only the first passenger for the final submit.
        passengers.subList(1, passengers.size()).clear();
        choose(fill, toList, passengers);
        // 1500 ms lets the name check's answer arrive; it asks before going on.
        fill.findViewById(R.id.btn_submit).performClick();
        AppDriver.run(1500);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question names the passenger.
        assertTrue("the name check's code 20 asks first", String.valueOf(shadowOf(ask).getMessage()).contains("LIMA ANA"));
        // Nothing is started while the question is open.
        assertEquals(null, shadowOf(fill).getNextStartedActivity());
        // Confirming sends the order, and 1500 ms later the payment screen starts.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(1500);
        assertEquals(PaymentActivity.class.getName(), shadowOf(fill).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDomesticFareLoadedLongerAgoThanItHoldsSendsBackToTheFlightListAndWithinItTheOrderGoesIn() throws Exception {
        SearchRecord record = SearchRecord.getSearchRecord();
        // A default record supplies the international arrival to restore afterwards.
        SearchRecord international = SearchRecord.createDefault();
        // Beijing → Shanghai one way, as the city picker and the one-way tab leave the form
        record.arrCityName = "Shanghai";
        record.arrCityCode = "SHA";
        record.arrCountry = record.depCountry;
        record.isMixWay = true;
        record.saveSearchRecord(record);
        OrderFillActivity fill;
        // finally puts the arrival and isMixWay back even if orderFill throws, so later tests
        // search the international trip.
        try {
            fill = orderFill(4, 1);
        } finally {
            record = SearchRecord.getSearchRecord();
            record.arrCityName = international.arrCityName;
            record.arrCityCode = international.arrCityCode;
            record.arrCountry = international.arrCountry;
            record.isMixWay = false;
            record.saveSearchRecord(record);
        }
        AppDriver.run(1000);
        BookingResult booking = booking(fill);
        // The domestic fare holds for 30 minutes.
        assertEquals(30, booking.data.avInvalidTime);
        // the fare came in 31 minutes ago
        booking.data.curCalender.add(Calendar.MINUTE, -31);
        fill.findViewById(R.id.llt_add).performClick();
        choose(fill, shadowOf(fill).getNextStartedActivity(), java.util.Collections.singletonList(passenger("LIMA ANA", "E1")));
        fill.etContactName.setText("Ana Lima");
        fill.setPrenum("852");
        fill.etContactPhone.setText("5512345678");
        fill.etContactEmail.setText("ana@example.com");
        // The expiry dialog is read right after the click, without moving the clock.
        fill.findViewById(R.id.btn_submit).performClick();
        AlertDialog expired = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(fill.getString(R.string.order_fill_invalid_time), String.valueOf(shadowOf(expired).getMessage()));
        // Confirming the expiry dialog, once the looper has run, starts the flight list.
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FlightListActivity.class.getName(), shadowOf(fill).getNextStartedActivity().getComponent().getClassName());

        // within its time the domestic order goes in
        booking.data.curCalender.add(Calendar.MINUTE, 31);
        // With the time back inside the 30 minutes, the same form submits and the payment screen
        // starts.
        fill.findViewById(R.id.btn_submit).performClick();
        AppDriver.run(2000);
        assertEquals(PaymentActivity.class.getName(), shadowOf(fill).getNextStartedActivity().getComponent().getClassName());
    }

    /** The passenger list's answer: the passengers chosen there. */
    private static void choose(OrderFillActivity fill, Intent toList, List<Passenger> passengers) {
        // Hands the list back as an ArrayList under passengerlist with RESULT_OK, the way the
        // passenger list answers.
        shadowOf(fill).receiveResult(toList, Activity.RESULT_OK, new Intent().putExtra("passengerlist", new ArrayList<>(passengers)));
    }

    /** The fare that order fill loaded, as its presenter keeps it. */
    private static BookingResult booking(OrderFillActivity fill) throws Exception {
        // The presenter keeps its model in a private field, which is read through reflection.
        Field model = OrderFillPresenter.class.getDeclaredField("model");
        model.setAccessible(true);
        return ((OrderFillModel) model.get(fill.orderFillPresenter)).bookingResult;
    }

    private static void submitShows(OrderFillActivity fill, int message) {
        // Clicks submit and compares the newest dialog's message with the given string resource.
        fill.findViewById(R.id.btn_submit).performClick();
        assertEquals(fill.getString(message), shown());
    }

    /** The message of the dialog on top, which then closes. */
    private static String shown() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // String.valueOf gives "null" when a dialog has no message, so the assert fails instead of
        // throwing.
        String message = String.valueOf(shadowOf(dialog).getMessage());
        dialog.dismiss();
        return message;
    }

    private static Passenger passenger(String name, String number) {
        // A passport holder with fixed birth and expiry dates, marked checked so the form counts
        // them as chosen.
        Passenger passenger = new Passenger();
        passenger.name = name;
        passenger.cardType = "PP";
        passenger.setCardno(number);
        passenger.birthday = "1980-01-01";
        passenger.invalidday = "2040-01-01";
        passenger.isChecked = true;
        return passenger;
    }

    /** The list's add button → the add form, filled as a passport holder with picked dates and countries. */
    private static void addPassenger(PassengerListActivity list, String first, String last, String number) throws Exception {
        // The add button starts the add form; peek keeps its intent for the result.
        list.findViewById(R.id.fab_add).performClick();
        Intent toAdd = shadowOf(list).peekNextStartedActivity();
        PassengerAddActivity add = (PassengerAddActivity) AppDriver.next(list);
        // The card type dialog's first item is taken as the passport type.
        add.findViewById(R.id.llt_card_type).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        add.etFirstName.setText(first);
        add.etLastName.setText(last);
        add.etIdNumber.setText(number);
        add.findViewById(R.id.rb_female).performClick();
        // Each date field opens a picker dialog, and OK accepts its preset date.
        for (int id : new int[]{R.id.llt_birthday, R.id.llt_expiration}) {
            add.findViewById(id).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The nationality and issuing country fields each open the country picker, which takes row
        // 1.
        for (int id : new int[]{R.id.llt_country, R.id.llt_issuce}) {
            add.findViewById(id).performClick();
            Intent toCountry = shadowOf(add).peekNextStartedActivity();
            Activity country = pick(AppDriver.next(add), 1);
            shadowOf(add).receiveResult(toCountry, shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());
        }
        // Done finishes the add form, and its result goes back to the list.
        shadowOf(add).clickMenuItem(R.id.action_done);
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /** A picker's list loaded from the server; the row at the position picked. */
    private static Activity pick(Activity picker, int position) {
        // 1000 ms lets the picker's rows load from the server.
        AppDriver.run(1000);
        android.widget.ListView rows = picker.findViewById(R.id.country_listview);
        shadowOf(rows).performItemClick(position);
        // Picking a row finishes the picker with its result set.
        assertTrue(picker.isFinishing());
        return picker;
    }

    /** The row of the first vendor the list shows with that many seats left, or -1. */
    private static int vendorWith(OtaListActivity ota, int seats) throws Exception {
        // Reads the private model for the vendors of the selected route; the index found is used
        // as the row in bottomLayout.
        Field model = FlightOtaDetailPresenter.class.getDeclaredField("model");
        model.setAccessible(true);
        List<Vendor> vendors = ((FlightOtaDetailModel) model.get(ota.flightPresenter)).selectedRoute().vendors;
        for (int i = 0; i < vendors.size(); i++) {
            // remainTickets is text and must parse as an int.
            if (Integer.parseInt(vendors.get(i).remainTickets) >= seats) {
                return i;
            }
        }
        return -1;
    }

    /** Home → search → list → a flight's vendor with the seats → the log-in dialog → the log-in page → the order form. */
    static OrderFillActivity orderFill(int flight, int seats) throws Exception {
        // Logs out first, so the vendor pick brings up the log-in dialog.
        UserManager.getInstance().logout();
        // as on a first run, a logged-out user is asked to log in
        CacheUtils.remove("need_log_in");
        // Sets touchUrl to a fixed host on the test server's port, under /hy.
        CacheUtils.putString("touchUrl", "http://m.travelsite.example:" + java.net.URI.create(AppDriver.server().url()).getPort() + "/hy");
        FlightListActivity list = FlightListTest.search();
        AppDriver.run(2500);
        OtaListActivity ota;
        int vendor;
        // seats follow the trip and the date: the first flight from that row with a vendor that has them
        do {
            // Scrolling and 300 ms let the row be laid out before clicking it.
            list.mRecyclerView.getRecyclerView().scrollToPosition(flight);
            AppDriver.run(300);
            // flight++ moves on after each click, so a flight with no vendor that has enough seats
            // is passed over for the next row.
            list.mRecyclerView.getRecyclerView().findViewHolderForAdapterPosition(flight++).itemView.performClick();
            ota = (OtaListActivity) AppDriver.next(list);
            AppDriver.run(1000);
            vendor = vendorWith(ota, seats);
        } while (vendor < 0);
        // The found vendor is picked while logged out, so the log-in dialog shows.
        ota.bottomLayout.getChildAt(vendor).findViewById(R.id.llt_content).performClick();
        AppDriver.run(500);
        LoginDialog dialog = (LoginDialog) ota.getFragmentManager().findFragmentByTag("login_dialog");
        dialog.getDialog().findViewById(R.id.btn_log_in).performClick();
        // Each peek keeps the intent queued for AppDriver.next and keeps it to hand the result
        // back.
        Intent toLogin = shadowOf(ota).peekNextStartedActivity();
        Activity login = AppDriver.next(ota);
        assertTrue(login instanceof LoginActivity);
        // LoginActivity starts a further screen that holds the web page.
        Intent toSlot = shadowOf(login).peekNextStartedActivity();
        Activity slot = AppDriver.next(login);
        AppDriver.run(300);
        // The page is the WebView found in that screen's view tree.
        WebView page = webView(slot.getWindow().getDecorView());
        // the page's load, as Android's WebView reports it
        String url = CacheUtils.getString("touchUrl", "") + "/login";
        // Start, full progress and finish are reported in that order, as for a real load of
        // touchUrl plus /login.
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        AppDriver.run(300);
        // The user JSON is the shape user.login expects under data.user.
        JSONObject user = new JSONObject().fluentPut("uname", "ana").fluentPut("uuid", "uuid-ana").fluentPut("userid", "ana");
        bridge(page, "user.login", new JSONObject().fluentPut("data", new JSONObject().fluentPut("user", user)));
        bridge(page, "webview.close", new JSONObject());
        // webview.close finishes the page's screen.
        assertTrue(slot.isFinishing());
        // Results go back one step at a time: the page to LoginActivity, then LoginActivity to the
        // vendor list, which then starts the order form.
        shadowOf(login).receiveResult(toSlot, shadowOf(slot).getResultCode(), shadowOf(slot).getResultIntent());
        assertTrue(login.isFinishing());
        shadowOf(ota).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        AppDriver.run(500);
        return (OrderFillActivity) AppDriver.next(ota);
    }

    /** A page's bridge call, as the bridge script sends it (a prompt with "__bridge__"). */
    private static void bridge(WebView view, String handlerName, JSONObject data) {
        // The callbackId is js plus the handler name, for example jsuser.login.
        String message = new JSONObject().fluentPut("handlerName", handlerName).fluentPut("callbackId", "js" + handlerName)
                .fluentPut("data", data).toJSONString();
        // The chrome client must take the prompt as handled; the result's receiver does nothing.
        assertTrue(shadowOf(view).getWebChromeClient().onJsPrompt(view, view.getUrl(), message, "__bridge__",
                new JsPromptResult(result -> { })));
        // idle runs what the handler posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webView(View view) {
        // Searches the tree depth-first.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        WebView found = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView child = webView(((ViewGroup) view).getChildAt(i));
                // A later child's match replaces an earlier one, so with two WebViews the last one
                // in child order is returned.
                found = child != null ? child : found;
            }
        }
        return found;
    }
}
