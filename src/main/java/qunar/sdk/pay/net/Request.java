package qunar.sdk.pay.net;

import android.os.Handler;

import qunar.sdk.pay.data.request.BaseParam;

public final class Request {

    private Request() {
    }

    /**
     * The caller sets hostPath and progressMessage on the returned param before startRequest.
     */
    public static NetworkParam getRequest(BaseParam param, IServiceMap key, RequestFeature... features) {
        NetworkParam networkParam = new NetworkParam(param, key);
        for (RequestFeature feature : features) {
            switch (feature) {
                case BLOCK:
                    networkParam.block = true;
                    break;
                case CANCELABLE:
                    networkParam.cancelAble = true;
                    break;
                case ADD_CANCELSAMET:
                    networkParam.cancelSame = true;
                    break;
            }
        }
        return networkParam;
    }

    /**
     * The answer comes back as messages to handler, whose callback is an SDKCallback.
     */
    public static void startRequest(NetworkParam param, Handler handler) {
        NetworkManager.getInstance().addTask(new NetworkTask(param, handler));
    }
}
