/*
 * Hosts one hybrid page as a RelativeLayout. It holds a title container at the top, an HyPRWebView
 * laid out below it, and optional overlay title and splash views on top. loadPage must run first:
 * it fills defaults into the PageInfo, binds the HybridSession named by its hybridId, registers
 * interceptors, copies the splash timing that the loading listeners read, and builds the title
 * bar. loadPageUrl then starts the load. Bridge events from the page arrive in onResult, which
 * updates the title bar, opens or closes pages, and answers navigation requests through the
 * session bridge using each request's id.
 */
package com.lantalio.atom.browser.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.HyWebBaseActivity;
import com.lantalio.atom.browser.HyWebWindowManager;
import com.lantalio.atom.browser.Ids;
import com.lantalio.atom.browser.Layouts;
import com.lantalio.atom.browser.animation.AnimationState;
import com.lantalio.atom.browser.animation.DimenUtil;
import com.lantalio.atom.browser.animation.SlideAnimator;
import com.lantalio.atom.browser.model.BrowserModel;
import com.lantalio.atom.browser.model.PageInfo;
import com.lantalio.atom.browser.patch.NoOpClickListener;
import com.lantalio.atom.browser.view.titlebar.TitleBarFactory;
import com.lantalio.atom.browser.view.titlebar.TitleBarView;
import com.lantalio.atom.browser.view.titlebar.ValueCipher;
import com.lantalio.hy.HybridManager;
import com.lantalio.hy.HybridSession;
import com.lantalio.hy.bridge2.BridgeCallback;
import com.lantalio.hy.bridge2.PageListener;
import com.lantalio.hy.intercept.ResourceInterceptor;
import com.lantalio.hy.hywebview.HyPRWebView;
import com.lantalio.hy.plugin.PluginCallback;
import com.lantalio.hy.util.HybridLog;
import com.lantalio.tools.ViewIdGenerator;
import com.lantalio.tools.log.Logger;

