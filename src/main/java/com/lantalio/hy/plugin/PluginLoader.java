/*
 * Builds name-to-meta tables by reflecting over classes for methods marked with the api
 * annotation. Each marked method yields one meta, which all the names it lists share. The list
 * variant merges the tables of several classes.
 */
package com.lantalio.hy.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PluginLoader {

    public static Map<String, PluginMeta> loadPlugins(String className, PluginAuthorityEnum authority) throws ClassNotFoundException {
        Map plugins = new HashMap();
        Class clazz = Class.forName(className);
        Method[] methods = clazz.getDeclaredMethods();

        for(Method method : methods) {
            if(method.isAnnotationPresent(PluginApi.class)) {
                PluginApi api = (PluginApi)method.getAnnotation(PluginApi.class);
                PluginMeta pluginMeta = new PluginMeta();
                pluginMeta.setClassName(className);
                pluginMeta.setMethodName(method.getName());
                pluginMeta.setAuthority(authority);
                String names = api.names();
                // The names are split on '|' and trimmed, so "a | b" gives keys "a" and "b", both
                // mapped to the same meta.
                String[] nameArray = names.split("\\|");
                List nameList = new ArrayList();

                for(int i = 0; i < nameArray.length; ++i) {
                    String name = nameArray[i].trim();
                    plugins.put(name, pluginMeta);
                    nameList.add(name);
                }

                pluginMeta.setNames(nameList);
            }
        }

        return plugins;
    }

    public static Map<String, PluginMeta> loadPlugins(List<String> classNames, PluginAuthorityEnum authority) throws ClassNotFoundException {
        Map plugins = new HashMap();

        String className;

        // Each class's table is merged right after it is read. A later class wins on a repeated
        // name, and a missing class throws before anything is returned.
        for(Iterator iterator = classNames.iterator(); iterator.hasNext(); plugins.putAll(loadPlugins(className, authority))) {
            className = (String)iterator.next();
        }

        return plugins;
    }

}
