/*
 * Callback pair told when a NetworkTask completes or is cancelled.
 */
package qunar.sdk.pay.net;

public interface TaskListener {

    void onTaskComplete(NetworkTask task);

    void onTaskCancel(NetworkTask task);

}
