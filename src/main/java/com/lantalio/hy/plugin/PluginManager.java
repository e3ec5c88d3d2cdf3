/*
 * Registers plugin api names and routes web page calls to their handlers. Registration fills
 * name-to-meta tables: the global ones are static and shared by every manager, and the project
 * ones belong to one instance. Dispatch looks up the meta, project first, and posts a
 * DispatchTask, which creates handlers on first use and caches them in the handler maps. The
 * destroy methods unload the cached handlers and clear those maps but keep the meta tables, so
 * later calls create the handlers again.
 */
package com.lantalio.hy.plugin;

import android.os.Handler;
import android.text.TextUtils;

import com.lantalio.hy.util.HybridLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PluginManager {

    /**
     * DispatchTask writes this map and also locks on it when it fills either handler map.
     */
    static Map<String, PluginHandler> globalHandlers = Collections.synchronizedMap(new HashMap());
    private static Map<String, PluginMeta> globalMeta = Collections.synchronizedMap(new HashMap());
    Map<String, PluginHandler> projectHandlers = Collections.synchronizedMap(new HashMap());
    private Handler handler = null;
    private Map<String, PluginMeta> projectMeta = null;

    public PluginManager() {
        // The Handler binds to the calling thread's Looper, so the manager must be built on a
        // looper thread, and every dispatched task runs there.
        handler = new Handler();
        projectMeta = Collections.synchronizedMap(new HashMap());
    }

    public final List<String> getRegisteredNames() {
        ArrayList names = new ArrayList();
        // A name registered both globally and for the project appears twice in the list.
        names.addAll(globalMeta.keySet());
        names.addAll(projectMeta.keySet());
        return names;
    }

    public static void registerGlobal(String className) {
        try {
            Map map = PluginLoader.loadPlugins(className, PluginAuthorityEnum.GLOBAL);
            globalMeta.putAll(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void registerGlobal(List<String> classNames) {
        try {
            // Errors are only printed. A missing class in the list leaves none of that list
            // registered.
            Map map = PluginLoader.loadPlugins(classNames, PluginAuthorityEnum.GLOBAL);
            globalMeta.putAll(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void registerProject(List<String> classNames) {
        try {
            Map map = PluginLoader.loadPlugins(classNames, PluginAuthorityEnum.PROJECT);
            projectMeta.putAll(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void dispatch(PluginRequest request) {
        String methodName = request.apiName;
        // A null or empty api name is dropped without any response to the page.
        if(!TextUtils.isEmpty(methodName)) {
            PluginMeta pluginMeta = (PluginMeta)projectMeta.get(methodName);
            if(pluginMeta == null) {
                pluginMeta = (PluginMeta)globalMeta.get(methodName);
            }

            if(pluginMeta != null) {
                handler.post(new DispatchTask(this, methodName, pluginMeta, request));
            } else {
                String errMsg = "api: " + methodName + " not exist!";
                // Unknown names are answered at once, on the caller's thread, with error code -1.
                request.bridge.sendResponse(request.callbackId, false, -1, errMsg, null, request.webView);
            }
        }

    }

    public final void destroyProject()
    {
        PluginHandler plugin;

        HybridLog.logDebug("------开始销毁project插件------");
        List classNames = new ArrayList();
        Iterator iterator = projectHandlers.values().iterator();
        while(iterator.hasNext()) {
                plugin = (PluginHandler)iterator.next();

                if(plugin != null) {
                    String className = plugin.getClass().getName();

                    // One handler instance is cached under each of its names, so class names
                    // already seen are skipped and unload runs once per class.
                    if(!classNames.contains(className)) {
                        HybridLog.logDebug("plugin=" + plugin.toString());
                        classNames.add(className);
                        plugin.unload();
                    }
                }
        }

        classNames.clear();
        projectHandlers.clear();
        HybridLog.logDebug("------结束销毁project插件------");
    }

    public static void destroyGlobal() {
        HybridLog.logDebug("------开始销毁global插件------");
        List classNames = new ArrayList();
        PluginHandler handler;
        synchronized(globalHandlers) {
            Iterator iterator = globalHandlers.values().iterator();

            while(iterator.hasNext()) {
                handler = (PluginHandler)iterator.next();
                String className = handler.getClass().getName();
                if(!classNames.contains(className) && handler != null) {
                    HybridLog.logDebug("plugin=" + handler.toString());
                    classNames.add(className);
                    handler.unload();
                }
            }
        }

        classNames.clear();
        globalHandlers.clear();
        HybridLog.logDebug("------结束销毁global插件------");
    }

}
