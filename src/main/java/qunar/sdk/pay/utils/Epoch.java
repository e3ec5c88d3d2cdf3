/*
 * Declares the native string function es, whose library is loaded when the class initializes:
 * first by name, then from an explicit path under the app's data directory. Each failure is only
 * logged.
 */
package qunar.sdk.pay.utils;

public class Epoch {

    public static native String es(String in);

    static {
        try {
            System.loadLibrary("epoch_1_1");
        } catch (UnsatisfiedLinkError e) {
            AppLogger.logError(e);
            try {
                System.load("/data/data/" + QCashier.getCashier().getContext().getPackageName() + "/lib/libepoch_1_1.so");
            } catch (UnsatisfiedLinkError e1) {
                AppLogger.logError(e1);
            }
        }
    }
}
