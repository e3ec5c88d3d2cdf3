/*
 * Decides whether this device's model, read once from Build.MODEL when the class loads, appears in
 * a fixed list of models that SystemWebView renders in software.
 */
package com.lantalio.hy.hywebview;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class UnsupportedDevices {
    private static final String deviceModel = Build.MODEL;
    private static List<String> unsupportedModels = new ArrayList<String>();

    public static boolean isUnsupportedModel() {
        return unsupportedModels.contains(deviceModel);
    }
}
