package com.lantalio.tools.log;

import android.content.Context;

/**
 * Per-view log handle. The views that hold one log nothing through it yet.
 */
public final class Logger2 {

    public Logger2(Context context) {
    }
}
