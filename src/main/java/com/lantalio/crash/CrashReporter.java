package com.lantalio.crash;

import java.util.ArrayList;
import java.util.List;

/** 未捕获异常处理器：汇总各日志源的内容后交给默认处理器 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Created lazily in getInstance(), which is synchronized so concurrent first calls share one
     * instance.
     */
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
        if(instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /** 添加日志的源 */
    public final void addLogSource(LogSource source) {
        // Sources equal by equals() are ignored, so each one contributes once.
        if(!sources.contains(source)) {
            sources.add(source);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        if(!this.sources.isEmpty()) {
            // Each source's content is followed by a newline, in registration order.
            for (LogSource ls : sources) {
                builder.append(ls.getLogContent()).append('\n');
            }
        }
      
        defaultHandler.uncaughtException(thread, throwable);
    }
}
