/*
 * One shared instance keeps a list of running tasks, guarded by its own lock and touched both from
 * callers and from worker threads. addTask records the task, sends START, and gives a TaskRunner
 * to the thread pool. The runner posts the request, parses the answer, records the outcome on the
 * task, and reports back through onTaskComplete or onTaskCancel. Both callbacks remove the task
 * from the list before messaging its handler.
 */
package qunar.sdk.pay.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qunar.sdk.pay.data.response.BaseResult;
import qunar.sdk.pay.utils.AppLogger;
import qunar.sdk.pay.utils.QCashier;

/**
 * Runs requests off the main thread: each param is posted as JSON to its hostPath (the cashier
 * URL when empty) with ?key= and the service key, and the answer is parsed by Response. Progress goes
 * back to the task's handler as START, END, then SUCCESS, ERROR or SERVER_ERROR.
 */
public class NetworkManager implements TaskListener {

    private static final NetworkManager INSTANCE = new NetworkManager();

    /**
     * A cached pool adds a thread whenever none is idle, so requests run side by side rather than
     * queued.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final List<NetworkTask> tasks = new ArrayList<NetworkTask>();

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addTask(final NetworkTask task) {
        if (task.param.cancelSame) {
            for (NetworkTask running : tasks) {
                // Services are compared by identity; ServiceMap constants are singletons, so two
                // requests for the same service match. Flagging does not stop the earlier request,
                // it only keeps its result and error from reaching the listener.
                if (running.param.key == task.param.key) {
                    running.cancel = true;
                }
            }
        }
        tasks.add(task);
        // START is queued before the runner exists, so it always reaches the handler ahead of the
        // END that the runner sends later.
        task.handler.obtainMessage(TaskStatus.START, task).sendToTarget();
        executor.execute(new TaskRunner(task, this));
    }

    public synchronized void cancelTaskByParam(NetworkParam param) {
        for (NetworkTask task : tasks) {
            // Matching is by identity, so only tasks started with this exact NetworkParam object
            // are flagged.
            if (task.param == param) {
                task.cancel = true;
            }
        }
    }

    @Override
    public void onTaskComplete(NetworkTask task) {
        synchronized (this) {
            tasks.remove(task);
        }
        task.handler.obtainMessage(TaskStatus.END, task).sendToTarget();
        // The runner's recorded status becomes the message code and is sent after END, so the
        // handler sees END first and then SUCCESS, ERROR or SERVER_ERROR.
        task.handler.obtainMessage(task.serverStatus, task).sendToTarget();
    }

    @Override
    public void onTaskCancel(NetworkTask task) {
        synchronized (this) {
            tasks.remove(task);
        }
        // A cancelled task gets only END and no status message.
        task.handler.obtainMessage(TaskStatus.END, task).sendToTarget();
    }

    static byte[] post(NetworkParam param) throws IOException {
        // A null or empty hostPath falls back to the cashier URL.
        String url = TextUtils.isEmpty(param.hostPath) ? QCashier.getCashier().getSdkCashierUrl() : param.hostPath;
        // A URL without '?' gets ?key=QP_PAY appended; one that already has a query gets
        // &key=QP_PAY.
        url += (url.indexOf('?') < 0 ? "?key=" : "&key=") + URLEncoder.encode(param.key.getKey(), "UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            // The connect and the read each get 30 seconds; a timeout throws an IOException, which
            // the runner reports as ERROR.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(JSON.toJSONString(param.param).getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 yields null instead of a body; Response decides what
                // that becomes.
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } finally {
            // The connection is closed in finally, even when the write or the read throws.
            conn.disconnect();
        }
    }

    static class TaskRunner implements Runnable {

        final NetworkTask task;

        final TaskListener listener;

        TaskRunner(NetworkTask task, TaskListener listener) {
            this.task = task;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                // A null parse result marks the task SERVER_ERROR; otherwise the result is kept on
                // the param, where the listener reads it on success.
                BaseResult result = Response.dealWithResponse(post(task.param), task.param);
                if (result == null) {
                    task.serverStatus = TaskStatus.SERVER_ERROR;
                } else {
                    task.param.result = result;
                }
            } catch (Exception e) {
                AppLogger.logErrorWithThrowable("NetworkManager", String.valueOf(e.getMessage()), e);
                task.serverStatus = TaskStatus.ERROR;
            }
            // Cancellation is checked only once the request has ended, so a cancelled task still
            // used the network.
            if (task.cancel) {
                listener.onTaskCancel(task);
            } else {
                listener.onTaskComplete(task);
            }
        }
    }
}
