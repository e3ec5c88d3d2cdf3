/*
 * Wraps whichever web view engine the HybridManager factory supplies, falling back to
 * SystemWebView, in a full-size FrameLayout, and forwards the HyWebViewApi calls to it.
 * Construction also counts the views created. At most once per process, and only if a day has
 * passed since the stored last-upload time, it sends device and package version details through
 * UpVersionChecker. The view count and last-upload time are kept in UpVersionTimes, and the count
 * is reset to zero whenever a report is sent.
 */
package com.lantalio.hy.hywebview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.lantalio.atomenv.UserManager;
import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.hy.HybridManager;
import com.lantalio.hy.bridge2.PageListener;
import com.lantalio.hy.bridge.BridgeHandler;
import com.lantalio.hy.intercept.InterceptorChain;
import com.lantalio.hy.debug.fragment.model.PackageInfo2;
import com.lantalio.hy.util.HybridLog;
import com.lantalio.hy.hywebview.upload.UpVersionChecker;
import com.lantalio.hy.hywebview.upload.UpVersionParam;
import com.lantalio.hy.hywebview.upload.UpVersionTimes;
import com.lantalio.tools.log.Logger;

import java.util.Calendar;
import java.util.List;

/**
 * The class is itself a view and also delegates to an engine that implements the same interface.
 */
class HyWebView extends FrameLayout implements HyWebViewApi {

    /**
     * Set once in initWebView; every forwarding method assumes it is non-null.
     */
    private HyWebViewApi delegate = null;
    private View view = null;
    private static final String className = HyWebView.class.getName();

    public HyWebView(Context context) {
        super(context);

        initWebView(context);
    }

