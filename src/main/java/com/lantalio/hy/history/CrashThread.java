package com.lantalio.hy.history;

import android.os.Looper;
import android.widget.Toast;

/**
 * Tells the user about the crash while CrashLogger waits before handing it on.
 */
final class CrashThread extends Thread {

    private final CrashLogger logger;

    CrashThread(CrashLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(logger.context, "\u7A0B\u5E8F\u51FA\u73B0\u5F02\u5E38", Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
