/*
 * A process-wide holder, created on the first getInstance call, that gives out one ChooserCallback
 * field, which starts as null.
 */
package com.lantalio.atom.browser.patch;

/**
 * Choose回调持有对象
 *
 */
public final class ChooserHolder {
    private static ChooserHolder instance = null;

    private ChooserCallback chooser = null;

    private ChooserHolder() {
    }

    public static ChooserHolder getInstance() {
        if (instance == null) {
            instance = new ChooserHolder();
        }
        return instance;
    }

    public final ChooserCallback getChooser() {
        return chooser;
    }
}
