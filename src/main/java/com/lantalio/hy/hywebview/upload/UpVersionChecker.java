/*
 * Sends one usage report at a time as a form-style POST to a fixed URL. It uses the inherited
 * RequestState to block new reports while one is in flight or after one has succeeded.
 * requestUpVersion sets the state to 1, builds the body from an UpVersionParam and hands it to the
 * task manager with an UpVersionCallback, which later sets the state to 2 or 3.
 */
package com.lantalio.hy.hywebview.upload;

import com.lantalio.atomenv.UserManager;
import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.hy.hywebview.xwalk.dynamic.RequestState;
import com.lantalio.libtask.Request;
import com.lantalio.libtask.RequestBuilder;
import com.lantalio.libtask.TaskManager;
import com.lantalio.tools.log.Logger;

import java.io.UnsupportedEncodingException;

public final class UpVersionChecker extends RequestState<UpVersionParam> {

    private static String checkUrl = "http://h5.app.example/crosswalk/client/use.do";
    private static UpVersionChecker instance = new UpVersionChecker();

    private UpVersionChecker() {
    }

    public static UpVersionChecker getInstance() {
        UserManager.getInstance();
        return instance;
    }

    public final void requestUpVersion(UpVersionParam param) {
        // Calls made in state 1 or 2 are dropped silently; only states 0 and 3 send.
        if (isIdle()) {
            // Set before submitting, so a second call that arrives before the callback runs sees a
            // busy state.
            setState((byte) 1);
            UpVersionCallback cb = new UpVersionCallback(param, this);
            // If UTF-8 encoding fails, this empty body is posted unchanged.
            byte[] postBody = new byte[0];
            try {
                StringBuilder sb = new StringBuilder();
                // Values are inserted as they are. For example, times=3 yields
                // "...&crossVersion=-1&gid=g&crossRet=false&times=3&...".
                sb.append(String.format(
                        "manu=%s&model=%s&sysVersion=%s&crossVersion=%s&gid=%s&crossRet=%s&times=%s&browserVersion=%s&hyVersion=%s&q_vid=%s",
                        param.getManu(),
                        param.getModel(),
                        param.getSysVersion(),
                        param.getCrossVersion(),
                        param.getGid(),
                        param.isCrossRet(),
                        param.getTimes(),
                        param.getBrowserVersion(),
                        param.getHyVersion(),
                        param.getQVid()));
                Logger.debug("UpVersionRequest:" + sb.toString());
                postBody = sb.toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.error(e);
            }
            Request req = new RequestBuilder().url(checkUrl)
                    .body(postBody)
                    .addHeader("connection", "keep-alive")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded").build(cb);

            TaskManager.getInstance().submit(QApplication.getContext(), req);
        }
    }
}