import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class HyView extends RelativeLayout implements BridgeCallback {
    final private String DEFAULT_URL = "http://m.site.example";
    final private String DEFAULT_NAME = "HyView";
    private HyWebBaseActivity act;
    /**
     * Iteration over a CopyOnWriteArraySet works on a snapshot, so the notify methods never see
     * concurrent modification.
     */
    private Set<Object> hyStatusListeners = new CopyOnWriteArraySet<Object>();
    private RelativeLayout titleContainer;
    HyPRWebView webView;
    private PageInfo pageInfo;
    /**
     * Non-null only when the page params carried back data. It then stops loadPageUrl from loading
     * and makes canGoBack return false.
     */
    private NoOpClickListener qWebPatch;
    private TitleBarView iTitleView;
    /**
     * Created only for the "navibar-transparent" title type.
     */
    private FrameLayout transparentTitleLayout = null;
    /**
     * Shared with SlideAnimator. Its state string ("none", "willShow", "show", "willHide", "hide")
     * gates navigation.display and is reported by navigation.displayStatus.
     */
    private AnimationState animationStatus = new AnimationState();
    /**
     * Optional splash set by setSplashView. LoadingStateListener and the timer tasks hide it, and
     * SplashRemoveListener removes it.
     */
    View loadingView = null;
    /**
     * Splash timing in milliseconds, copied from the session in loadPage. A minimum of 0 skips the
     * timers, and a maximum of 0 means no maximum timer is scheduled.
     */
    int loadingMinTime = 0;
    int loadingMaxTime = 0;

    public HyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public HyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HyView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // The cast throws ClassCastException unless this view is created with a HyWebBaseActivity
        // as its context.
        act = (HyWebBaseActivity) context;
        titleContainer = new RelativeLayout(context);
        // A generated id is needed so the web view's BELOW rule can reference the container. While
        // the container is empty, its wrap_content height lets the web view start at the top.
        titleContainer.setId(ViewIdGenerator.generateViewId());

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(titleContainer, params);

        webView = new HyPRWebView(context);
        LayoutParams webViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webViewParams.addRule(RelativeLayout.BELOW, titleContainer.getId());
        this.addView(webView, webViewParams);
        webView.setIBaseContext(this);
        // SplashRemoveListener reacts when the web view reports its loading done.
        // LoadingStateListener tracks page start and finish to time the splash.
        webView.setLoadingListener(new SplashRemoveListener(this));
        webView.setIsRequestHideLoading(true);

        webView.setWebViewListener(new LoadingStateListener(this));
    }

    /**
     * jsonParams must parse to a JSON object, whose optional "type" picks where the bar goes.
     */
    private void addTitleView(TitleBarView titleView, String jsonParams) {
        JSONObject params = (JSONObject) JSONObject.parse(jsonParams);
        String type = params.getString("type");
        this.iTitleView = titleView;
        View contentView = titleView.getView();
        if (contentView != null) {
            // Once a title view exists, the web view's own back button is disabled. Without one,
            // the loading back button is made visible instead.
            webView.disableBackButton();
            title:
            {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        DimenUtil.dpToPx(getContext()));
                // The transparent type goes into a full-size FrameLayout added after the web view.
                // The bar therefore draws over the page instead of pushing it down, and break
                // skips placement in the normal container.
                if ("navibar-transparent".equals(type)) {
                    transparentTitleLayout = new FrameLayout(act);
                    RelativeLayout.LayoutParams transparentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT);
                    this.addView(transparentTitleLayout, transparentLayoutParams);
                    transparentTitleLayout.addView(contentView, layoutParams);
                    break title;
                }
                titleContainer.addView(contentView, layoutParams);
            }
        } else {
            webView.setLoadingBackButtonVisiBility(View.VISIBLE);
        }
    }

    /**
     * Falls back to the factory's default bar when parsing or creation throws or returns null.
     * Clicks on either bar go through TitleClickListener.
     */
    private TitleBarView createTitleView(String jsonParams) {
        TitleBarFactory factory = new TitleBarFactory(this);
        TitleBarView titleView = null;
        try {
            titleView = factory.createNavBar(act, (JSONObject) JSONObject.parse(jsonParams));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (titleView == null) {
            titleView = factory.createNavBar(act);
        }
        titleView.setListener(new TitleClickListener(this));
        return titleView;
    }

    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }

    public void setInitData(String json) {
        webView.setInitData(json);
    }


    public final void loadPage(PageInfo pageInfo) {
        // Empty names and URLs are replaced with the defaults, so getPageName and loadPageUrl have
        // a value to use.
        if (TextUtils.isEmpty(pageInfo.name)) {
            pageInfo.name = DEFAULT_NAME;
        }
        if (TextUtils.isEmpty(pageInfo.url)) {
            pageInfo.url = DEFAULT_URL;
        }
        this.pageInfo = pageInfo;
        // A session must exist for this hybridId, because it is dereferenced without a null check
        // below.
        HybridSession session = HybridManager.getInstance().getSession(pageInfo.hybridId);
        webView.setProject(session);
        // The override handler is registered before the session's own interceptors, which follow
        // in queue order.
        addWebViewListener(new HyUrlOverrideHandler(this));
        Queue<ResourceInterceptor> queue = session.getInterceptors();
        if (queue != null) {
            for (ResourceInterceptor resourceInterceptor : queue) {
                addWebViewListener(resourceInterceptor);
            }
        }
        // These are read by LoadingStateListener and the timer tasks once the page starts.
        loadingMinTime = session.getLoadingMinTime();
        loadingMaxTime = session.getLoadingMaxTime();

        // When params carry back data, a fixed browser title layout is used and qWebPatch is set.
        // Otherwise the title bar is built from the params.
        BrowserModel browserModel = parseBackData(pageInfo);
        if (browserModel == null) {
            String url = pageInfo.url;
            HybridLog.logDebug("url=" + url);
            // A URL containing "type=tran" forces the transparent type: params {"title":"A"}
            // become {"title":"A","type":"navibar-transparent"}. In this case params must parse to
            // an object.
            if (url.contains("type=tran")) {
                JSONObject params = (JSONObject) JSONObject.parse(pageInfo.params);
                params.put("type", "navibar-transparent");
                String jsonString = params.toString();
                addTitleView(createTitleView(jsonString), jsonString);
            } else {
                addTitleView(createTitleView(pageInfo.params), pageInfo.params);
            }
        } else {
            View loadingView = View.inflate(getContext(), Layouts.atom_browser_layout_title_browser, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    DimenUtil.dpToPx(getContext()));
            titleContainer.addView(loadingView, layoutParams);
            qWebPatch = new NoOpClickListener();
        }
    }

    /**
     * Added last, so the splash sits above the other children. It must be set before the page
     * starts, because onPageStarted checks loadingView to decide whether to arm the timers.
     */
    public void setSplashView(View loadingView) {
        this.loadingView = loadingView;
        this.addView(this.loadingView);
    }


    public final void hideBackButton() {
        webView.disableBackButton();
        if (iTitleView != null) {
            iTitleView.hideButton("left");
        }
    }


    /**
     * Returns the BrowserModel stored as a JSON string under BrowserModel.TAG in the params. It
     * returns null when that value is empty or absent, or when parsing throws, in which case the
     * exception is logged.
     */
    private static BrowserModel parseBackData(PageInfo pageInfo) {
        try {
            JSONObject object = (JSONObject) JSONObject.parse(pageInfo.params);
            String backString = object.getString(BrowserModel.TAG);
            if (!TextUtils.isEmpty(backString)) {
                return JSONObject.parseObject(backString, BrowserModel.class);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * Valid only after loadPage, since pageInfo is null before it.
     */
    public final String getPageName() {
        return pageInfo.name;
    }

    public final void loadPageUrl() {
        if (qWebPatch == null) {
            webView.loadUrl(pageInfo.url);
        }
    }

    public final HyPRWebView getWebView() {
        return webView;
    }


    /**
     * loadPage calls this once per interceptor, each passed to setInterceptor.
     */
    private void addWebViewListener(ResourceInterceptor interceptor) {
        webView.setInterceptor(interceptor);
    }

    public final void addWebListeners(Queue<PageListener> listeners) {
        if (webView != null) {
            for (PageListener pageListener : listeners) {
                webView.setWebViewListener(pageListener);
            }
        }
    }

    /**
     * Dispatches bridge events by eventType, and unknown types are ignored. eventType must be
     * non-null, because every branch after the first calls equals on it.
     */
    @Override
    public final void onResult(String eventType, Object data) {
        // Refresh data updates the title bar in place. It is dropped when data is not a JSON
        // object or there is no title view.
        if ("navigation.refresh".equals(eventType)) {
            if (data != null && data instanceof JSONObject) {
                if (iTitleView != null) {
                    iTitleView.updateData((JSONObject) data);
                }
            }
        } else if (eventType.equals("webview.open")) {
            if (data != null && data instanceof JSONObject) {
                JSONObject obj = (JSONObject) data;
                act.openPage(obj.toJSONString());
            }
        } else if (eventType.equals("webview.back")) {
            JSONObject result;
            String toPageName = null;
            try {
                if (data != null && data instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) data;
                    toPageName = jsonObject.getString("name");
                    result = jsonObject.getJSONObject("data");
                } else {
                    result = null;
                }
            } catch (Exception e) {
                result = null;
            }
            if (TextUtils.isEmpty(toPageName)) {
                act.finishWithResult(result);
            } else {
                String args = result == null ? "" : result.toJSONString();
                HyWebWindowManager.getInstance().openPage(act, toPageName, args);
            }
        } else if (eventType.equals("webview.attribute")) {
            if (data != null && data instanceof JSONObject
                && ((JSONObject) data).containsKey("name")) {
                String name = ((JSONObject) data).getString("name");
                if (!TextUtils.isEmpty(name)) {
                    pageInfo.name = name;
                }
            }
        } else if (eventType.equals("webview.hideLoadView")) {
            notifyLoadingHidden();
            notifyViewShown();
            webView.hideNetViews();
            webView.setLoadingBackButtonVisiBility(View.GONE);
        } else if ("navigation.display".equals(eventType)) {
            if (!(data instanceof JSONObject)) {
                return;
            }
            JSONObject jsonData = (JSONObject) data;
            String id = jsonData.getString("id");
            JSONObject dataJSON = jsonData.getJSONObject("data");
            if (dataJSON != null) {
                if (!dataJSON.containsKey("action")) {
                    sendCallbackError(id, 10004, "参数错误");
                    return;
                }
                String action = dataJSON.getString("action");
                String animate = dataJSON.getString("animate");
                if (TextUtils.isEmpty(animate)) {
                    animate = "none";
                }
                // Time is in seconds, with a default of 0.4. It is truncated to milliseconds, so
                // 0.4 gives 400 ms and 1.25 gives 1250 ms.
                float time = 0.4f;
                if (dataJSON.containsKey("time")) {
                    Float t = dataJSON.getFloat("time");
                    if (t != null) {
                        time = t;
                    }
                }
                if (iTitleView != null) {
                    View header = iTitleView.getView();
                    if (header != null) {
                        // While a slide is running, any further request is rejected with 10012.
                        // For "movetop", the id and animationStatus are handed to SlideAnimator.
                        if (animationStatus.getState().equals("willHide") || animationStatus.getState().equals("willShow")) {
                            sendCallbackError(id, 10012, "进行中...");
                        } else if ("show".equals(action)) {
                            // Only a GONE header is shown. An INVISIBLE or already visible header
                            // gets an immediate success with no change.
                            if (header.getVisibility() == View.GONE) {
                                if ("none".equals(animate) || time == 0) {
                                    header.setVisibility(View.VISIBLE);
                                    sendCallbackSuccess(id, null);
                                } else if ("movetop".equals(animate)) {
                                    int duration = (int) (time * 1000);
                                    SlideAnimator.showWithAnimation(this, header, duration, id, animationStatus);
                                } else {
                                    sendCallbackError(id, 10004, "参数错误");
                                }
                            } else {
                                sendCallbackSuccess(id, null);
                            }
                        } else if ("hide".equals(action)) {
                            // Only a VISIBLE header is hidden. An INVISIBLE header also gets
                            // success with no change.
                            if (header.getVisibility() == View.VISIBLE) {
                                if ("none".equals(animate) || time == 0) {
                                    header.setVisibility(View.GONE);
                                    sendCallbackSuccess(id, null);
                                } else if ("movetop".equals(animate)) {
                                    int duration = (int) (time * 1000);
                                    SlideAnimator.hideWithAnimation(this, header, duration, id, animationStatus);
                                } else {
                                    sendCallbackError(id, 10004, "参数错误");
                                }
                            } else {
                                sendCallbackSuccess(id, null);
                            }
                        } else {
                            sendCallbackError(id, 10004, "参数错误");
                        }
                    }
                }
            } else {
                sendCallbackError(id, 10004, "参数错误");
            }
        } else if ("navigation.displayStatus".equals(eventType)) {
            if (!(data instanceof JSONObject)) {
                return;
            }
            JSONObject retObj = new JSONObject();
            JSONObject jsonObject = (JSONObject) data;
            String id = jsonObject.getString("id");
            String retStatus = null;
            if (animationStatus.getState().equals("none")) {
                if (iTitleView == null) {
                    sendCallbackError(id, -1, "没有Header");
                    return;
                }
                View header = iTitleView.getView();
                if (header == null) {
                    sendCallbackError(id, -1, "没有Header");
                    return;
                }
                if (header.getVisibility() == View.GONE) {
                    retStatus = "hidden";
                } else if (header.getVisibility() == View.VISIBLE) {
                    retStatus = "showed";
                }
            } else if (animationStatus.getState().equals("willShow")) {
                retStatus = "showing";
            } else if (animationStatus.getState().equals("show")) {
                retStatus = "showed";
            } else if (animationStatus.getState().equals("willHide")) {
                retStatus = "hiding";
            } else if (animationStatus.getState().equals("hide")) {
                retStatus = "hidden";
            }
            retObj.put("status", retStatus);
            sendCallbackSuccess(id, retObj);
        } else if ("showOptionMenu".equals(eventType)) {
            View option = findOptionMenuView();
            if (option != null) {
                option.setVisibility(View.VISIBLE);
            }
        } else if ("hideOptionMenu".equals(eventType)) {
            View option = findOptionMenuView();
            if (option != null) {
                option.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only title views that are ValueCipher instances are searched for the right-hand button. All
     * other cases return null.
     */
    private View findOptionMenuView() {
        if (iTitleView != null) {
            View barView = iTitleView.getView();
            if (barView != null && iTitleView instanceof ValueCipher) {
                return barView.findViewById(Ids.browser_right);
            }
        }
        return null;
    }

    public final void notifyLoadingHidden() {
        for (Object listener : hyStatusListeners) {
        }
    }

    // webview show 处理
    public final void notifyViewShown() {
        // Sends "webview.onShow" through the bridge and sets the page bridge's viewStatus to
        // "show".
        evaluateJs(webView, "webview.onShow", buildViewStatusScript("show"));
        for (Object listener : hyStatusListeners) {
        }
    }

    public final void notifyStatusChanged() {
        for (Object listener : hyStatusListeners) {
        }
    }

    public final void notifyViewHidden() {
        // Mirrors notifyViewShown, with "webview.onHide" and "hide".
        evaluateJs(webView, "webview.onHide", buildViewStatusScript("hide"));
        for (Object listener : hyStatusListeners) {
        }
    }

    /**
     * The script sets viewStatus only when the bridge object exists. The leading semicolon ends
     * any statement before it, and callers pass only the fixed words "show" and "hide".
     */
    private static String buildViewStatusScript(String viewStatus) {
        return ";window.WebViewJavascriptBridge&&(WebViewJavascriptBridge.viewStatus='" + viewStatus + "');";
    }

    public final boolean canGoBack() {
        if (qWebPatch == null) {
            return webView.canGoBack();
        } else {
            return false;
        }
    }

    /**
     * After destroy, this view's web view must not be used again.
     */
    public final void releaseWebView() {
        webView.destroy();
    }

    public final void notifyListenersDestroy() {
        for (Object listener : hyStatusListeners) {
        }
    }

    /**
     * All three bridge helpers route through this view's own web view, and the webView argument is
     * only forwarded.
     */
    public final void callPlugin(String tag, HyPRWebView webView, PluginCallback callback, JSONObject param) {
        this.webView.dispatchToBridge(tag, webView, callback, param);
    }

    public final void callJs(HyPRWebView webView, String url, JSONObject param) {
        this.webView.dispatchToBridge(webView, url, param);
    }

    private void evaluateJs(HyPRWebView webView, String json, String data) {
        this.webView.dispatchToBridge(webView, json, data);
    }

    /**
     * A success reply carries code -10000, an empty message and the given data. Nothing is sent
     * when the session is gone, and pageInfo must already be set by loadPage.
     */
    public final void sendCallbackSuccess(String id, JSONObject data) {
        HybridSession session = HybridManager.getInstance().getSession(pageInfo.hybridId);
        if (session != null) {
            session.getBridge().sendResponse(id, true, -10000, "", data, this.webView);
        }
    }

    /**
     * An error reply carries the given code and message with no data.
     */
    private void sendCallbackError(String id, int resCode, String errorMessage) {
        HybridSession session = HybridManager.getInstance().getSession(pageInfo.hybridId);
        if (session != null) {
            session.getBridge().sendResponse(id, false, resCode, errorMessage, null, this.webView);
        }
    }
}
