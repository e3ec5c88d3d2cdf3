/*
 * Resolves the handler for one api call and runs it on the looper thread where the owning
 * manager's Handler was created. It looks in the manager's project cache first, then in the shared
 * global cache. On a miss it builds the class named in the meta by reflection, calls load once,
 * and caches the instance under every name of that meta according to its authority. It then passes
 * handle a new responder for the request.
 */
package com.lantalio.hy.plugin;

import java.util.Iterator;
import java.util.List;

final class DispatchTask implements Runnable {
    final PluginManager manager;
    final String apiName;
    final PluginMeta meta;
    final PluginRequest request;

    DispatchTask(PluginManager manager, String apiName, PluginMeta meta, PluginRequest request) {
        this.manager = manager;
        this.apiName = apiName;
        this.meta = meta;
        this.request = request;
    }

    public final void run() {
        // Project handlers are checked first, so a project plugin hides a global one with the same
        // api name.
        PluginHandler handler = (PluginHandler)manager.projectHandlers.get(apiName);
        if(handler == null) {
            handler = (PluginHandler)PluginManager.globalHandlers.get(apiName);
        }

        // create the handler on first use and cache it under all of its api names
        if(handler == null) {
            String className = meta.getClassName();
            PluginAuthorityEnum authority = meta.getAuthority();
            List names = meta.getNames();

            try {
                Class clazz = Class.forName(className);
                handler = (PluginHandler)clazz.newInstance();
                // If load throws, handler is already assigned, so the catch below sends no error
                // and handle is still called.
                handler.load();
                // With neither authority, nothing is cached, and the next request creates and
                // loads a new instance.
                if(authority == PluginAuthorityEnum.GLOBAL) {
                    if(names != null) {
                        Iterator iterator = names.iterator();

                        while(iterator.hasNext()) {
                            String name = (String)iterator.next();
                            synchronized(PluginManager.globalHandlers) {
                                PluginManager.globalHandlers.put(name, handler);
                            }
                        }
                    }
                } else if(authority == PluginAuthorityEnum.PROJECT && names != null) {
                    Iterator projectIterator = names.iterator();

                    while(projectIterator.hasNext()) {
                        String projectName = (String)projectIterator.next();
                        synchronized(PluginManager.globalHandlers) {
                            manager.projectHandlers.put(projectName, handler);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Without a handler the page still gets an answer, as dispatch gives an unknown api.
                if (handler == null) {
                    new PluginResponder(request).error(-1, "api: " + apiName + " not exist!");
                    return;
                }
            }
        }

        PluginResponder responder = new PluginResponder(request);
        handler.handle(responder, apiName);
    }
}
