/*
 * Serializable type exposing an int code, matched by Enums.getTypeOf lookups.
 */
package qunar.sdk.pay.utils;

import java.io.Serializable;

public interface Enums$ITypeCode extends Serializable {

    int getCode();
}
