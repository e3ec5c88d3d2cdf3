/*
 * Writes two boolean flags into a dedicated preferences store: one records that the crosswalk
 * check ran, and the other holds the server's decision on whether to use crosswalk.
 */
package com.lantalio.hy.hywebview.xwalk.dynamic;

import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.hy.util.SharedPrefs;

public final class CrossWalkPrefs {

    private static SharedPrefs prefs =
            new SharedPrefs(QApplication.getContext(), "qunar_cross_walk");

    private static boolean enabled = true;
    protected static final String PREF_CHECKED = "check_cross_walk";
    protected static final String PREF_USE = "use_cross_walk";

    public static void markCrossWalkChecked() {
        // Only ever written as true; nothing in this class clears it.
        prefs.putBoolean(PREF_CHECKED, true);
    }

    public static void setUseCrossWalk(boolean useCrossWalk) {
        prefs.putBoolean(PREF_USE, useCrossWalk);
    }
}
