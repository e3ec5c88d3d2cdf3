/*
 * Keeps one download per URL and drives them through a polling loop. The map holds a NetworkTask
 * per URL whose first listener is a ResourceDownloadTask. download either reuses that entry or
 * builds a ranged request that resumes from the bytes already cached. Nothing runs until
 * processTasks is called: it reports and drops finished entries, drops cancelled ones, and hands
 * at most one unstarted task to TaskManager per call. Listeners call removeTask when they finish
 * or stop.
 */
package com.lantalio.hy.res.codec;

import android.os.Handler;
import android.os.Message;

import com.lantalio.hy.res.HybridResManager;
import com.lantalio.libtask.NetworkTask;
import com.lantalio.libtask.NetworkTaskBuilder;
import com.lantalio.libtask.TaskCode;
import com.lantalio.libtask.TaskManager;
import com.lantalio.libtask.Ticket;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DownloadManager {

    public static DownloadManager getInstance() {
        return InstanceHolder.instance;
    }

    DownloadManager() {
    }

    /**
     * Message codes sent to each task's handler: SUCCESS when the file is complete, UPDATE after
     * each received chunk, and CONNECTFAIL on a zero content length or on onStart.
     */
    public static final int SUCCESS = 1001;
    public static final int UPDATE = 1003;
    public static final int CONNECTFAIL = 1002;
    /**
     * Starting value of ResourceDownloadTask.retryCount and the value processTasks compares it
     * against before starting a task.
     */
    public static final int RETRY_COUNTDOWN = 3;

    /**
     * Keyed by URL only, so a second download of the same URL with a different tag reuses the
     * first task and keeps its tag.
     */
    private Map<String, NetworkTask> tasks = new HashMap<String, NetworkTask>();

    /**
     * Only registers the request; execution happens later in processTasks. For example, with 4096
     * bytes already cached the header becomes "bytes=4096-". On a reused entry only the handler is
     * replaced, so later messages go to the newest caller.
     */
    public synchronized ResourceDownloadTask download(String url, String tag, Handler handler) {
        ResourceDownloadTask resourceDownloadTask = getTask(url);
        if (resourceDownloadTask != null) {
            resourceDownloadTask.handler = handler;
        } else {
            resourceDownloadTask = new ResourceDownloadTask(url, tag, handler);
            NetworkTaskBuilder builder = new NetworkTaskBuilder();
            NetworkTask task = builder.url(url)
                    .addHeader("connection", "keep-alive")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Range", "bytes=" + resourceDownloadTask.getDownloadedLength() + "-")
                    .create(resourceDownloadTask);
            putTask(url, task);
        }
        return resourceDownloadTask;
    }

    private synchronized void putTask(String url, NetworkTask task) {
        tasks.put(url, task);
    }

    /**
     * Called by the listener from onFinished and onStop, so an entry leaves the map once its
     * transfer ends.
     */
    public synchronized void removeTask(String url) {
        tasks.remove(url);
        ErrorLogger.logInfo();
    }

    /**
     * Returns true once no downloads remain, so callers can poll until then. Which entry counts as
     * first depends on HashMap iteration order. An entry whose retryCount differs from
     * RETRY_COUNTDOWN is skipped and stays in the map.
     */
    public synchronized boolean processTasks() {
        if (!tasks.isEmpty()) {
            Iterator<Map.Entry<String, NetworkTask>> iterator = tasks.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, NetworkTask> entry = iterator.next();
                String url = entry.getKey();
                NetworkTask task = entry.getValue();
                List<?> callbacks = task.getListeners();
                // 取第一个
                ResourceDownloadTask callback = (ResourceDownloadTask) callbacks.get(0);
                // The completion check runs before the status check, so a file already fully on
                // disk gets SUCCESS even if its task has ended.
                if (callback.isComplete()) {
                    Handler handler = callback.handler;
                    Message msgUpdate = handler.obtainMessage(SUCCESS, callback);
                    msgUpdate.sendToTarget();
                    ErrorLogger.logInfo();
                    iterator.remove();
                    continue;
                }
                TaskCode taskCode = task.getStatus();
                if (taskCode == TaskCode.TASK_CANCEL || taskCode == TaskCode.TASK_RESULT) {
                    ErrorLogger.logInfo();
                    iterator.remove();
                    continue;
                }
                if (callback.retryCount != RETRY_COUNTDOWN) {
                    continue;
                }
                ErrorLogger.logInfo();
                // Looks up the same URL again and gets the task just read from the entry.
                NetworkTask queuedTask = findTask(url);
                if (queuedTask != null) {
                    TaskCode code = queuedTask.getStatus();
                    // Only a task in TASK_NONE, one not yet handed over, is executed, so a task
                    // already running is not submitted twice.
                    if (code == TaskCode.TASK_NONE) {
                        TaskManager.getInstance().execute(HybridResManager.getContext(), queuedTask,
                                new Ticket(Ticket.RequestFeature.ADD_INSERT2HEAD, Ticket.RequestFeature.CANCELABLE,
                                        Ticket.RequestFeature.MULTI_TRANSFER));
                    } else {
                        ErrorLogger.logInfo();
                    }
                }
                // Stops after the first candidate, whether or not it was started, so one call
                // starts at most one download.
                break;
            }
        }
        return tasks.isEmpty();
    }

    /**
     * Relies on every stored task having a ResourceDownloadTask as its first listener, as download
     * creates them.
     */
    public synchronized ResourceDownloadTask getTask(String url) {
        NetworkTask task = tasks.get(url);
        return task != null ? (ResourceDownloadTask) task.getListeners().get(0) : null;
    }

    private synchronized NetworkTask findTask(String url) {
        return tasks.get(url);
    }
}
