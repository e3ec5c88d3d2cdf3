/*
 * Sends one request through NetworkClient and records the outcome in the task state. Subclasses
 * may fill url, body and headers before calling super.run, as BaseTaskCallback does. Equality in
 * collections is identity, while isSameAs compares the params given at construction.
 */
package com.lantalio.libtask;

import com.lantalio.network.NetworkClient;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP exchange: the body is posted to url (a GET when there is none) and the reply bytes
 * become the result. A failed exchange ends in TASK_ERROR.
 */
public class NetworkTask extends TaskRequest {

    /**
     * Also written by subclasses in run, before the exchange uses it.
     */
    protected String url;
    protected byte[] body;
    /**
     * Keeps headers in the order they were added.
     */
    protected final Map<String, String> headers = new LinkedHashMap<String, String>();

    public NetworkTask(TaskListener... listeners) {
        super(listeners);
    }

    /**
     * The headers map is copied. The params hold only url and body, so tasks that differ only in
     * headers still count as the same to isSameAs.
     */
    NetworkTask(String url, byte[] body, Map<String, String> headers, TaskListener... listeners) {
        super(listeners);
        this.url = url;
        this.body = body;
        this.headers.putAll(headers);
        setParams(new Object[]{url, body});
    }

    /**
     * Another name for getState.
     */
    public final TaskCode getStatus() {
        return getState();
    }

    @Override
    protected void onRun() {
        run(false);
    }

    @Override
    public Object run(boolean sync) {
        TaskCode code;
        try {
            // Only IOException is caught. Any other exception from the exchange leaves the state
            // unchanged and propagates.
            result = NetworkClient.getInstance().exchange(url, headers, body);
            code = TaskCode.TASK_RESULT;
        } catch (IOException e) {
            result = null;
            code = TaskCode.TASK_ERROR;
        }
        // A request cancelled meanwhile stays cancelled.
        if (state.get() != TaskCode.TASK_CANCEL) {
            state.set(code);
        }
        return result;
    }

    /**
     * deepEquals compares the byte arrays by content, so two tasks posting equal bytes to the same
     * url match even as separate instances.
     */
    @Override
    public <T extends TaskRequest> boolean isSameAs(T rh) {
        if (this == rh) {
            return true;
        }
        if (!(rh instanceof NetworkTask)) {
            return false;
        }
        NetworkTask other = (NetworkTask) rh;
        return Arrays.deepEquals(params, other.params);
    }

    /**
     * Identity equality keeps each instance distinct in lists such as TaskManager's running list.
     * Matching by content happens only in isSameAs.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public int hashCode() {
        // Matches the identity-based equals.
        return System.identityHashCode(this);
    }
}
