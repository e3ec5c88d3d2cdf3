/*
 * Describes one annotated plugin method: the class to instantiate, the method name, its authority
 * and every api name it answers to.
 */
package com.lantalio.hy.plugin;

import java.util.List;

public final class PluginMeta {

    private String className = null;
    private String methodName = null;
    private PluginAuthorityEnum authority = null;
    /**
     * The loader shares this list across all names of the method, and DispatchTask caches the
     * handler under each entry.
     */
    private List<String> names = null;

    public final void setClassName(String name) {
        className = name;
    }

    public final String getClassName() {
        return className;
    }

    public final void setMethodName(String name) {
        this.methodName = name;
    }

    public final void setAuthority(PluginAuthorityEnum authority) {
        this.authority = authority;
    }

    public final PluginAuthorityEnum getAuthority() {
        return this.authority;
    }

    public final void setNames(List<String> names) {
        this.names = names;
    }

    public final List<String> getNames() {
        return names;
    }
}
