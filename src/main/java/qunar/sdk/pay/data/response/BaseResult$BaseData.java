/*
 * Marker interface for the data part of a result, adding nothing to JsonParseable.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public interface BaseResult$BaseData extends JsonParseable {
}
