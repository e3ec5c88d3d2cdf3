/*
 * Wraps the hybrid web view in a frame with loading and failure overlays, back buttons, a retry
 * button and, when debugging is enabled outside release, a draggable Debug badge. initView wires
 * these up, reads the bridge script from assets and installs the resource interceptor chain.
 * setProject later attaches a HybridSession, whose bridge receives resize events and the
 * dispatchToBridge calls; until then those calls do nothing. loadUrl records page URLs in
 * UrlHistory and destroy removes the last one, and once destroyed, loadUrl, canGoBack and goBack
 * are ignored.
 */
package com.lantalio.hy.hywebview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lantalio.atomenv.UserManager;
import com.lantalio.framework.utils.DensityUtils;
import com.lantalio.framework.view.click.DebouncedClickListener;
import com.lantalio.hy.HybridManager;
import com.lantalio.hy.HybridSession;
import com.lantalio.hy.HyColorRes;
import com.lantalio.hy.HyIdRes;
import com.lantalio.hy.HyLayoutRes;
import com.lantalio.hy.WebResourceInterceptor;
import com.lantalio.hy.bridge.BridgeHandler;
import com.lantalio.hy.bridge2.BridgeCallback;
import com.lantalio.hy.bridge2.PageListener;
import com.lantalio.hy.debug.DebugPanel;
import com.lantalio.hy.debug.NetworkDebugInterceptor;
import com.lantalio.hy.history.UrlHistory;
import com.lantalio.hy.intercept.InterceptorChain;
import com.lantalio.hy.intercept.ResourceInterceptor;
import com.lantalio.hy.plugin.PluginCallback;
import com.lantalio.hy.plugin.PluginManager;
import com.lantalio.hy.plugin.scheme.UrlSchemeHandler;
import com.lantalio.hy.plugin.debug.DebugLogPlugin;
import com.lantalio.hy.util.CookieBridge;
import com.lantalio.hy.util.FontUtil;
import com.lantalio.hy.util.HybridLog;
import com.lantalio.hy.util.NetworkUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class HyPRWebView extends FrameLayout implements View.OnClickListener , PullToRefreshBase.OnRefreshListener {


    private InterceptorChain intercepter;
    private HybridSession project;



    HyWebViewApi hyWebView = null;


    private BridgeCallback hyIBaseContext;
    private String initData;

    //Js常量文件路径
    private final String BRIDGE_JS_PATH = "hybrid" + File.separator + "android-bridge@3e3991f53091b7fbe6f368d8f5d8fba0.js";
    private String bridgeJs = null;

    boolean enableCustomViewFlag = true;

    boolean enableLoadingViewFlag = true;

    private BridgeHandler bridge = null;
    LoadingCallback loadingListener = null;

    RelativeLayout netLoadingView;
    View netFailedView;

    TextView backloadingView = null;
    TextView backfailView = null;

    private Button retryBtn;
    /**
     * Last non-javascript URL passed to loadUrl; destroy removes it from UrlHistory.
     */
    private String url = null;
    /**
     * Set once by destroy; it guards loadUrl, canGoBack, goBack and any second destroy.
     */
    private boolean isDestroy = false;

    boolean isRequestHideLoading = false;

    boolean neverShowBack = false;

    String currFailingUrl;

    String originUrl;


    float firstX = 0;
    float firstY = 0;
    boolean isClick = true;
    Activity mActivity = null;
    Handler  handler = new Handler();

    public HyPRWebView(Context context) {
        super(context);
        initView(context);

    }

    public HyPRWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HyPRWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final HybridSession getProject() {
        return project;
    }

    /**
     * 初始化视图
     *
     * @param context
     */
    private void initView(Context context) {
        // The cast requires an Activity context; any other context throws ClassCastException here.
        mActivity = (Activity)context;
        inflate(context, HyLayoutRes.pub_hy_webview_layout, this);
        // The layout's view must be a HyWebView; the rest of the class uses it only through
        // HyWebViewApi.
        hyWebView = (HyWebView) findViewById(HyIdRes.pub_hy_prview);
        setPullRefreshEnable(false);


        backloadingView = (TextView) findViewById(HyIdRes.pub_hy_loading_back);
        backloadingView.setTypeface(FontUtil.getTypeface(context.getApplicationContext(), "fonts/atom_browser-app.ttf"));
        backloadingView.setText("\uf07d");
        backloadingView.setOnClickListener(new ContextBackListener(this, context));
        backfailView = (TextView) findViewById(HyIdRes.pub_hy_fail_back);
        backfailView.setTypeface(FontUtil.getTypeface(context.getApplicationContext(), "fonts/atom_browser-app.ttf"));
        backfailView.setText("\uf07d");
        backfailView.setOnClickListener(new ActivityBackListener(this, context));
        netLoadingView = (RelativeLayout) findViewById(HyIdRes.pub_hy_llLoading);
        netLoadingView.setAlpha(0.999999f);
        netFailedView = findViewById(HyIdRes.pub_hy_frameLayout);
        retryBtn = (Button) findViewById(HyIdRes.pub_hy_btn_retry);
        // Retry taps are wrapped in DebouncedClickListener before they reach onClick here.
        retryBtn.setOnClickListener(new DebouncedClickListener(this));

        //添加默认的监听类
        LoadingStateListener l = new LoadingStateListener(this);
        // Default page listener, added through the same setWebViewListener path that callers use.
        setWebViewListener(l);

        // When HybridManager is not in release mode, web contents debugging is switched on.
        if(!HybridManager.getInstance().isRelease()) {
            setDebugable(true);
        }


        hyWebView.appendUserAgent(HybridManager.getInstance().getUserAgent());

        // If the read fails, this holds an empty or partial script, since readAssetText logs the
        // error and keeps what it has.
        this.bridgeJs =    readAssetText(context,BRIDGE_JS_PATH);


        hyWebView.setJavaScriptEnabled(true);

        //初始化系统资源拦截器
        intercepter=new InterceptorChain();

        //添加默认拦截器
        if (UserManager.getInstance().isRelease() || (!DebugPanel.isDebugEnabled())) {
            this.setInterceptor(new WebResourceInterceptor());
        } else {
            this.setInterceptor(new NetworkDebugInterceptor(new WebResourceInterceptor()));
        }

        //注册默认的url拦截器
        PluginManager.registerGlobal(UrlSchemeHandler.class.getName());

        //添加debug插件
        if(UserManager.getInstance().isRelease() || (!DebugPanel.isDebugEnabled())){
        }else {
            // The badge is a 60 dp square placed 60 dp from the top-left. Any Throwable raised
            // while building it is caught, so the page view still comes up.
            try {
                PluginManager.registerGlobal(DebugLogPlugin.class.getName());

                mTvFloat=new TextView(getContext());

                mTvFloat.setText("Debug");
                mTvFloat.setGravity(Gravity.CENTER);
                mTvFloat.setTextColor(Color.WHITE);
                mTvFloat.setAlpha(0.5f);
                mTvFloat.setBackgroundColor(getResources().getColor(HyColorRes.pub_hy_tool_green));
                LayoutParams mLayoutParams=new LayoutParams(DensityUtils.dpToPx(60), DensityUtils.dpToPx(60));
                mLayoutParams.leftMargin=DensityUtils.dpToPx(60);
                mLayoutParams.topMargin=DensityUtils.dpToPx(60);
                addView(mTvFloat,mLayoutParams);
                mTvFloat.setClickable(true);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                    // FloatLayoutListener is attached only on JELLY_BEAN and above; the drag
                    // listener is attached on every version.
                    this.getViewTreeObserver().addOnGlobalLayoutListener(new FloatLayoutListener(this));
                }
                mTvFloat.setOnTouchListener(new FloatDragListener(this));
            }catch (Throwable e){
            }

        }

    }
    TextView mTvFloat;



    public final void disableBackButton() {
        neverShowBack = true;
    }

    /**
     * Sets both back buttons directly, without the neverShowBack check that
     * setNetFailedViewVisibility applies.
     */
    public void setLoadingBackButtonVisiBility(int visiBility) {
        HybridLog.logDebug("setLoadingBackButtonVisiBility");
        backloadingView.setVisibility(visiBility);
        backfailView.setVisibility(visiBility);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //publish event
        if (bridge != null) {
            // Sent only once setProject has supplied a bridge.
            bridge.sendMessage("webview.resize", this);
        }
        HybridLog.logDebug("onSizeChanged w="+w+"; h="+h);
    }

    public void setProject(HybridSession project) {
        this.project = project;
        // Registers this view with the session before binding, so the session holds it until
        // destroy calls removeWebView.
        this.project.addWebView(this);
        bridge = project.getBridge();
        hyWebView.bindPlugin(bridge, bridgeJs, this);
    }

    /**
     * 设置BaseContext
     *
     * @param baseContext
     */
    public void setIBaseContext(BridgeCallback baseContext) {

        this.hyIBaseContext = baseContext;
    }

    /**
     * 获取BaseContext
     *
     * @return
     */
    public final BridgeCallback getBaseContext() {
        return this.hyIBaseContext;
    }


    public final String getInitData() {
        return initData;
    }

    public void setInitData(String initData) {
        this.initData = initData;
    }

    public void setLoadingListener(LoadingCallback loadingListener) {

        this.loadingListener = loadingListener;
    }


    public void setUserAgent(String str) {
        hyWebView.setUserAgent(str);
    }

    public void setIsRequestHideLoading(boolean bl) {
        isRequestHideLoading = bl;
    }

    /**
     * Also clears enableCustomViewFlag, which showLoadingView and setCustomViewFlag set again.
     */
    public final void hideNetViews() {
        enableCustomViewFlag = false;
        netLoadingView.setVisibility(View.GONE);
        netFailedView.setVisibility(View.GONE);
    }


    /**
     * Shows only the loading overlay; the failure overlay's visibility is left as it was.
     */
    public final void showLoadingView() {
        enableCustomViewFlag = true;
        netLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置错误页面是否可见
     *
     * @param visiBility
     */
    public void setNetFailedViewVisibility(int visiBility) {
        netFailedView.setVisibility(visiBility);
        // The failure back button follows the overlay unless disableBackButton has been called;
        // the overlay itself always follows.
        if (!neverShowBack)
            backfailView.setVisibility(visiBility);
    }


    public void setCustomViewFlag(boolean b) {
        enableCustomViewFlag = b;
    }

    public void setHyBackgroundColor(int color) {
        hyWebView.setWebViewBackgroundColor(color);
        // Colors both the web view and this frame, so the same color shows behind and around the
        // page.
        setBackgroundColor(color);
    }


    /**
     * 读取资源文件
     *
     * @param ctx
     * @param fileName
     * @return
     */
    private static String readAssetText(Context ctx, String fileName) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            InputStreamReader in = new InputStreamReader(ctx.getResources().getAssets().open(fileName));
            reader = new BufferedReader(in);
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, including the last, ends with a newline.
                sb.append(line).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }

    public final void loadUrl(String url) {
        if (isDestroy || hyWebView == null) {
            return;
        }
        // Scripts run through javascript URLs leave url, the history and the cookie notification
        // untouched; only page loads are recorded.
        if(!url.startsWith("javascript")){
            //除js脚本外，都是url
            this.url = url;
            UrlHistory.getInstance().addUrl(url);
            CookieBridge.notifyCleared();
        }
        // Every URL, script or page, reaches the web view unless this view was destroyed.
        hyWebView.loadUrl(url);

    }

    public final HyWebViewApi getWebView() {
        return hyWebView;
    }

    /**
     * 设置拦截器
     *
     * @param interceptor
     */
    public final void setInterceptor(ResourceInterceptor interceptor) {
        // Interceptors accumulate: each call appends to the same chain and hands the chain to the
        // web view again.
        this.intercepter.addInterceptor(interceptor);
        hyWebView.setInterceptorChain(intercepter);
    }

    public void setDebugable(boolean b) {
        hyWebView.setWebContentsDebuggingEnabled(b);
    }

    public final boolean canGoBack() {
        if (isDestroy) {
            return false;
        }
        return hyWebView.canGoBack();
    }

    public final void goBack() {
        if (isDestroy) {
            return;
        }
        hyWebView.goBack();
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        hyWebView.setLayerType(layerType, paint);
    }

    public void setCacheMode(int cacheMode) {
        hyWebView.setCacheMode(cacheMode);
    }

    public final void destroy() {
        if (isDestroy) {
            return;
        }
        isDestroy = true;
        // Only the last recorded URL is removed; earlier loads by this view stay in the shared
        // history.
        UrlHistory.getInstance().removeUrl(url);
        // project is null when setProject was never called.
        if (project != null) {
            project.removeWebView(this);
        }
        this.removeAllViews();
        hyWebView.destroy();

    }

    /**
     * 设置监听者
     *
     * @param listener
     */
    public final void setWebViewListener(PageListener listener) {
        hyWebView.addPageListener(listener);
    }

    /**
     * 向Bridge派发事件
     *
     * @param action   动作编码
     * @param webView  实例
     * @param callback 插件的回调
     * @param data     参数
     */
    public final void dispatchToBridge(String action, HyPRWebView webView,
                                       PluginCallback callback, JSONObject data) {
        // Each dispatch overload does nothing until setProject has set bridge. The JSONObject
        // event form goes to callNativeHandler and the String form to callNativeHandlerWithText.
        if (bridge != null) {
            bridge.dispatchToBridge(action, webView, callback, data);
        }
    }

    public final void dispatchToBridge(HyPRWebView webView, String event, JSONObject data) {
        if (bridge != null) {
            bridge.callNativeHandler(webView, event, data);
        }
    }

    public final void dispatchToBridge(HyPRWebView webView, String event, String data) {
        if (bridge != null) {
            bridge.callNativeHandlerWithText(webView, event, data);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == retryBtn) {
            // Without a network the tap does nothing and the failure overlay stays.
            if (NetworkUtil.isNetworkAvailable(view.getContext())) {
                netLoadingView.setVisibility(View.VISIBLE);
                netFailedView.setVisibility(View.GONE);
                // 重新载入当前页面,首页
                if (!TextUtils.isEmpty(originUrl) && !originUrl.equalsIgnoreCase(this.currFailingUrl)) {
                    hyWebView.reload();

                } else {
                    hyWebView.loadUrl(hyWebView.getUrl());
                }

            }
        }

    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView) {
        // Pull-to-refresh reloads the current page.
        hyWebView.reload();
    }
    public void setPullRefreshEnable(boolean b){

    }
}
