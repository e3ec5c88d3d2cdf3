/*
 * Pairs a request's NetworkParam with its result Handler, a cancel flag, and a server status
 * starting at SUCCESS.
 */
package qunar.sdk.pay.net;

import android.os.Handler;

public class NetworkTask {

    public final NetworkParam param;

    public final Handler handler;

    public boolean cancel = false;

    public int serverStatus = TaskStatus.SUCCESS;

    public NetworkTask(final NetworkParam param, final Handler handler) {
        this.param = param;
        this.handler = handler;
    }
}
