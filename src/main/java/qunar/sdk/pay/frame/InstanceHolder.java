/*
 * Holds the single LocaleManager, created when getInstance first loads this class.
 */
package qunar.sdk.pay.frame;

class InstanceHolder {
    static final LocaleManager INSTANCE = new LocaleManager();
}
