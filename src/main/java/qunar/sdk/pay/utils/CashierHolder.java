/*
 * Holds the one QCashier; the JVM builds it once, thread-safely, when this holder class is first
 * touched.
 */
package qunar.sdk.pay.utils;

class CashierHolder {
    public static final QCashier instance = new QCashier();
}
