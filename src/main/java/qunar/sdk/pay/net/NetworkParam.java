package qunar.sdk.pay.net;

import qunar.sdk.pay.data.request.BaseParam;
import qunar.sdk.pay.data.response.BaseResult;

/**
 * One request and, once answered, its result. hostPath is the URL it is posted to.
 */
public class NetworkParam {

    public final BaseParam param;

    public final IServiceMap key;

    public BaseResult result;

    public String hostPath;

    public String progressMessage;

    public boolean block;

    public boolean cancelAble;

    public boolean cancelSame;

    public NetworkParam(BaseParam param, IServiceMap key) {
        this.param = param;
        this.key = key;
    }
}
