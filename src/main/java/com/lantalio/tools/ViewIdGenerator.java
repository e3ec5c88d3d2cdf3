/*
 * Hands out a fresh view id from the platform's View.generateViewId.
 */
package com.lantalio.tools;

import android.view.View;

public final class ViewIdGenerator {

    public static int generateViewId() {
        return View.generateViewId();
    }
}
