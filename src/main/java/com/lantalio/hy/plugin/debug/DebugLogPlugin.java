/*
 * Handles the debug.log api by writing the page's message to the debug log. In non-release builds
 * with the debug panel on, it also adds a timestamped line to the debug info log and, when log
 * printing is enabled, shows the message as a toast. ShowToastTask builds that toast on the main
 * thread and reuses the toast field here.
 */
package com.lantalio.hy.plugin.debug;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lantalio.atomenv.UserManager;
import com.lantalio.hy.debug.DebugPanel;
import com.lantalio.hy.debug.fragment.DeInfoFragment;
import com.lantalio.hy.plugin.PluginApi;
import com.lantalio.hy.plugin.PluginHandler;
import com.lantalio.hy.plugin.PluginRequest;
import com.lantalio.hy.plugin.PluginResponder;
import com.lantalio.hy.util.HybridLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DebugLogPlugin implements PluginHandler {

    Toast toast = null;
    /**
     * Bound to the main looper so the toast is shown on the UI thread, whatever thread handle runs
     * on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public final void load() {
    }
    public final void unload() {
    }

    @Override
    @PluginApi(names = "debug.log")
    public final void handle(PluginResponder responder, String methodName) {
        PluginRequest request = responder.getRequest();
        if ("debug.log".equals(methodName)) {
            String message = "";
            // Without a message param the message stays empty, but it still reaches the toast and
            // the log below.
            if (request.params != null && request.params.get("message") != null) {
                message = request.params.get("message").toString();
                HybridLog.logDebug("H5 message = " + message);
            }

            if (!UserManager.getInstance().isRelease() && DebugPanel.isDebugEnabled()) {
                if (DebugPanel.isPrintLog()) {
                    Context context = responder.getRequest().webView.getContext();
                    handler.post(new ShowToastTask(this, context, message));
                }

                // The log line has the form "14:03:27 | hello", with the hour in 24-hour format.
                DeInfoFragment.addLog(0, new SimpleDateFormat("HH:mm:ss", Locale.CHINESE).format(new Date(System.currentTimeMillis())) + " | " + message);
            }
        }
    }
}