    public HyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    public HyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView(context);
    }

    private void initWebView(Context context) {
        // The context must be an Activity; any other context type fails this cast before anything
        // is built.
        Activity activity = (Activity) context;
        try {
            // A null result from the factory and any Throwable raised while creating the engine
            // both lead to the built-in SystemWebView.
            delegate = HybridManager.getInstance().getWebViewFactory().createWebView(activity);
            if (delegate != null) {
                view = delegate.getWebView();
            } else {
                delegate = new SystemWebView();
                view = delegate.createView(activity);
                HybridLog.logDebug("use webview");
            }
        } catch (Throwable e) {
            // This fallback runs outside the try, so an exception from SystemWebView itself
            // propagates out of the constructor.
            HybridLog.logException("使用webview异常", e);
            delegate = new SystemWebView();
            view = delegate.createView(activity);
        }
        // Focus is requested on the engine view, while the touch listener is given this wrapper
        // rather than the inner view.
        view.requestFocus(View.FOCUS_DOWN);
        view.setOnTouchListener(new FocusTouchListener(this));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The engine view fills the frame and is the only child this class adds.
        addView(view, layoutParams);
        try {
            //上传版本号
            if (upLoadChecked) {
                // Cleared before the time check, so later views in this process skip the check
                // even if this view sends nothing.
                upLoadChecked = false;
                //上次上传的时间
                Calendar lastTime = Calendar.getInstance();
                // Adding one day to the last upload time gives the earliest time for the next
                // report. For example, a report at 10:00 allows the next one only for a view
                // created after 10:00 the following day.
                lastTime.setTimeInMillis(UpVersionTimes.getInstance().getLong("last_times"));
                //上次上传的时间加一天
                lastTime.add(Calendar.DATE, 1);
                //现在的时间
                Calendar nowTime = Calendar.getInstance();
                nowTime.setTimeInMillis(System.currentTimeMillis());
                //距上次上传超过一天，上传版本号
                if (nowTime.after(lastTime)) {
                    // The time is stored after uploadVersionInfo returns, even when nothing was
                    // sent because the counter was zero.
                    uploadVersionInfo();
                    UpVersionTimes.getInstance().putLong("last_times",System.currentTimeMillis());
                    Logger.debug("Up:上传信息 ");
                } else {
                    Logger.debug("Up:没到时间不上传 ");
                }
            }
            Logger.debug("UpSaveVersionTimes:");
            // Incremented after the upload check, so the view being built counts toward the next
            // report, not the current one.
            UpVersionTimes.getInstance().addToInt("times",1);
        } catch (Throwable e) {
            // Any failure while counting or uploading is only logged and does not stop the view
            // from being built.
            Logger.error("devuser", e, "upLoadVersion");
        }
    }

    /**
     * Static, so every HyWebView in the process shares it; this class never sets it back to true.
     */
    private static boolean upLoadChecked = true; //是否可以上传，每个进程只检测一次

    //上传hybrid和浏览器的版本号
    private static void uploadVersionInfo() {
        // A count of zero sends nothing and leaves the counter unchanged.
        int times = UpVersionTimes.getInstance().getInt("times");
        if (times > 0) {
            //清除本地存储的次数，并上传版本号
            UpVersionTimes.getInstance().putInt("times", 0);
            int hybridVersion = -1;        //hybrid的版本号
            int browserVersion = -1;     //浏览器版本号
            // Versions come from the JSON package list, matched on two fixed package names. A
            // package missing from the list is reported as -1, and a later duplicate entry
            // overwrites an earlier one.
            List<PackageInfo2> list = JSONArray.parseArray(QApplication.getPackageListJson(),
                    PackageInfo2.class);
            for (PackageInfo2 info : list) {
                if (info.getPackageName().equals("com.lantalio.atom.browser")) {
                    browserVersion = info.getVersion();
                } else if (info.getPackageName().equals("com.lantalio.hy")) {
                    hybridVersion = info.getVersion();
                }
            }
            // Reports manufacturer, model, SDK level, the user's gid and vid, the view count and
            // both versions, in the order the UpVersionParam constructor expects.
            UpVersionParam param = new UpVersionParam(Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT,
                    UserManager.getInstance().getGid(), times, browserVersion, hybridVersion, UserManager.getInstance().getVid());
            UpVersionChecker.getInstance().requestUpVersion(param);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void setWebContentsDebuggingEnabled(boolean flag) {
        // For SystemWebView this sets the process-wide debugging flag, and only on KitKat or
        // later.
        delegate.setWebContentsDebuggingEnabled(flag);
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        delegate.setLayerType(layerType, paint);
    }

    @Override
    public final View createView(Activity context) {
        // Returns the wrapper itself, not the engine view, so callers add this FrameLayout to
        // their layout; the Activity argument is ignored.
        return this;
    }

    @Override
    public final void loadUrl(String url) {
        delegate.loadUrl(url);
    }

    @Override
    public final boolean canGoBack() {
        return delegate.canGoBack();
    }

    @Override
    public final void goBack() {
        delegate.goBack();
    }

    @Override
    public final void setJavaScriptEnabled(boolean b) {
        delegate.setJavaScriptEnabled(b);

    }

    @Override
    public final void setCacheMode(int cacheMode) {
        delegate.setCacheMode(cacheMode);

    }

    @Override
    public final View getWebView() {
        // Returns the inner engine view captured at construction, not this wrapper.
        return view;
    }

    @Override
    public final void clearHistory() {
        delegate.clearHistory();

    }

    @Override
    public final void evaluateJs(String js, ValueCallback<String> valueCallback) {
        delegate.evaluateJs(js, valueCallback);
    }

    @Override
    public final void reload() {
        delegate.reload();

    }

    @Override
    public final void bindPlugin(BridgeHandler handler, String jsBridgeString, HyPRWebView hyPRWebView) {
        delegate.bindPlugin(handler, jsBridgeString, hyPRWebView);
    }

    @Override
    public final void setInterceptorChain(InterceptorChain chain) {
        delegate.setInterceptorChain(chain);
    }

    @Override
    public final InterceptorChain getInterceptorChain() {
        return delegate.getInterceptorChain();
    }

    @Override
    public final void addPageListener(PageListener listener) {
        delegate.addPageListener(listener);

    }

    @Override
    public final void setUserAgent(String ua) {
        delegate.setUserAgent(ua);

    }

    @Override
    public final void appendUserAgent(String suffix) {
        delegate.appendUserAgent(suffix);
    }

    @Override
    public final String getUrl() {
        return delegate.getUrl();
    }

    @Override
    public final void setWebViewBackgroundColor(int color) {
        delegate.setWebViewBackgroundColor(color);
    }

    @Override
    public final void destroy() {
        delegate.destroy();
    }

}
