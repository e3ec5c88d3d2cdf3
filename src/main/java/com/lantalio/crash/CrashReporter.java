/*
 * Captures uncaught exceptions for the whole process: getInstance creates the singleton and
 * installs it as the default handler, keeping the previous one. On a crash it joins the content of
 * every registered LogSource, one per line, with the stack trace, writes that to a timestamped
 * file, then passes the exception on to the previous handler.
 */
package com.lantalio.crash;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/** 未捕获异常处理器：汇总各日志源的内容后交给默认处理器 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static CrashReporter instance = null;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private boolean sendEnabled = false;

    private boolean initialized = false;

    /** 存放日志源的列表 */
    private List<LogSource> sources = new ArrayList<LogSource>();

    /** 单例构造 */
    private CrashReporter() {
    }

    /** 获取实例 */
    public static synchronized CrashReporter getInstance() {
        // Synchronization ensures only one instance is created and installed even when several
        // threads call this first.
        if(instance == null) {
            instance = new CrashReporter();
            instance.init();
        }
        return instance;
    }

    /** 接管未捕获异常，原处理器在写完日志后继续处理 */
    private void init() {
        if (!initialized) {
            // The previous handler is kept before being replaced so it can still run after the log
            // is written; it may be null, in which case nothing is delegated.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
            initialized = true;
        }
    }

    /** 添加日志的源 */
    public final void addLogSource(LogSource source) {
        // Duplicates are judged by equals, so adding the same source twice keeps one entry.
        if(!sources.contains(source)) {
            sources.add(source);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        // Example: two sources returning "a" and "b" give "a\nb\n" followed by the stack trace.
        if(!this.sources.isEmpty()) {
            for (LogSource ls : sources) {
                builder.append(ls.getLogContent()).append('\n');
            }
        }
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        builder.append(trace);
        writeCrashFile(builder.toString());
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /** 写入外部存储的 AppCrash 目录，调试页从那里读取 */
    private static void writeCrashFile(String content) {
        FileOutputStream out = null;
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "AppCrash");
            dir.mkdirs();
            // The name uses the current millisecond time, as crash_<millis>.log; any write failure
            // is printed and ignored, and the stream is closed in finally.
            out = new FileOutputStream(new File(dir, "crash_" + System.currentTimeMillis() + ".log"));
            out.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
