/*
 * Runs the payment flow under Robolectric. payment() builds an order from a flight search through
 * order fill. cashier() opens the payment SDK's CashierActivity from the pay screen, and
 * payByCard, payByWeb and payWith pay through it against a stub server's cashier. The shared stub
 * server comes from AppDriver.server(). The test for a paid order starts its own StubServer, whose
 * cashier accepts every charge, and points ServiceConfig at it through payment(server), so the
 * order is made there. It stops that server at the end. Pay-screen outcomes are also tested by
 * handing the screen made-up cashier results. Two find helpers walk the view tree, one by exact
 * text and one by type.
 */
package com.lantalio.presentation.ui.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.lantalio.app.AppDriver;
import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailData;
import com.lantalio.data.net.ServiceConfig;
import com.lantalio.presentation.ui.widget.dialog.fullscreen.LoginDialog;
import com.lantalio.qua.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import qunar.sdk.pay.activity.CashierActivity;
import qunar.sdk.pay.activity.WebPayActivity;
import qunar.sdk.pay.data.request.CashierInfoParam;
import qunar.sdk.pay.data.response.PayInfo$PayTypeInfo;
import qunar.sdk.pay.utils.QCashier;
import qunar.sdk.pay.view.customview.NeedPayView;
import stubserver.Cashier;
import stubserver.StubServer;

