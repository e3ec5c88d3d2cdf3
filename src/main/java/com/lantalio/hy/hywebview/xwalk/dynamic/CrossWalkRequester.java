/*
 * Singleton request state for the crosswalk check; getInstance throws a RuntimeException until
 * CrossWalkInitializer.getInstance has stored a non-null context.
 */
package com.lantalio.hy.hywebview.xwalk.dynamic;

import com.lantalio.hy.hywebview.xwalk.dynamic.bean.CrossParam;

public final class CrossWalkRequester extends RequestState<CrossParam> {

    private static CrossWalkRequester instance = new CrossWalkRequester();

    private CrossWalkRequester() {
    }

    public static CrossWalkRequester getInstance() {
        if (CrossWalkInitializer.getAppContext() == null) {
            throw new RuntimeException("Must call CrossWalkInitializer.getInstatnce() first!");
        }
        return instance;
    }
}
