package com.lantalio.core.basectx.launcherfragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the activity that hosts a fragment started by name. The intent carries the fragment's
 * class name under FRAGMENT_NAME_KEY and its arguments as extras.
 */
public final class LauncherFragmentHelper {

    public static final String FRAGMENT_NAME_KEY = "_fragmentName_key";

    /**
     * Names of the fragments the live host activities show.
     */
    static final List<String> shownFragments = new ArrayList<String>();

    public static Class<?> getLauncherActivity(Class<?> fragment) {
        return LauncherFragmentActivity.class;
    }

    /**
     * The host activity when one already shows this fragment, else null.
     */
    public static Class<?> findExistingActivity(Class<?> fragment) {
        return shownFragments.contains(fragment.getName()) ? LauncherFragmentActivity.class : null;
    }
}
