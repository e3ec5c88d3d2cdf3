package com.lantalio.atomenv;

/**
 * Entry point for request parameters that need the environment ids.
 */
public final class EnvManager {

    private EnvManager() {
    }

    public static EnvProvider getInstance() {
        return UserManager.getInstance();
    }
}
