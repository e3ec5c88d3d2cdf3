/*
 * Activity that hosts a stack of hybrid web pages in one FrameLayout and tracks itself through a
 * PageRecord held by HyWebWindowManager. A fresh launch opens its first page from the JSON in the
 * "params" extra; a recreated activity finds its record by the saved "_id" and rebuilds the saved
 * pages. Lifecycle events are forwarded to the page stack. Back presses go to web history or to
 * the page's "navigation.click" plugin, and finishWithResult either pops a page and sends the
 * result to the new top page through JavaScript or returns it as intent extras.
 */
package com.lantalio.atom.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.model.PageInfo;
import com.lantalio.atom.browser.patch.ChooserCallback;
import com.lantalio.atom.browser.patch.ChooserHolder;
import com.lantalio.atom.browser.view.HyView;
import com.lantalio.core.basectx.activity.QFragmentActivity;
import com.lantalio.hy.HybridManager;
import com.lantalio.hy.HybridSession;
import com.lantalio.hy.ViewProvider;
import com.lantalio.hy.hywebview.HyPRWebView;
import com.lantalio.hy.util.CookieBridge;
import com.lantalio.hy.util.HybridLog;
import com.lantalio.hy.util.HybridUrlUtils;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class HyWebBaseActivity extends QFragmentActivity {
    /**
     * Lets only one back click at a time carry a BackPressCallback: navigateBack clears it when it
     * hands one out and finishWithResult sets it again.
     */
    boolean isCanFinish = true;

    private PageRecord activityItem;

    private FrameLayout layout;

    private HyViewStack viewStack = null;

    private Bundle myBundle;

    /**
     * When set, the activity stays open after its last page closes if it is the only record in
     * HyWebWindowManager.
     */
    private ChooserCallback chooserCallback = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        HybridLog.logDebug("ActivityName=" + getClass().getName());
        setContentView(Layouts.atom_browser_webactivity_layout);
        layout = (FrameLayout) findViewById(Ids.atom_browser_layout);
        viewStack = new HyViewStack(layout, this);

        // Saved state wins over the launching intent, and a missing bundle becomes an empty one so
        // the lookups below never see null.
        myBundle = (savedInstanceState == null) ? getIntent().getExtras() : savedInstanceState;
        if (myBundle == null) {
            myBundle = new Bundle();
        }
        String _id = myBundle.getString("_id");
        if (!TextUtils.isEmpty(_id)) {
            activityItem = HyWebWindowManager.getInstance().findRecord(_id);
            // A restored activity reuses its record, marked not cached and pointed at this new
            // activity before its pages are rebuilt; an unknown id finishes the activity.
            if (activityItem != null) {
                activityItem.cached = false;
                activityItem.activity = this;
                restorePages(activityItem.pageInfos);
            } else {
                finish();
            }
        } else {
            activityItem = new PageRecord();
            activityItem.activity = HyWebBaseActivity.this;
            HyWebWindowManager.getInstance().addRecord(activityItem);
            String params = myBundle.getString("params");
            // A fresh launch without params has nothing to show and finishes; extras such as
            // open_type are handled only after the first page exists.
            if (!TextUtils.isEmpty(params)) {
                openPage(params);
                handleIntentExtras(myBundle);
            } else {
                finish();
            }
        }
        chooserCallback = ChooserHolder.getInstance().getChooser();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Marking the record cached and saving its uuid lets onCreate find the same record after
        // recreation.
        activityItem.cached = true;
        outState.putString("_id", activityItem.uuid);
        super.onSaveInstanceState(outState);
    }

    private void restorePages(LinkedList<PageInfo> pageInfos) {
        // The pages are copied first because the original list is cleared before the views are
        // rebuilt, so the loop reads only the snapshot.
        LinkedList<PageInfo> copyList = new LinkedList<PageInfo>();
        copyList.addAll(pageInfos);
        int size = copyList.size();
        pageInfos.clear();
        for (int i = 0; i < size; i++) {
            HyView view = new HyView(HyWebBaseActivity.this);
            view.loadPage(copyList.get(i));
            view.loadPageUrl();
            viewStack.push(view);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Extras on a reused activity first make the window manager clear its objects, then go
            // through the same open_type handling as a fresh launch.
            HyWebWindowManager.getInstance().clearObjects();
            handleIntentExtras(bundle);
        }
    }

    private void handleIntentExtras(Bundle bundle) {
        int open_type = bundle.getInt("open_type", 0);
        // Only open_type 1 with a name does anything: it shows that page and sends it hydata, or
        // null when hydata is absent; the default 0 and any other value are ignored.
        switch (open_type) {
            case 1:
                if (bundle.containsKey("name")) {
                    String hyData = null;
                    if (bundle.containsKey("hydata")) {
                        hyData = bundle.getString("hydata");
                    }
                    openNamedPage(bundle.getString("name"), hyData);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewStack.releaseAll();
        HyWebWindowManager.getInstance().removeRecord(activityItem);
    }

    @Override
    public void onStart() {
        super.onStart();
        CookieBridge.notifyCleared();
        // Stack notifications run before-show then show; any exception is printed, not rethrown.
        try {
            activityItem.cached = false;
            viewStack.onBeforeShow();
            viewStack.onShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activityItem can still be null here when a restore found no record and onCreate finished
        // early.
        if (activityItem != null) {
            activityItem.cached = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            viewStack.onBeforeHide();
            viewStack.onHide();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other activities are not passed to the page; the top page only gets
        // notifyListenersDestroy.
        HyView view = viewStack.top();
        if (view != null) {
            view.notifyListenersDestroy();
        }
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                    INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when nothing has focus; the resulting exception is
            // swallowed, so nothing happens then.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Finish the activity and return a result (if has results shall return) to the launching        page
     *
     * @param returnResult The result shall be returned to the launching page
     */
    public final void finishWithResult(JSONObject returnResult) {
        HybridLog.logDebug("onBackPressed goBack");
        HybridLog.logDebug("onBackPressed goBack time=" + System.currentTimeMillis());
        hideKeyboard();
        isCanFinish = true;
        // When pop returns true the result goes to the new top page via sendResultToPage; when it
        // returns false the result becomes this activity's result and the activity may finish.
        if (!viewStack.pop()) {
            HyView target = viewStack.top();
            if (target != null && returnResult != null) {
                Intent intent = new Intent();
                Set<Map.Entry<String, Object>> entries = returnResult.entrySet();
                for (Map.Entry<String, Object> entry : entries) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    Class<? extends Object> cla = entry.getValue().getClass();
                    // Values map to extras by exact class: Integer, String and Boolean keep their
                    // type, a BigDecimal 1.50 becomes the double 1.5, and anything else, such as a
                    // Long 5000000000 or a nested object, is stored as its toString text.
                    if (cla == Integer.class) {
                        intent.putExtra(entry.getKey(), (Integer) entry.getValue());
                        HybridLog.logWarn("---------" + entry.getKey() + ":" + (Integer) entry.getValue());
                    } else if (cla == String.class) {
                        intent.putExtra(entry.getKey(), (String) entry.getValue());
                        HybridLog.logWarn("---------" + entry.getKey() + ":" + (String) entry.getValue());
                    } else if (cla == BigDecimal.class) {
                        intent.putExtra(entry.getKey(), ((BigDecimal) entry.getValue()).doubleValue());
                        HybridLog.logWarn("---------" + entry.getKey() + ":" + (BigDecimal) entry.getValue());
                    } else if (cla == Boolean.class) {
                        intent.putExtra(entry.getKey(), (Boolean) entry.getValue());
                        HybridLog.logWarn("---------" + entry.getKey() + ":" + (Boolean) entry.getValue());
                    } else  {
                        intent.putExtra(entry.getKey(), entry.getValue().toString());
                        HybridLog.logWarn("---------" + entry.getKey() + ":" + entry.getValue());
                    }
                }
                // The whole object is also passed as JSON text under hydata, so the caller can
                // still read nested data that the flat extras reduce to text.
                intent.putExtra("hydata", returnResult.toJSONString());
                HybridLog.logWarn("---------hydata:" + returnResult.toJSONString());
                setResult(Activity.RESULT_OK, intent);
            }

            // With any record count other than one the activity finishes; with exactly one it
            // finishes only when no chooser callback is registered.
            if (HyWebWindowManager.getInstance().size() == 1) {
                if (chooserCallback == null) {
                    HyWebBaseActivity.this.finish();
                }
            } else {
                HyWebBaseActivity.this.finish();
            }
        } else {
            sendResultToPage(returnResult);
        }
    }

    private void sendResultToPage(JSONObject returnResult) {
        HyView currentPage = viewStack.top();
        if (currentPage != null) {
            // The page first gets webview.targetClosed with no data, then webview.onReceiveData
            // with the result, which may be null.
            currentPage.callJs(currentPage.getWebView(), "webview.targetClosed", (JSONObject) null);
            currentPage.callJs(currentPage.getWebView(), "webview.onReceiveData", returnResult);
        }
    }

    public final void openPage(String params) {
        hideKeyboard();
        if (!TextUtils.isEmpty(params)) {
            PageInfo info = new PageInfo();
            info.params = params;
            // params must be a JSON object holding url, name and data; the hybrid id derived from
            // url selects the session whose JS queue and view provider this page uses.
            JSONObject json = (JSONObject) JSONObject.parse(params);
            info.url = json.getString("url");
            info.hybridId = HybridUrlUtils.getHybridId(info.url);
            info.name = json.getString("name");
            String data = json.getString("data");
            HybridSession session = HybridManager.getInstance().getSession(info.hybridId);

            HyView view = new HyView(HyWebBaseActivity.this);
            view.setInitData(data);
            view.loadPage(info);
            view.addWebListeners(session.getJsQueue());
            view.loadPageUrl();
            viewStack.push(view);
            // Only the very first page of the only window gets the session's splash view, and
            // whenever a provider exists its back button is hidden even if the provider gives no
            // view.
            if (HyWebWindowManager.getInstance().size() == 1 && viewStack.getViews().size() == 1) {
                ViewProvider provider = session.getViewProvider();
                if (provider != null) {
                    View splashView = provider.getView();
                    if (splashView != null) {
                        view.setSplashView(splashView);
                    }
                    view.hideBackButton();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        navigateBack(true, "left");
    }

    public final void navigateBack(boolean defaultBackLogic, String button) {
        HybridLog.logDebug("onBackPressed");
        HybridLog.logDebug("onBackPressed time=" + System.currentTimeMillis());
        HyView view = viewStack.top();
        HyPRWebView webView = view.getWebView();
        // Web history is used only when defaultBackLogic is true and the page can go back;
        // otherwise the page's navigation.click plugin receives {"button": button}, e.g.
        // {"button":"left"} from the back key.
        if (defaultBackLogic && view.canGoBack()) {
            webView.goBack();
        } else {
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("button", button);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isCanFinish) {
                // 设置防止连续点击规则
                view.callPlugin("navigation.click", webView, new BackPressCallback(this), jsonData);
                isCanFinish = false;
            } else {
                // Until finishWithResult resets the guard, further clicks send the same event with
                // no callback.
                view.callPlugin("navigation.click", webView, null, jsonData);
            }
        }
    }


    public final PageRecord getActivityItem() {
        return activityItem;
    }

    public final void openNamedPage(String name, String hyData) {
        viewStack.showByName(name);
        // An empty or missing hyData sends null to the page instead of parsed JSON.
        sendResultToPage(!TextUtils.isEmpty(hyData) ? JSON.parseObject(hyData) : null);
    }


}
