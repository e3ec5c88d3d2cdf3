/*
 * String keys ACTION and PAY_CHANGEINFO, plus distinct int result codes 1 through 7 named success,
 * on-pay, cancel, exit, failed, exception and order change.
 */
package qunar.sdk.pay.utils;

public final class PayAction {

    private PayAction() {
    }

    public final static String ACTION = "qunar_pay_action";

    public final static int ACTION_PAY_SUCCESS = 1;

    public final static int ACTION_PAY_ONPAY = 2;

    public final static int ACTION_PAY_CANCEL = 3;

    public final static int ACTION_PAY_EXIT = 4;

    public final static int ACTION_PAY_FAILED = 5;

    public final static int ACTION_PAY_EXCEPTION = 6;

    public final static int ACTION_PAY_ORDER_CHANGE = 7;

    public final static String PAY_CHANGEINFO = "changeInfo";

}
