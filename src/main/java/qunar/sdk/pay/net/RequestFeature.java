package qunar.sdk.pay.net;

/**
 * BLOCK shows the shared progress dialog, CANCELABLE lets back cancel it, and ADD_CANCELSAMET
 * cancels a running request of the same service before this one is added.
 */
public enum RequestFeature {
    BLOCK, CANCELABLE, ADD_CANCELSAMET
}
