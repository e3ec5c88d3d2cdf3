// Stand-in for the ACRA fork's hook that runs before a crash report is written.
package org.acra;

import android.content.Context;

public interface BeforeWriteCrashAdder {
    void add(Context context, Throwable exception);
}
