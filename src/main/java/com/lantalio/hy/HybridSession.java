/*
 * Holds the state for one H5 project under one id: the WebViews showing it, a project-level
 * PluginManager wrapped by a JsBridge, and concurrent queues of resource interceptors and page
 * listeners. Callers fill those queues through the returned references. Sessions come from
 * HybridManager.getSession. removeWebView ties WebView lifetime to plugin teardown: it destroys
 * project plugins when this session has no views left, and global plugins when no session in the
 * manager has any.
 */
package com.lantalio.hy;

import com.lantalio.hy.bridge.BridgeHandler;
import com.lantalio.hy.bridge.JsBridge;
import com.lantalio.hy.bridge2.PageListener;
import com.lantalio.hy.hywebview.HyPRWebView;
import com.lantalio.hy.intercept.ResourceInterceptor;
import com.lantalio.hy.plugin.PluginManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 一个H5项目，HybridSession是会话
 * 持有会话的WebView列表
 * 拦截器队列与任务队列
 * 已经注册好的插件列表
 */
public final class HybridSession {
    private String hybridId = null;
    private List<HyPRWebView> webViews = null;
    private BridgeHandler bridge = null;
    private PluginManager pluginManager = null;
    private ConcurrentLinkedQueue<ResourceInterceptor> interceptors = null;
    private ConcurrentLinkedQueue<PageListener> jsQueue = null;
    private int loadingMinTime = 0;
    private ViewProvider viewProvider;
    private int loadingMaxTime = 0;
    private boolean active = true;

    public HybridSession(String sessionId) {
        hybridId = sessionId;
        webViews = new ArrayList<>();
        // JsBridge takes this PluginManager in its constructor, so the manager has to exist before
        // the bridge is built.
        pluginManager = new PluginManager();
        bridge = new JsBridge(pluginManager);
        interceptors = new ConcurrentLinkedQueue<>();
        jsQueue = new ConcurrentLinkedQueue<>();
    }

    public final PluginManager getPluginManager() {
        return pluginManager;
    }

    public final BridgeHandler getBridge() {
        return bridge;
    }

    public final boolean addWebView(HyPRWebView WebView) {
        return webViews.add(WebView);
    }

    public final boolean removeWebView(HyPRWebView WebView) {
        // The teardown checks below run whether or not the view was in the list, so removing an
        // unknown view from an empty session still destroys the project plugins.
        boolean b = webViews.remove(WebView);
        //Project销毁回调
        if (webViews.size() == 0) {
            pluginManager.destroyProject();
        }
        boolean isGlobalDestroy = true;
        Collection<HybridSession> hybridSessions = HybridManager.getInstance().getSessions();
        // Reads the private webViews list of each session the manager holds; this session takes
        // part only if it was created through HybridManager.getSession.
        for (HybridSession session : hybridSessions) {
            if (session.webViews.size() > 0) {
                isGlobalDestroy = false;
                break;
            }
        }
        if (isGlobalDestroy) {
            PluginManager.destroyGlobal();
        }
        return b;
    }

    public final void addPlugins(List<String> plugins) {
        pluginManager.registerProject(plugins);
    }

    /**
     * Returns the live ConcurrentLinkedQueue, so callers add and poll interceptors on it directly;
     * its iterators do not throw ConcurrentModificationException when another thread changes it.
     */
    public final Queue<ResourceInterceptor> getInterceptors() {
        return interceptors;
    }

    public final Queue<PageListener> getJsQueue() {
        return jsQueue;
    }

    /**
     * Both loading times start at 0.
     */
    public final int getLoadingMinTime() {
        return loadingMinTime;
    }

    public final int getLoadingMaxTime() {
        return loadingMaxTime;
    }

    public final ViewProvider getViewProvider() {
        return viewProvider;
    }
}
