package com.lantalio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.HyWebBaseActivity;
import com.lantalio.atom.browser.launch.UrlLaunchActivity;
import com.lantalio.atom.browser.view.HyView;
import com.lantalio.hy.hywebview.HyPRWebView;
import com.lantalio.hybrid.LoginActivity;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

import stubserver.StubServer;

/**
 * Hybrid pages from the home screen: the log-in page in a web window slot, a link of the app's
 * scheme, and the JS bridge. Robolectric's WebView runs no page, so the tests do what the WebView
 * does: fetch the page asked for, call the page callbacks, and hand a page's bridge call over as the
 * bridge script sends it (a prompt with "__bridge__").
 */
@RunWith(RobolectricTestRunner.class)
public class HybridPagesTest {

    /** A host on the hybrid domain whitelist; the test's WebView resolves it to this machine. */
    private static final String PAGE_HOST = "m.travelsite.example";

    private static StubServer server;
    private static int seq;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.server();
    }

    @Test
    public void appSchemeLinkOpensThePageInAFreeSlotAndABadUrlShowsTheErrorView() throws Exception {
        HyWebBaseActivity login = loginPage();
        WebView loginView = webView(login);
        String outside = "http://127.0.0.1:" + java.net.URI.create(server.url()).getPort() + "/hy/page1";
        assertTrue(shadowOf(loginView).getWebViewClient().shouldOverrideUrlLoading(loginView, "lantalioflight://hy?url=" + outside));
        Intent browser = shadowOf(AppDriver.start(shadowOf(login).getNextStartedActivity())).getNextStartedActivity();
        assertEquals("a host off the whitelist goes to the browser, not a slot", outside, browser.getDataString());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        String link = "lantalioflight://hy?name=page1&url=" + pages() + "/page1";
        assertTrue(shadowOf(loginView).getWebViewClient().shouldOverrideUrlLoading(loginView, link));
        Activity launcher = AppDriver.next(login);
        assertTrue(launcher instanceof UrlLaunchActivity);
        Activity slot = AppDriver.next(launcher);
        assertTrue(slot instanceof HyWebBaseActivity && slot.getClass() != login.getClass());
        assertEquals(200, load(slot));
        assertEquals(pages() + "/page1", top(slot).getPageInfo().url);

        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        call(webView(slot), "webview.open", new JSONObject().fluentPut("name", "gone")
                .fluentPut("url", "http://" + PAGE_HOST + ":" + closed + "/hy/page2"));
        assertEquals(-1, load(slot));
        HyPRWebView page = top(slot).getWebView();
        assertEquals(View.VISIBLE, page.findViewById(com.lantalio.hy.HyIdRes.pub_hy_frameLayout).getVisibility());
    }

    @Test
    public void pagesOpenListAndGoBackWithDataAndTheLogInPageStoresTheUser() throws Exception {
        HyWebBaseActivity slot = loginPage();
        WebView loginView = webView(slot);
        call(loginView, "webview.open", new JSONObject().fluentPut("name", "page1").fluentPut("url", pages() + "/page1"));
        WebView page1 = webView(slot);
        assertEquals(200, load(slot));
        JSONObject open = call(page1, "webview.open", new JSONObject().fluentPut("name", "page2").fluentPut("url", pages() + "/page2"));
        assertEquals(Boolean.TRUE, open.get("ret"));
        WebView page2 = webView(slot);
        assertEquals(200, load(slot));
        String list = call(page2, "view.list", new JSONObject()).toJSONString();
        assertTrue(list, list.contains("\"page1\"") && list.contains("\"page2\"") && list.contains("\"login\""));

        send(page2, "webview.back", new JSONObject().fluentPut("name", "page1").fluentPut("data", new JSONObject().fluentPut("seat", "12A")));
        JSONObject received = received(page1, "webview.onReceiveData");
        assertEquals("webview.onReceiveData", received.getString("handlerName"));
        assertEquals("12A", received.getJSONObject("data").getString("seat"));
        AppDriver.run(1000);
        assertEquals("page1", top(slot).getPageName());

        send(page1, "webview.back", new JSONObject().fluentPut("name", "login"));
        AppDriver.run(1000);
        JSONObject user = new JSONObject().fluentPut("uname", "ana").fluentPut("uuid", "uuid-ana").fluentPut("userid", "ana")
                .fluentPut("prenum", "86").fluentPut("phone", "13800138000");
        assertEquals(Boolean.TRUE, call(loginView, "user.login", new JSONObject().fluentPut("data", new JSONObject().fluentPut("user", user))).get("ret"));
        send(loginView, "webview.close", new JSONObject());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.isFinishing());
        assertTrue(UserManager.isLoggedIn());
        assertEquals("ana", UserManager.getUserName());
        assertEquals(Activity.RESULT_OK, shadowOf(slot).getResultCode());
        assertEquals("+86 13800138000", ((TextView) AppDriver.home().findViewById(R.id.tv_header)).getText().toString());
    }

    @Test
    public void theOnlyPageGoingBackWithAnEmptyValueClosesItsWindowWithTheOtherValues() throws Exception {
        HyWebBaseActivity slot = loginPage();
        WebView view = webView(slot);
        // written out, as a JSONObject would leave the empty value out
        String message = "{\"handlerName\":\"webview.back\",\"callbackId\":\"js" + (++seq)
                + "\",\"data\":{\"data\":{\"seat\":null,\"row\":12}}}";
        assertTrue(shadowOf(view).getWebChromeClient().onJsPrompt(view, view.getUrl(), message, "__bridge__",
                new JsPromptResult(result -> { })));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(slot).getResultCode());
        assertEquals(12, shadowOf(slot).getResultIntent().getIntExtra("row", 0));
    }

    /** Home (through the splash) → drawer header → the log-in page, opened in a web window slot. */
    private static HyWebBaseActivity loginPage() throws Exception {
        // the app's H5 address setting (AppIdSaveListener), pointed at the stub server's pages
        CacheUtils.putString("touchUrl", pages());
        Activity home = AppDriver.home();
        home.findViewById(R.id.rlt_header).performClick();
        Activity login = AppDriver.next(home);
        assertTrue(login instanceof LoginActivity);
        Activity slot = AppDriver.next(login);
        assertTrue(slot instanceof HyWebBaseActivity);
        assertEquals(pages() + "/login", top(slot).getPageInfo().url);
        assertEquals(200, load(slot));
        return (HyWebBaseActivity) slot;
    }

    private static String pages() {
        return "http://" + PAGE_HOST + ":" + java.net.URI.create(server.url()).getPort() + "/hy";
    }

    /** The page on top of a slot. */
    private static HyView top(Activity slot) {
        ViewGroup stack = slot.findViewById(com.lantalio.atom.browser.Ids.atom_browser_layout);
        HyView top = null;
        for (int i = 0; i < stack.getChildCount(); i++) {
            if (stack.getChildAt(i) instanceof HyView && ((HyView) stack.getChildAt(i)).getAnimation() == null) {
                top = (HyView) stack.getChildAt(i);
            }
        }
        return top;
    }

    private static WebView webView(Activity slot) {
        return (WebView) top(slot).getWebView().getWebView().getWebView();
    }

    /**
     * Loads the page the web view was asked for, as Android's WebView does: the page callbacks, and
     * an error for a page that can't be had. The page host resolves to this machine. Returns the
     * HTTP status, -1 when the load failed.
     */
    private static int load(Activity slot) {
        WebView view = webView(slot);
        String url = top(slot).getPageInfo().url;
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        int status;
        try {
            URL page = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) new URL("http", "127.0.0.1", page.getPort(), page.getFile()).openConnection();
            status = connection.getResponseCode();
            connection.disconnect();
            shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        } catch (IOException e) {
            status = -1;
            client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url);
        }
        client.onPageFinished(view, url);
        AppDriver.run(300);
        return status;
    }

    /** A page's bridge call, as the bridge script sends it; returns its callback id. */
    private static String send(WebView view, String handlerName, JSONObject data) {
        String callbackId = "js" + (++seq);
        String message = new JSONObject().fluentPut("handlerName", handlerName).fluentPut("callbackId", callbackId)
                .fluentPut("data", data).toJSONString();
        assertTrue(shadowOf(view).getWebChromeClient().onJsPrompt(view, view.getUrl(), message, "__bridge__",
                new JsPromptResult(result -> { })));
        return callbackId;
    }

    /** A page's bridge call; returns the answer's responseData. */
    private static JSONObject call(WebView view, String handlerName, JSONObject data) {
        String callbackId = send(view, handlerName, data);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject answer = lastScript(view);
        return callbackId.equals(answer.getString("responseId")) ? answer.getJSONObject("responseData") : new JSONObject();
    }

    /** Runs the main thread's tasks one by one until the page gets a message for the handler; returns it. */
    private static JSONObject received(WebView view, String handlerName) {
        for (int i = 0; i < 50; i++) {
            String script = shadowOf(view).getLastLoadedUrl();
            if (script != null && script.contains("\"handlerName\":\"" + handlerName + "\"")) {
                return lastScript(view);
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        throw new AssertionError(handlerName + " not sent");
    }

    /** The last message the app sent to a page's bridge script. */
    private static JSONObject lastScript(WebView view) {
        String script = shadowOf(view).getLastLoadedUrl();
        int start = script.indexOf("_android2js('");
        assertTrue(script, start > 0);
        String quoted = script.substring(start + 13, script.indexOf("')", start));
        return JSON.parseObject(quoted.replace("\\'", "'").replace("\\\\", "\\"));
    }
}
