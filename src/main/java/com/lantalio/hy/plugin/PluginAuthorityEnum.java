package com.lantalio.hy.plugin;

/**
 * GLOBAL plugins serve every page; PROJECT plugins belong to one PluginManager.
 */
public enum PluginAuthorityEnum {
    GLOBAL,
    PROJECT
}
