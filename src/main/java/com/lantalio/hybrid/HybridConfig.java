package com.lantalio.hybrid;

/**
 * Hybrid settings read once at start.
 */
public final class HybridConfig {

    private static final HybridConfig INSTANCE = new HybridConfig();

    /**
     * The app's own URL scheme. Written to sys_scheme when that is empty; page links with this
     * scheme are handed to SchemeDispatcher.
     */
    public String appName = "lantalioflight";

    /**
     * Turns on resource interception of hybrid pages (HybridManager.setEnabled).
     */
    public boolean loginEnabled = true;

    private HybridConfig() {
    }

    public static HybridConfig getInstance() {
        return INSTANCE;
    }
}
