// Stand-in for ACRA's ErrorReporter: builds a crash report from the throwable and the custom
// data, lets the crash adders stamp it first, writes it to a local file and passes it to each
// report sender.
package org.acra;

import android.content.Context;
import android.util.Log;

import org.acra.collector.CrashReportData;
import org.acra.collector.ReportField;
import org.acra.sender.ReportSender;
import org.acra.util.AcraDataUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ErrorReporter implements Thread.UncaughtExceptionHandler {
    final Context context;
    final Thread.UncaughtExceptionHandler previousHandler;

    private final Map<String, String> customData = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final List<ReportSender> senders = new CopyOnWriteArrayList<ReportSender>();
    private final List<BeforeWriteCrashAdder> crashAdders = new CopyOnWriteArrayList<BeforeWriteCrashAdder>();

    ErrorReporter(Context context, Thread.UncaughtExceptionHandler previousHandler) {
        this.context = context;
        this.previousHandler = previousHandler;
    }

    /** Returns the value the key held before. */
    public String putCustomData(String key, String value) {
        return customData.put(key, value);
    }

    public void addReportSender(ReportSender sender) {
        senders.add(sender);
    }

    public void addBeforeWriteCrashAdder(BeforeWriteCrashAdder adder) {
        crashAdders.add(adder);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            handleException(e);
        } finally {
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, e);
            }
        }
    }

    /** Writes the report for the throwable and sends it; a failing adder or sender is only logged. */
    public void handleException(Throwable e) {
        for (BeforeWriteCrashAdder adder : crashAdders) {
            try {
                adder.add(context, e);
            } catch (Throwable t) {
                Log.e("ACRA", "crash adder failed", t);
            }
        }
        CrashReportData report = new CrashReportData();
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        report.put(ReportField.STACK_TRACE, trace.toString());
        StringBuilder custom = new StringBuilder();
        synchronized (customData) {
            for (Map.Entry<String, String> entry : customData.entrySet()) {
                custom.append(entry.getKey()).append(" = ").append(entry.getValue()).append('\n');
            }
        }
        report.put(ReportField.CUSTOM_DATA, custom.toString());
        report.put(ReportField.C_PARAM, AcraDataUtil.getCParam());
        report.put(ReportField.IS_BETA_ENV, String.valueOf(ACRA.isBetaEnv));
        report.put(ReportField.PACKAGE_NAME, context.getPackageName());
        report.put(ReportField.USER_CRASH_DATE, String.valueOf(System.currentTimeMillis()));
        write(report);
        // Senders run on the crashing thread before the previous handler is called; ACRA's own
        // reporter sends from a separate worker thread.
        for (ReportSender sender : senders) {
            try {
                sender.send(context, report);
            } catch (Throwable t) {
                Log.e("ACRA", "report sender failed", t);
            }
        }
    }

    /** Saves the report as field=value lines under the app's files, as ACRA keeps its reports. */
    private void write(CrashReportData report) {
        File file = new File(context.getFilesDir(), report.get(ReportField.USER_CRASH_DATE) + ".stacktrace");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            for (Map.Entry<ReportField, String> field : report.entrySet()) {
                // Values are written as they are, so a multi-line trace spans lines; ACRA's
                // persister escapes them as in a properties file.
                out.write(field.getKey() + "=" + field.getValue() + "\n");
            }
        } catch (IOException io) {
            Log.e("ACRA", "crash report not written", io);
        }
    }
}