/** Paying for an order: the pay screen, the payment SDK's cashier against the stub's cashier, and the result. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void cardPaymentGoesThroughCardNumberSmsCodeAndPayAndEndsUnpaid() throws Exception {
        PaymentActivity payment = payment();
        // The total is read from the order detail that order fill passed in, so the assertions
        // follow whatever fare the server gave.
        String total = ((FlightOrderDetailResult$FlightOrderDetailData) payment.getIntent().getSerializableExtra("info_from_order_fill"))
                .orderDetailData.orderInfo.totalPrice;
        List<String> shown = AppDriver.texts(payment);
        // The contact phone appears with the prefix set in payment(): prefix "86" and number
        // "13800138000" give "+86 13800138000".
        assertTrue(shown.toString(), shown.containsAll(List.of("ZHANG/SAN", "Zhang San", "+86 13800138000", total)));
        CashierActivity cashier = cashier(payment);
        // The cashier's title is the same total with a "¥" sign in front.
        assertEquals("¥" + total, ((TextView) cashier.findViewById(qunar.sdk.pay.R.id.qmp_sdk_show_title)).getText().toString());
        List<Integer> types = new ArrayList<>();
        // The pay types the SDK's pay manager kept must be exactly these three type ids, in this
        // order.
        for (PayInfo$PayTypeInfo type : QCashier.getCashier().getPayManager().getPayTypeList()) {
            types.add(type.type);
        }
        assertEquals("WeChat is dropped where it can't be used", List.of(1, 5, 9), types);

        // The shared server's cashier does not take the charge, so the card flow ends on a "not
        // paid" message rather than a finished cashier.
        String message = payByCard(cashier, AppDriver.server());
        assertTrue(message, message.contains("not paid"));
    }

    @Test
    public void cardFormRefusesWrongNumbersPhonesAndCodes() throws Exception {
        CashierActivity cashier = cashier(payment());
        // A number cut short after eight digits is refused at once, with the SDK's own message.
        type(cashier, qunar.sdk.pay.R.id.qmp_sdk_cardnoet, "4111 1111");
        cashier.findViewById(qunar.sdk.pay.R.id.qmp_sdk_payactionbtn).performClick();
        assertEquals(cashier.getString(qunar.sdk.pay.R.string.qmp_sdk_enter_right_bankcard), message());
        // A full-length number one digit off the one cardForm uses gets past that check. It is
        // refused only after the run, with the server's message, and no card form appears.
        type(cashier, qunar.sdk.pay.R.id.qmp_sdk_cardnoet, "4111 1111 1111 1112");
        cashier.findViewById(qunar.sdk.pay.R.id.qmp_sdk_payactionbtn).performClick();
        AppDriver.run(1000);
        assertEquals("The card number is not recognized.", message());
        assertEquals(null, find(cashier.getWindow().getDecorView(), NeedPayView.class));

        NeedPayView form = cardForm(cashier);
        form.getPhone().getEditContent().setText("12345");
        form.getVerifyCode().getBtnOperater().performClick();
        assertEquals(cashier.getString(qunar.sdk.pay.R.string.qmp_sdk_phone_num_wrong), message());
        form.getPhone().getEditContent().setText("13800138000");
        form.getVerifyCode().getBtnOperater().performClick();
        AppDriver.run(1000);
        // After a code is sent, the button stays disabled while its timer runs.
        assertFalse("the timer holds the button", form.getVerifyCode().getBtnOperater().isEnabled());
        String code = AppDriver.server().sentPayCode("13800138000");
        // The typed code is the sent one plus one, wrapped to six digits, so it never matches:
        // "123456" gives "123457", and "999999" gives 1000000 % 1000000, printed as "000000".
        form.getVerifyCode().getEditContent().setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        cashier.findViewById(qunar.sdk.pay.R.id.qmp_sdk_payactionbtn).performClick();
        AppDriver.run(1000);
        assertEquals("The verification code is wrong.", message());
        // A refused code leaves the cashier open for another try.
        assertFalse(cashier.isFinishing());
    }

    private static String message() {
        // This is the message of the most recent AlertDialog; each check reads it right after the
        // click that should raise it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void pluginPayTypeEndsUnpaid() throws Exception {
        CashierActivity cashier = cashier(payment());
        payWith(cashier, "Alipay");
        AppDriver.run(1500);
        // The result is read from the texts of the latest dialog's views, since that dialog is not
        // read through getMessage.
        String message = AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(message, message.contains(cashier.getString(qunar.sdk.pay.R.string.qmp_sdk_pay_fail_tip)));
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void webPaymentIsCheckedWithTheCashierAndEndsUnpaid() throws Exception {
        CashierActivity cashier = cashier(payment());
        payByWeb(cashier);
        String message = AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(message, message.contains("not paid"));
    }

    /** PayPal's page from the cashier, then its "complete", after which the cashier asks whether the order is paid. */
    private static void payByWeb(CashierActivity cashier) throws Exception {
        payWith(cashier, "PayPal");
        AppDriver.run(1000);
        // The intent is peeked so AppDriver.next can still start the page; it is kept to return
        // the page's result to the cashier.
        Intent toPage = shadowOf(cashier).peekNextStartedActivityForResult().intent;
        Activity page = AppDriver.next(cashier);
        assertTrue(page instanceof WebPayActivity);
        // The web view must have loaded a URL containing "/hy/paypal".
        assertTrue(shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl().contains("/hy/paypal"));
        page.findViewById(qunar.sdk.pay.R.id.qmp_sdk_completepay).performClick();
        // Only the page's result code is returned, with no data; the cashier then asks the server
        // whether the order was paid.
        shadowOf(cashier).receiveResult(toPage, shadowOf(page).getResultCode(), null);
        AppDriver.run(1000);
    }

    @Test
    public void paidOrderReachesTheSuccessResultAndOrderDetail() throws Exception {
        // A card issuer that accepts the charge: the test's own cashier in place of the stand-in's.
        StubServer paying = StubServer.start(0, new Cashier() {
            @Override
            protected boolean charge(JSONObject order, JSONObject req) {
                return true;
            }
        });
        try {
            // made while logged in, as the hybrid log-in page's user.login leaves the user
            com.lantalio.atomenv.UserManager.getInstance().saveUserResult(new JSONObject().fluentPut("data", new JSONObject().fluentPut("user",
                    new JSONObject().fluentPut("uname", "zs").fluentPut("uuid", "uuid-zs").fluentPut("userid", "zs"))).toJSONString());
            // payment(paying) points ServiceConfig at this server, so the order and its cashier
            // both live there.
            PaymentActivity payment = payment(paying);
            CashierActivity cashier = cashier(payment);
            payByCard(cashier, paying);
            // A charge that succeeds makes the cashier finish itself.
            assertTrue(cashier.isFinishing());
            String orderNo = ((FlightOrderDetailResult$FlightOrderDetailData) payment.getIntent().getSerializableExtra("info_from_order_fill"))
                    .orderDetailData.orderInfo.orderNo.get(0).mainNo;
            // The cashier's own intent stands for the request, and its result data goes to the pay
            // screen, which then opens the result screen.
            shadowOf(payment).receiveResult(cashier.getIntent(), Activity.RESULT_OK, shadowOf(cashier).getResultIntent());
            Activity result = AppDriver.next(payment);
            assertTrue(result instanceof PayResultActivity);
            List<String> shown = AppDriver.texts(result);
            // The result screen shows the success string and the order's main number.
            assertTrue(shown.toString(), shown.containsAll(List.of(result.getString(R.string.payment_successfull), orderNo)));
            result.findViewById(R.id.btn_bottom).performClick();
            Activity detail = AppDriver.next(result);
            assertTrue(detail instanceof OrderDetailActivity);
            AppDriver.run(1500);
            assertTrue(AppDriver.texts(detail).contains("Paid"));

            // a web payment's check is answered by the same cashier, so it is paid too
            CashierActivity web = cashier(payment(paying));
            payByWeb(web);
            assertTrue(web.isFinishing());
        } finally {
            // Cleanup runs even when an assertion fails: log out, stop this test's server and call
            // AppDriver.server() again for the tests that follow.
            com.lantalio.utils.UserManager.getInstance().logout();
            paying.stop();
            AppDriver.server();
        }
    }

    @Test
    public void payScreenAnswersTheCashiersResultsAndAsksBeforeLeaving() throws Exception {
        PaymentActivity payment = payment();
        // Empties the queue of started activities, so the next getNextStartedActivity is the
        // cashier that "pay" opens.
        while (shadowOf(payment).getNextStartedActivity() != null) {
            // the screens started before this one
        }
        payment.findViewById(R.id.btn_pay).performClick();
        Intent toCashier = shadowOf(payment).getNextStartedActivity();
        // A made-up cashier result with qunar_pay_action 6 is shown as the app's server-error
        // message.
        shadowOf(payment).receiveResult(toCashier, Activity.RESULT_OK, new Intent().putExtra("qunar_pay_action", 6));
        assertEquals(payment.getString(R.string.net_server_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A new fare: "pay with the new price" opens the cashier again, and a success then reports that price.
        JSONObject change = new JSONObject().fluentPut("changeCode", 7).fluentPut("userTip", "The fare is now 2900.").fluentPut("newPrice", "2900")
                .fluentPut("flightSDKPayInfo", new JSONObject().fluentPut("sdkCashierUrl", AppDriver.server().url()).fluentPut("payToken", "PT-new"));
        // Action 7 carries a fare change as JSON text. Its userTip becomes the dialog message, and
        // its payToken and cashier URL are used for the next cashier.
        shadowOf(payment).receiveResult(toCashier, Activity.RESULT_OK, new Intent().putExtra("qunar_pay_action", 7).putExtra("changeInfo", change.toJSONString()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The fare is now 2900.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.run(100);
        Intent again = shadowOf(payment).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("PT-new", ((CashierInfoParam) again.getSerializableExtra("CashierInfoParam")).payToken);
        // Action 1 on the reopened cashier starts the result screen, which reports the new price
        // "2900", not the original total.
        shadowOf(payment).receiveResult(again, Activity.RESULT_OK, new Intent().putExtra("qunar_pay_action", 1));
        Intent result = shadowOf(payment).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2900", result.getStringExtra("result_pay_price"));

        // Leaving a pay screen opened from order fill asks first.
        payment = payment();
        payment.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button keeps the pay screen open; only the positive one finishes it and
        // goes to the flight list.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.run(100);
        assertFalse(payment.isFinishing());
        payment.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.run(100);
        assertTrue(payment.isFinishing());
        assertEquals(FlightListActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
    }

    /** The cashier's pay types, the one named, then its pay button. */
    private static void payWith(CashierActivity cashier, String type) {
        // The current pay type opens the list of types; the row named is picked, and then the pay
        // button is pressed.
        cashier.findViewById(qunar.sdk.pay.R.id.qmp_sdk_paydeslayout).performClick();
        AppDriver.run(500);
        row(cashier, type).performClick();
        AppDriver.run(500);
        cashier.findViewById(qunar.sdk.pay.R.id.qmp_sdk_payactionbtn).performClick();
    }

    private static View row(Activity activity, String menu) {
        // The label must match exactly. The label itself has no click listener, so the walk goes
        // up to the first parent that has one, and that parent is clicked.
        View view = find(activity.getWindow().getDecorView(), menu);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // Depth-first and in child order, so the first exact match wins; null when no TextView
        // holds that text.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the app's start through order fill to the pay screen of an order for the first vendor of the first flight. */
    static PaymentActivity payment() throws Exception {
        return payment(AppDriver.server());
    }

    /** The same, with the order made on the given server. */
    static PaymentActivity payment(StubServer server) throws Exception {
        FlightListActivity list = FlightListTest.search();
        AppDriver.run(2500);
        // The first flight in the results, then the first vendor row on its fare screen.
        list.mRecyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        OtaListActivity ota = (OtaListActivity) AppDriver.next(list);
        AppDriver.run(1000);
        ota.bottomLayout.getChildAt(0).findViewById(R.id.llt_content).performClick();
        AppDriver.run(500);
        LoginDialog login = (LoginDialog) ota.getFragmentManager().findFragmentByTag("login_dialog");
        if (login != null) { // asked once; a skip holds for the rest of the run
            login.getDialog().findViewById(R.id.tv_skip).performClick();
        }
        // the order is made on the given server, from the fare that order fill loads there
        ServiceConfig.setServiceUrl(server.url());
        OrderFillActivity fill = (OrderFillActivity) AppDriver.next(ota);
        AppDriver.run(1000);
        fill.findViewById(R.id.llt_add).performClick();
        Passenger passenger = new Passenger();
        passenger.name = "ZHANG/SAN";
        passenger.cardType = "PP";
        passenger.setCardno("E12345678");
        passenger.birthday = "1980-01-01";
        passenger.invalidday = "2040-01-01";
        passenger.isChecked = true;
        // The passenger is handed back as the result of the list that "add" started, instead of
        // being picked on that screen; it is marked checked, with card type "PP".
        shadowOf(fill).receiveResult(shadowOf(fill).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("passengerlist", new ArrayList<>(List.of(passenger))));
        fill.etContactName.setText("Zhang San");
        // The prefix is set straight on order fill, without its picker.
        fill.setPrenum("86");
        fill.etContactPhone.setText("13800138000");
        fill.etContactEmail.setText("zs@example.com");
        fill.findViewById(R.id.btn_submit).performClick();
        // Submitting creates the order, and the next started activity must be the pay screen.
        AppDriver.run(2000);
        return (PaymentActivity) AppDriver.next(fill);
    }

    /** "Pay now" on the pay screen, then the cashier that it opens, with its pay types loaded. */
    static CashierActivity cashier(PaymentActivity payment) throws Exception {
        payment.findViewById(R.id.btn_pay).performClick();
        CashierActivity cashier = (CashierActivity) AppDriver.next(payment);
        // The run lets the cashier load its pay types before anything is clicked.
        AppDriver.run(1000);
        return cashier;
    }

    /** Card number, then the card's fields and the SMS code sent to the phone, then pay; the message that ends it. */
    static String payByCard(CashierActivity cashier, StubServer server) throws Exception {
        NeedPayView form = cardForm(cashier);
        form.getPhone().getEditContent().setText("13800138000");
        form.getVerifyCode().getBtnOperater().performClick();
        AppDriver.run(1000);
        // The code typed is the one the server records as sent to that phone, so it always
        // matches.
        form.getVerifyCode().getEditContent().setText(server.sentPayCode("13800138000"));
        View pay = cashier.findViewById(qunar.sdk.pay.R.id.qmp_sdk_payactionbtn);
        // The pay button is enabled only once every card field and the code are filled; a disabled
        // button would make the click do nothing.
        assertTrue("every field filled", pay.isEnabled());
        pay.performClick();
        AppDriver.run(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is the list of all texts in the latest dialog, joined by List.toString, so
        // callers check it with contains.
        return AppDriver.texts(dialog.getWindow().getDecorView()).toString();
    }

    /** A Visa card's number, then its form with the holder, expiry and CVV2 filled in. */
    private static NeedPayView cardForm(CashierActivity cashier) {
        type(cashier, qunar.sdk.pay.R.id.qmp_sdk_cardnoet, "4111 1111 1111 1111");
        // The first pay click with only a number checks the card; the card's form then appears in
        // the view tree.
        cashier.findViewById(qunar.sdk.pay.R.id.qmp_sdk_payactionbtn).performClick();
        AppDriver.run(1000);
        NeedPayView form = find(cashier.getWindow().getDecorView(), NeedPayView.class);
        assertNotNull("the card's form", form);
        form.getCardholderName().getEditContent().setText("ZHANG SAN");
        form.getValidDate().getEditContent().setText("12/39");
        form.getCvv2().getEditContent().setText("123");
        return form;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static <T> T find(View view, Class<T> type) {
        // Same depth-first walk as the text search, returning the first view of the given type, or
        // null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
