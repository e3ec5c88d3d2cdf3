package qunar.sdk.pay.net;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallbacks {

    private HandlerCallbacks() {
    }

    /**
     * Turns NetworkManager's messages into NetworkListener calls. A cancelled task still gets its
     * end, so progress counts stay balanced, but neither its result nor its error.
     */
    public static class SDKCallback implements Handler.Callback {

        private final NetworkListener listener;

        public SDKCallback(NetworkListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean handleMessage(Message msg) {
            NetworkTask task = (NetworkTask) msg.obj;
            switch (msg.what) {
                case TaskStatus.START:
                    listener.onNetStart(task.param);
                    break;
                case TaskStatus.END:
                    listener.onNetEnd(task.param);
                    break;
                case TaskStatus.SUCCESS:
                    if (!task.cancel) {
                        listener.onMsgSearchComplete(task.param);
                    }
                    break;
                case TaskStatus.ERROR:
                    // 1002 is the network error; any other code shows the service error.
                    if (!task.cancel) {
                        listener.onNetError(task.param, 1002);
                    }
                    break;
                case TaskStatus.SERVER_ERROR:
                    if (!task.cancel) {
                        listener.onNetError(task.param, TaskStatus.SERVER_ERROR);
                    }
                    break;
                default:
                    return false;
            }
            return true;
        }
    }
}
