package com.lantalio.atom.browser.view.titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom title bar classes, tried by TitleBarFactory before the built-in types.
 */
public final class TitleBarRegistry {

    private static final TitleBarRegistry INSTANCE = new TitleBarRegistry();

    private final List<Class<?>> titleBarClasses = new ArrayList<Class<?>>();

    public static TitleBarRegistry getInstance() {
        return INSTANCE;
    }

    public List<Class<?>> getTitleBarClasses() {
        return titleBarClasses;
    }
}
