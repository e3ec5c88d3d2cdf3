/*
 * A process-wide singleton that holds the hybrid sessions keyed by id, the interception on/off
 * flag, an optional WebView factory and a User-Agent suffix. It also offers static pass-throughs
 * to the app context, user settings, global plugin registration and the cookie listener.
 * getSession creates sessions lazily and nothing here removes them. HybridSession.removeWebView
 * walks getSessions to decide when global plugins are destroyed.
 */
package com.lantalio.hy;

import android.content.Context;
import android.text.TextUtils;

import com.lantalio.atomenv.UserManager;
import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.hy.plugin.PluginManager;
import com.lantalio.hy.plugin.PluginResponder;
import com.lantalio.hy.util.CookieBridge;
import com.lantalio.hy.util.CookieCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HybridManager {
    /* 单例 */
    private static final HybridManager INSTANCE = new HybridManager();
    /**
     * Plain HashMaps with no locking, so getSession and iteration of getSessions must not run at
     * the same time on different threads.
     */
    private Map<String, HybridSession> sessions = null;
    private Map<String, PluginResponder> pluginMap = null;
    /**
     * Starts false, so WebResourceInterceptor.interceptResource returns null for every request
     * until setEnabled(true) is called.
     */
    private boolean enabled = false;
    // 追加到 User-Agent 的后缀
    private String userAgentSuffix = "";
    private WebViewFactory webViewFactory = null;

    private HybridManager() {
        sessions = new HashMap<>();
        pluginMap = new HashMap<>();

    }

    public static HybridManager getInstance() {
        return INSTANCE;
    }

    /**
     * 根据HybridId获取会话，不存在时创建
     */
    public final HybridSession getSession(String HybridId) {
        // A null or empty id falls back to the literal key "HybridId", so all callers without an
        // id share one session.
        if (TextUtils.isEmpty(HybridId)) {
            HybridId = "HybridId";
        }
        HybridSession session;
        if (sessions.containsKey(HybridId)) {
            session = sessions.get(HybridId);
        } else {
            session = new HybridSession(HybridId);
            sessions.put(HybridId, session);
        }
        return session;
    }

    /**
     * 获得所有会话
     */
    public final Collection<HybridSession> getSessions() {
        // Returns the map's live values view, not a copy, so sessions created later appear in it;
        // calling getSession with a new id while iterating it would break the iteration.
        return sessions.values();
    }

    /**
     * Hybrid上下文环境
     */
    public static Context getContext() {
        return QApplication.getContext();
    }

    public static boolean isRelease() {
        return UserManager.getInstance().isRelease();
    }

    /**
     * 获取QAPP的Scheme
     *
     * @return Scheme
     */
    public static String getAtomScheme() {
        return UserManager.getInstance().getScheme();
    }

    /**
     * webview 的User-Agent
     */
    public final String getUserAgent() {
        // Builds only the text added after the WebView's own User-Agent: a leading space, the
        // scheme, a slash and the vid. For example, scheme "app" and vid "10" give " app/10". A
        // non-empty userAgentSuffix is appended directly, with no separator.
        String uaSuffix = " " + UserManager.getInstance().getScheme()
                + "/" + UserManager.getInstance().getVid();
        if (!TextUtils.isEmpty(userAgentSuffix)) {
            uaSuffix += userAgentSuffix;
        }
        return uaSuffix;
    }

    /**
     * 注册全局插件
     */
    public static void registerPlugins(List<String> pluginNames) {
        PluginManager.registerGlobal(pluginNames);
    }

    public static void setLogListener(CookieCallback mCookieCallback) {
        CookieBridge.setListener(mCookieCallback);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /* 拦截开关 */
    public final boolean isEnabled() {
        return enabled;
    }

    public final void setWebViewFactory(WebViewFactory webViewFactory) {
        this.webViewFactory = webViewFactory;
    }

    public final WebViewFactory getWebViewFactory() {
        return this.webViewFactory;
    }
}
