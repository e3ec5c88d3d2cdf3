/*
 * Joins the code and description contracts so one type offers both.
 */
package qunar.sdk.pay.utils;

public interface Enums$IType extends Enums$ITypeCode, Enums$ITypeDesc {

}
