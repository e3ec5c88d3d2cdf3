/*
 * Serializable type exposing a description, matched case-insensitively by Enums.getFirstTypeOf.
 */
package qunar.sdk.pay.utils;

import java.io.Serializable;

public interface Enums$ITypeDesc extends Serializable {

    String getDesc();
}
