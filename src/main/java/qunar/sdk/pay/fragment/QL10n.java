package qunar.sdk.pay.fragment;

/**
 * Texts from the cashier server already come in the cashier language (the request carries it);
 * this keeps a missing one from showing as "null".
 */
public final class QL10n {

    private QL10n() {
    }

    public static String localize(String text) {
        return text == null ? "" : text;
    }
}
