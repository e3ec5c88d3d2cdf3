/*
 * Checks the order screens end to end against the shared stub server: orders are placed through
 * the app's own repositories by order(), and the screens are reached from the home drawer. The
 * steps depend on each other in a fixed order. @Before logs out and empties the device's order
 * cache. logIn stores a user the way the log-in page does. order() places the order. myOrders
 * opens the list, and linked accepts the bind prompt a logged-in list raises. phone() hands each
 * test a fresh number, so one test's orders never turn up in another's phone search.
 */
package com.lantalio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.application.FlightApplication;
import com.lantalio.data.bean.Contact;
import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.data.bean.request.FlightOtaDetailParam;
import com.lantalio.data.bean.FlightUniTTSAVParam;
import com.lantalio.data.bean.request.OrderSubmitParam;
import com.lantalio.data.bean.result.BookingResult;
import com.lantalio.data.bean.result.CountryPrenumInfo;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.data.bean.result.FlightOtaDetailResult;
import com.lantalio.data.repository.BookingRepository;
import com.lantalio.data.repository.FlightInfoRepository;
import com.lantalio.hybrid.LoginActivity;
import com.lantalio.presentation.injection.AppComponent;
import com.lantalio.presentation.ui.activity.flight.OrderDetailActivity;
import com.lantalio.presentation.ui.activity.flight.CountryCodeActivity;
import com.lantalio.presentation.ui.activity.flight.OrderListActivity;
import com.lantalio.presentation.ui.activity.flight.OrderSearchActivity;
import com.lantalio.presentation.ui.activity.flight.OrderSearchResultActivity;
import com.lantalio.presentation.ui.activity.flight.PaymentActivity;
import com.lantalio.presentation.ui.widget.recyclerview.PtrRecyclerView;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.LocalOrderCache;
import com.lantalio.utils.LocalOrderConverter;
import com.lantalio.utils.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * My orders, binding guest orders, order detail and finding orders by phone. Orders are made as
 * order fill makes them, through its data layer: the vendors of a flight, the vendor's fare, then
 * f_mergedTtsSubmit with the param that OrderFillPresenter.submitInterOrder builds, and the order
 * cached as its answer asks (LocalOrderConverter).
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Shared across tests and taken from AppDriver; besides serving requests, it records the
     * verification codes it sends, which the search tests read back.
     */
    private static StubServer server;
    /**
     * Counter behind phone(); it is only increased, so numbers are never reused within a run.
     */
    private static int phones = 13800000;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.server();
    }

    /**
     * Runs before every test, so no test sees a login or guest orders left by an earlier one.
     */
    @Before
    public void loggedOutWithNoGuestOrders() {
        com.lantalio.atomenv.UserManager.getInstance().logout();
        // An empty map clears every cached guest order; the logged-out tests then show only what
        // they made.
        LocalOrderCache.saveLocalOrderMap(new java.util.LinkedHashMap<>());
    }

    @Test
    public void myOrdersListsTheUsersOrdersAndOpensTheirDetail() throws Exception {
        logIn("mia");
        // Placed while mia is logged in; the order number is kept to find it on the detail page.
        String no = order("Mia Chen", "86", phone());
        Activity list = linked(myOrders());
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).containsAll(List.of("Hong Kong", "Tokyo", "Awaiting payment")));
        PtrRecyclerView rows = list.findViewById(R.id.lv_order_list);
        assertFalse("no spinner once the list has come", rows.isRefreshing());
        // The first argument starts a pull refresh; the spinner must show now and be gone once the
        // reloaded answer arrives within the run that follows.
        rows.autoRefresh(true, false);
        assertTrue("a pull shows the spinner", rows.isRefreshing());
        AppDriver.run(1500);
        assertFalse(rows.isRefreshing());
        Activity detail = openRow(list, 0);
        AppDriver.run(1500);
        List<String> shown = AppDriver.texts(detail);
        // The order number is matched against the joined text of all views, so it passes even if
        // the number sits inside a longer label.
        assertTrue(shown.toString(), shown.contains("Awaiting payment") && shown.toString().contains(no) && shown.contains("Mia Chen"));
    }

    @Test
    public void aGuestOrderIsListedLoggedOutAndBoundToTheUserAfterLogIn() throws Exception {
        String phone = phone();
        // Made while logged out, so the answer's saveLocal flag is set and order() stores the
        // order in the device cache, which the next assert checks.
        String no = order("Leo Wang", "86", phone);
        assertNotNull("a guest order is cached", LocalOrderCache.getLocalOrder(no));
        // a first run's guide sets is_bind (GuideBindRunnable)
        CacheUtils.putBoolean("is_bind", true);
        Activity list = myOrders();
        List<String> shown = AppDriver.texts(list);
        // A logged-out list shows the cached guest order together with the tip asking the user to
        // log in and sync.
        assertTrue(shown.toString(), shown.contains(list.getString(R.string.sync_order_tip)) && shown.contains("Tokyo"));
        list.findViewById(R.id.tv_login).performClick();
        Intent login = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login must be in place before the result is delivered, since the list reacts to
        // RESULT_OK by reading the current user.
        logIn("leo");
        shadowOf(list).receiveResult(login, Activity.RESULT_OK, null);
        AppDriver.run(300);
        // The dialog offers to bind the cached guest orders to the user who just logged in;
        // accepting sends them to the server.
        AlertDialog bind = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(bind.isShowing());
        bind.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(1500);
        assertEquals("the bound order leaves the device's cache", null, LocalOrderCache.getLocalOrder(no));
        shown = AppDriver.texts(list);
        // After binding, the order is listed from the server and the logged-out sync tip is gone.
        assertTrue(shown.toString(), shown.contains("Tokyo") && !shown.contains(list.getString(R.string.sync_order_tip)));
    }

    @Test
    public void orderSearchFindsTheGuestsOrdersByPhoneAndCodeAndRefusesAWrongCode() throws Exception {
        String phone = phone();
        String no = order("Ana Li", "86", phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSearchActivity.class);
        Activity search = AppDriver.start(intent);
        search.findViewById(R.id.tv_country_code).performClick();
        Activity codes = AppDriver.next(search);
        assertTrue(codes instanceof CountryCodeActivity);
        AppDriver.run(1500);
        ListView rows = codes.findViewById(R.id.country_listview);
        // Picks the first row whose item is a CountryPrenumInfo with prenum "86"; if no such row
        // exists, nothing is clicked and the isFinishing check fails.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemAtPosition(i) instanceof CountryPrenumInfo && "86".equals(((CountryPrenumInfo) rows.getItemAtPosition(i)).prenum)) {
                shadowOf(rows).performItemClick(i);
                break;
            }
        }
        assertTrue(codes.isFinishing());
        // Robolectric does not hand a finished activity's result back, so the picker's result code
        // and intent are passed to the search screen by hand.
        shadowOf(search).receiveResult(codes.getIntent(), shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        ((EditText) search.findViewById(R.id.edt_mobile)).setText(phone);
        search.findViewById(R.id.tv_get_code).performClick();
        AppDriver.run(1000);
        // The stub server keeps the last code it sent for this prefix and number; a null means no
        // code request reached it.
        String code = server.sentCode("86", phone);
        assertNotNull(code);
        assertFalse("counting down", search.findViewById(R.id.tv_get_code).isEnabled());
        dismissDialogs();

        ((EditText) search.findViewById(R.id.edt_verification_code)).setText(code.equals("000000") ? "111111" : "000000");
        search.findViewById(R.id.btn_query).performClick();
        AppDriver.run(1000);
        assertEquals("The verification code is wrong.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A refused code opens no result screen.
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.edt_verification_code)).setText(code);
        search.findViewById(R.id.btn_query).performClick();
        AppDriver.run(1000);
        Activity found = AppDriver.next(search);
        assertTrue(found instanceof OrderSearchResultActivity);
        AppDriver.run(1000);
        List<String> shown = AppDriver.texts(found);
        assertTrue(shown.toString(), shown.contains("Tokyo") && shown.contains("Awaiting payment"));
    }

    @Test
    public void orderListTellsWhenThereAreNoOrdersAndAnEndedSessionLogsOut() throws Exception {
        // A fresh user with no orders on the server, so the list shows its empty-net text.
        logIn("nobody");
        Activity list = myOrders();
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains(list.getString(R.string.no_net_order)));
        list.finish();

        // a session the server no longer knows (no user name) is answered with 600
        com.lantalio.atomenv.UserManager.getInstance().saveUserResult(new JSONObject().fluentPut("data", new JSONObject()
                .fluentPut("user", new JSONObject().fluentPut("uuid", "uuid-gone"))).toJSONString());
        // Opening the list again sends the request with the nameless session.
        list = myOrders();
        assertFalse(UserManager.isLoggedIn());
        assertEquals("Please log in to see your orders.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Once logged out, the list falls back to device orders; @Before emptied those, so the
        // no-local-order text shows.
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains(list.getString(R.string.no_local_order)));
    }

    @Test
    public void orderDetailShowsChangeAndRefundTipsPaysAndGoesBackToTheList() throws Exception {
        logIn("max");
        order("Max Bauer", "86", phone());
        Activity list = linked(myOrders());
        Activity detail = openRow(list, 0);
        AppDriver.run(1500);
        // Change and refund only show tip dialogs here; each assert reads the latest alert dialog,
        // so each one checks the tip just opened.
        detail.findViewById(R.id.btn_apply_change).performClick();
        assertEquals(detail.getString(R.string.change_tip), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        detail.findViewById(R.id.btn_apply_refund).performClick();
        assertEquals(detail.getString(R.string.refund_tip), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Clears the tip dialogs before paying.
        dismissDialogs();
        detail.findViewById(R.id.btn_pay).performClick();
        AppDriver.run(500);
        // Paying starts PaymentActivity; only the started intent is checked, and the activity is
        // not run.
        assertEquals(PaymentActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Going back from detail finishes it with RESULT_OK for the list to act on.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void orderSearchRefusesABadPhoneAndTellsWhenNoOrderIsFound() throws Exception {
        Activity search = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), OrderSearchActivity.class));
        ((EditText) search.findViewById(R.id.edt_mobile)).setText("23456");
        search.findViewById(R.id.tv_get_code).performClick();
        assertEquals(search.getString(R.string.phone_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        dismissDialogs();
        // A fresh number with no orders placed, so the search below finds none.
        String phone = phone();
        ((EditText) search.findViewById(R.id.edt_mobile)).setText(phone);
        search.findViewById(R.id.tv_get_code).performClick();
        AppDriver.run(1000);
        dismissDialogs();
        ((EditText) search.findViewById(R.id.edt_verification_code)).setText(server.sentCode("86", phone));
        search.findViewById(R.id.btn_query).performClick();
        AppDriver.run(1000);
        Activity found = AppDriver.next(search);
        assertTrue(found instanceof OrderSearchResultActivity);
        assertTrue(AppDriver.texts(found).toString(), AppDriver.texts(found).contains(found.getString(R.string.no_search_net_order)));
    }

    private static void dismissDialogs() {
        // Dismisses every dialog Robolectric recorded as shown, so none of them is still open when
        // the test goes on.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
    }

    /** Logs in as the hybrid log-in page's user.login does. */
    private static void logIn(String name) {
        // Shaped as saveUserResult reads it, under data.user; the uuid is the name with a "uuid-"
        // prefix, and no phone is given.
        JSONObject user = new JSONObject().fluentPut("uname", name).fluentPut("uuid", "uuid-" + name).fluentPut("userid", name);
        com.lantalio.atomenv.UserManager.getInstance().saveUserResult(new JSONObject()
                .fluentPut("data", new JSONObject().fluentPut("user", user)).toJSONString());
        assertTrue(UserManager.isLoggedIn());
    }

    /**
     * Yields eleven digits: "1", the counter, then "00". The first call makes the counter
     * 13800001, giving "11380000100".
     */
    private static String phone() {
        return "1" + (++phones) + "00";
    }

    /** Home (through the splash) → the drawer's orders item. */
    private static Activity myOrders() throws Exception {
        Activity home = AppDriver.home();
        // Position 1 of the drawer menu; the run lets the click start the list before
        // AppDriver.next picks it up.
        shadowOf((ListView) home.findViewById(R.id.lv_menu)).performItemClick(1);
        AppDriver.run(500);
        Activity list = AppDriver.next(home);
        assertTrue(list instanceof OrderListActivity);
        AppDriver.run(1500);
        return list;
    }

    /** A logged-in user's orders made on this device: the list asks first to link them, and they are linked. */
    private static Activity linked(Activity list) {
        // Relies on the bind prompt being the latest alert dialog after myOrders.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.bind_order_tip), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(1500);
        return list;
    }

    private static Activity openRow(Activity list, int row) throws Exception {
        RecyclerView rows = ((PtrRecyclerView) list.findViewById(R.id.lv_order_list)).getRecyclerView();
        // Robolectric lays nothing out by itself, so the RecyclerView is measured and laid out;
        // without this, findViewHolderForAdapterPosition finds no holder for the row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Activity detail = AppDriver.next(list);
        assertTrue(detail instanceof OrderDetailActivity);
        return detail;
    }

    /** An order of a flight in 20 days, made as order fill makes it, and cached on the device as its answer asks. */
    private static String order(String contact, String prenum, String phone) {
        // Requests go through the app's own component, so they use the same context and JSON
        // processor as the screens.
        AppComponent app = ((FlightApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        FlightOtaDetailParam ota = new FlightOtaDetailParam();
        ota.dep = "HKG";
        ota.arr = "TYO";
        ota.goDate = LocalDate.now().plusDays(20).toString();
        // For a departure date D, the key is "HKG-TYO-" + D as yyyyMMdd + "-0"; goDate is the same
        // date in ISO yyyy-MM-dd form.
        ota.flightKey = "HKG-TYO-" + LocalDate.now().plusDays(20).format(DateTimeFormatter.BASIC_ISO_DATE) + "-0";
        FlightOtaDetailResult vendors = answer(new FlightInfoRepository(app.context(), app.jsonProcessor()).fetchOtaDetail(ota));
        // as FlightOtaDetailPresenter builds the booking param of the first route's first vendor
        FlightUniTTSAVParam av = new FlightUniTTSAVParam();
        av.imgsize = "1080,1920";
        // Every booking field comes from the first route and its first vendor in the answer.
        av.finfos = vendors.data.routes.get(0).finfos;
        av.vendor = vendors.data.routes.get(0).vendors.get(0);
        av.isInter = vendors.data.routes.get(0).isInter;
        av.ttsSource = vendors.data.routes.get(0).flightType;
        BookingRepository booking = new BookingRepository(app.context(), app.jsonProcessor());
        BookingResult fare = answer(booking.fetchBooking(av));
        // as OrderFillPresenter.submitInterOrder builds the order
        OrderSubmitParam param = new OrderSubmitParam();
        // The user fields are read from the current login; in the guest tests no one is logged in
        // when this runs.
        param.uuid = UserManager.getInstance().getUserUuid();
        param.uname = UserManager.getInstance().getUserName();
        param.userid = UserManager.getInstance().getUserId();
        param.imgsize = av.imgsize;
        param.flightInfo = fare.data.flightInfos;
        // These fare fields are copied unchanged from the booking answer into the order.
        param.extparams = fare.data.extparams;
        param.ttsSource = fare.data.ttsSource;
        param.verifySerial = fare.data.verifySerial;
        param.flightType = fare.data.flightType;
        param.ignoreParam = fare.data.ignoreParam;
        param.ticketType = fare.data.ticketType;
        param.oneBillType = fare.data.oneBillType;
        param.vendor = fare.data.vendorInfo;
        Passenger passenger = new Passenger();
        passenger.name = "CHEN/MIA";
        passenger.cardType = "PP";
        passenger.setCardno("E12345678");
        passenger.birthday = "1990-01-01";
        // A mutable copy of the one-passenger list is stored in the order param.
        param.passengers = new ArrayList<>(List.of(passenger));
        param.isSelFromContactList = true;
        param.contact = new Contact(contact, prenum, phone, "mia@example.com");
        FlightOrderDetailResult made = answer(booking.submitOrder(param));
        // A bstatus code of 0 marks a placed order; any other code fails the test here.
        assertEquals(0, made.bstatus.code);
        if (made.data.submitData.saveLocal) {
            // Only orders whose answer sets saveLocal are cached, which is how guest orders reach
            // LocalOrderCache.
            LocalOrderConverter.buildLocalOrder(made);
        }
        // The first order entry's main number is returned; tests use it to find the order in the
        // cache or on screen.
        return made.data.orderDetailData.orderInfo.orderNo.get(0).mainNo;
    }

    /**
     * Subscribes and collects what the request emits, then runs the app in steps of
     * AppDriver.run(100), up to 50 rounds, stopping once something arrives. It returns the first
     * item and fails with "no answer" if nothing came; any later items are ignored.
     */
    private static <T> T answer(rx.Observable<T> request) {
        List<T> box = new ArrayList<>();
        request.subscribe(box::add);
        for (int i = 0; i < 50 && box.isEmpty(); i++) {
            AppDriver.run(100);
        }
        assertFalse("no answer", box.isEmpty());
        return box.get(0);
    }
}
