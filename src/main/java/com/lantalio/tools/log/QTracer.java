/*
 * Each trace call writes one debug line through Logger: the word "trace", the trace id, this app's
 * package name, the page, the action and the source's simple class name.
 */
package com.lantalio.tools.log;

import android.content.Context;

import java.util.UUID;

/**
 * Logs user actions, one line each, tagged with a trace id.
 */
public final class QTracer {

    private final String packageName;

    public QTracer(Context context) {
        // A null context leaves the package name empty.
        this.packageName = context == null ? "" : context.getPackageName();
    }

    public static String newTraceId() {
        return UUID.randomUUID().toString();
    }

    public final void trace(String traceId, String page, String action, Object source) {
        Logger.d("trace", traceId, packageName, page, action,
                source == null ? "" : source.getClass().getSimpleName());
    }
}
