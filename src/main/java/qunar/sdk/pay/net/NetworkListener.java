package qunar.sdk.pay.net;

/**
 * Receives a request's progress on the thread of the handler it was started with.
 */
public interface NetworkListener {

    void onNetStart(NetworkParam param);

    void onNetEnd(NetworkParam param);

    void onMsgSearchComplete(NetworkParam param);

    void onNetError(NetworkParam param, int errCode);

    void onNetCancel();

    void onShowProgress(NetworkParam param);

    void onCloseProgress(NetworkParam param);
}
