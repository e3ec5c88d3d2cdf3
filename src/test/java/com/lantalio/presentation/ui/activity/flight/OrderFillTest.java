package com.lantalio.presentation.ui.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.app.AppDriver;
import com.lantalio.hybrid.LoginActivity;
import com.lantalio.presentation.ui.widget.dialog.fullscreen.LoginDialog;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Booking: from a vendor picked while logged out, through log in, to the order form and its submit. */
@RunWith(RobolectricTestRunner.class)
public class OrderFillTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void loggedInBookingWithTwoPassengersAndAPickedPhoneCodeCreatesAnOrderAndOpensPayment() throws Exception {
        OrderFillActivity fill = orderFill();
        AppDriver.run(1000);
        assertTrue(UserManager.isLoggedIn());
        System.out.println(AppDriver.texts(fill));

        fill.findViewById(R.id.llt_add).performClick();
        Intent toList = shadowOf(fill).peekNextStartedActivity();
        PassengerListActivity list = (PassengerListActivity) AppDriver.next(fill);
        addPassenger(list, "ANA", "LIMA", "E1234567");
        addPassenger(list, "BO", "CHEN", "E7654321");
        list.findViewById(R.id.btn_done).performClick();
        shadowOf(fill).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        System.out.println(AppDriver.texts(fill));

        fill.tvContactPrenum.performClick();
        Intent toCode = shadowOf(fill).peekNextStartedActivity();
        Activity codes = pick(AppDriver.next(fill), 1);
        shadowOf(fill).receiveResult(toCode, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        fill.etContactName.setText("Ana Lima");
        fill.etContactPhone.setText("5512345678");
        fill.etContactEmail.setText("ana@example.com");
        System.out.println(AppDriver.texts(fill));
        fill.findViewById(R.id.btn_submit).performClick();
        AppDriver.run(2000);
        Intent payment = shadowOf(fill).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
    }

    /** The list's add button → the add form, filled as a passport holder with picked dates and countries. */
    private static void addPassenger(PassengerListActivity list, String first, String last, String number) throws Exception {
        list.findViewById(R.id.fab_add).performClick();
        Intent toAdd = shadowOf(list).peekNextStartedActivity();
        PassengerAddActivity add = (PassengerAddActivity) AppDriver.next(list);
        add.findViewById(R.id.llt_card_type).performClick();
        shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOnItem(0);
        add.etFirstName.setText(first);
        add.etLastName.setText(last);
        add.etIdNumber.setText(number);
        add.findViewById(R.id.rb_female).performClick();
        for (int id : new int[]{R.id.llt_birthday, R.id.llt_expiration}) {
            add.findViewById(id).performClick();
            ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        for (int id : new int[]{R.id.llt_country, R.id.llt_issuce}) {
            add.findViewById(id).performClick();
            Intent toCountry = shadowOf(add).peekNextStartedActivity();
            Activity country = pick(AppDriver.next(add), 1);
            shadowOf(add).receiveResult(toCountry, shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());
        }
        System.out.println(AppDriver.texts(add));
        shadowOf(add).clickMenuItem(R.id.action_done);
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /** A picker's list loaded from the server; the row at the position picked. */
    private static Activity pick(Activity picker, int position) {
        AppDriver.run(1000);
        android.widget.ListView rows = picker.findViewById(R.id.country_listview);
        System.out.println(AppDriver.texts(picker));
        shadowOf(rows).performItemClick(position);
        assertTrue(picker.isFinishing());
        return picker;
    }

    /** Home → search → list → a vendor → the log-in dialog → the log-in page → the order form. */
    static OrderFillActivity orderFill() throws Exception {
        UserManager.getInstance().logout();
        CacheUtils.putString("touchUrl", "http://m.travelsite.example:" + java.net.URI.create(AppDriver.server().url()).getPort() + "/hy");
        FlightListActivity list = FlightListTest.search();
        AppDriver.run(2500);
        list.mRecyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        OtaListActivity ota = (OtaListActivity) AppDriver.next(list);
        AppDriver.run(1000);
        ota.bottomLayout.getChildAt(0).findViewById(R.id.llt_content).performClick();
        AppDriver.run(500);
        LoginDialog dialog = (LoginDialog) ota.getFragmentManager().findFragmentByTag("login_dialog");
        dialog.getDialog().findViewById(R.id.btn_log_in).performClick();
        Intent toLogin = shadowOf(ota).peekNextStartedActivity();
        Activity login = AppDriver.next(ota);
        assertTrue(login instanceof LoginActivity);
        Intent toSlot = shadowOf(login).peekNextStartedActivity();
        Activity slot = AppDriver.next(login);
        AppDriver.run(300);
        WebView page = webView(slot.getWindow().getDecorView());
        // the page's load, as Android's WebView reports it
        String url = CacheUtils.getString("touchUrl", "") + "/login";
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        AppDriver.run(300);
        JSONObject user = new JSONObject().fluentPut("uname", "ana").fluentPut("uuid", "uuid-ana").fluentPut("userid", "ana");
        bridge(page, "user.login", new JSONObject().fluentPut("data", new JSONObject().fluentPut("user", user)));
        bridge(page, "webview.close", new JSONObject());
        assertTrue(slot.isFinishing());
        shadowOf(login).receiveResult(toSlot, shadowOf(slot).getResultCode(), shadowOf(slot).getResultIntent());
        assertTrue(login.isFinishing());
        shadowOf(ota).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        AppDriver.run(500);
        return (OrderFillActivity) AppDriver.next(ota);
    }

    /** A page's bridge call, as the bridge script sends it (a prompt with "__bridge__"). */
    private static void bridge(WebView view, String handlerName, JSONObject data) {
        String message = new JSONObject().fluentPut("handlerName", handlerName).fluentPut("callbackId", "js" + handlerName)
                .fluentPut("data", data).toJSONString();
        assertTrue(shadowOf(view).getWebChromeClient().onJsPrompt(view, view.getUrl(), message, "__bridge__",
                new JsPromptResult(result -> { })));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        WebView found = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView child = webView(((ViewGroup) view).getChildAt(i));
                found = child != null ? child : found;
            }
        }
        return found;
    }
}
