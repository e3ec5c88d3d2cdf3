/*
 * Handles the outcome of the usage report sent by UpVersionChecker. When the reply's "ret" is 0 it
 * sets the shared RequestState to 2. Otherwise it sets the state to 3 and adds this report's times
 * to the persisted "times" counter in UpVersionTimes. Because state 3 counts as idle, a failed
 * report lets the next requestUpVersion call through.
 */
package com.lantalio.hy.hywebview.upload;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.hy.hywebview.xwalk.dynamic.RequestState;
import com.lantalio.libtask.TaskListener;
import com.lantalio.libtask.TaskRequest;
import com.lantalio.tools.log.Logger;

public final class UpVersionCallback implements TaskListener {

    private UpVersionParam param;
    private RequestState checker;

    public UpVersionCallback(UpVersionParam param, RequestState checker) {
        this.param = param;
        this.checker = checker;
    }

    @Override
    public final void onAdded(TaskRequest task) {
    }

    @Override
    public final void onFinished(TaskRequest task) {
        try {
            // Any failure from here on, including a non-byte[] result or unparsable JSON, lands in
            // the catch and is handled as onStop.
            byte[] result = (byte[]) task.getResult();
            if (result == null || result.length == 0) {
                onStop();
                return;
            }
            Logger.debug("UpVersionCallBack:" + new String(result, "utf-8"));
            JSONObject jsObj = JSON.parseObject(new String(result, "utf-8"));
            // fastjson's getIntValue returns 0 for a missing key, so a reply without "ret" counts
            // as success.
            int ret = jsObj.getIntValue("ret");
            if (ret != 0) {
                onStop();
            } else {
                checker.setState((byte) 2);
            }
        } catch (Throwable t) {
            onStop();
            Logger.error(t);
        }
    }

    private void saveTimes() {
        int times = param.getTimes();
        UpVersionTimes.getInstance().addToInt("times", times);
    }

    @Override
    public final void onStop() {
        saveTimes();
        checker.setState((byte) 3);
    }

    @Override
    public final void onExecuted(TaskRequest task) {

    }

    @Override
    public final void onCancelled(TaskRequest task) {
    }

    @Override
    public final void onStart() {
        saveTimes();
        checker.setState((byte) 3);
    }
}
