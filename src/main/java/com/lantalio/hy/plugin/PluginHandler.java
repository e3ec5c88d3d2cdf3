/*
 * Plugin contract: load after creation, handle per api name, unload on destroy.
 */
package com.lantalio.hy.plugin;

public interface PluginHandler {
    public void load();
    public void handle(PluginResponder responder, String methodName);
    public void unload();
}
