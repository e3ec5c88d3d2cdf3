/*
 * Turns the reply to the crosswalk update check into stored preferences. A reply with ret 0 and a
 * "data" object saves whether crosswalk should be used, taken from version1Valid alone, and sets
 * CrossWalkRequester to 2. Every other outcome goes through onStop, which sets it to 3.
 * onFinished, onStop, onCancelled and onStart each record that the check ran.
 */
package com.lantalio.hy.hywebview.xwalk.dynamic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.hy.hywebview.xwalk.dynamic.bean.CrossResult;
import com.lantalio.hy.util.HybridLog;
import com.lantalio.libtask.TaskListener;
import com.lantalio.libtask.TaskRequest;
import com.lantalio.tools.log.Logger;

import java.io.UnsupportedEncodingException;

public final class CrossCallback implements TaskListener {

    private CrossWalkRequester requester;

    public CrossCallback(CrossWalkRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onAdded(TaskRequest task) {
    }

    @Override
    public final void onFinished(TaskRequest task) {
        // Marked before the result is examined, so even an empty or rejected reply counts as
        // checked.
        CrossWalkPrefs.markCrossWalkChecked();
        byte[] result = (byte[]) task.getResult();
        if (result == null || result.length == 0) {
            onStop();
            return;
        }
        JSONObject jsObj;
        try {
            jsObj = JSON.parseObject(new String(result, "utf-8"));
            int ret = jsObj.getIntValue("ret");
            if (ret != 0) {
                onStop();
                return;
            }
            HybridLog.logDebug("request Call back result:" + jsObj.toString());
            // A missing "data" key yields null here and is handled as a failure.
            CrossResult crossResult = jsObj.getObject("data", CrossResult.class);
            if (crossResult == null) {
                onStop();
                return;
            }
            if (crossResult.version1Valid) {
                CrossWalkPrefs.setUseCrossWalk(true);
                HybridLog.logDebug("request Call back result  use crosswalk: true");
            } else {
                CrossWalkPrefs.setUseCrossWalk(false);
            }
            requester.setState((byte) 2);
        } catch (UnsupportedEncodingException e) {
            Logger.error(e);
            onStop();
        } catch (RuntimeException e) {
            Logger.error(e);
            onStop();
        }
    }

    @Override
    public final void onStop() {
        HybridLog.logDebug("request call back onMsgError");
        requester.setState((byte) 3);
        CrossWalkPrefs.markCrossWalkChecked();
    }

    @Override
    public final void onExecuted(TaskRequest task) {
    }

    @Override
    public final void onCancelled(TaskRequest task) {
        // Records the check as done but leaves the requester state as it is.
        CrossWalkPrefs.markCrossWalkChecked();
    }

    @Override
    public final void onStart() {
        requester.setState((byte) 3);
        CrossWalkPrefs.markCrossWalkChecked();
    }
}
