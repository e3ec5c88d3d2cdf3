/*
 * Describes one input a bank requires, with parameter name, label, validity flag, order and an
 * optional list of selectable name/value pairs.
 */
package qunar.sdk.pay.data.response;

import android.text.TextUtils;

import java.util.ArrayList;

import qunar.sdk.pay.utils.JsonParseable;

public class CardBinResult$BankNeedField implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public String paramName;
	public String name;
	public String valid;
	public String orderNum;
	public ArrayList<CardBinResult$ListItemValue> values;

	/**
	 * Scans values in order and returns the first entry whose name equals name2; returns null when
	 * name2 is null or empty, values is null or empty, or nothing matches. Names ["a", "b"] with
	 * name2 "b" return the second entry.
	 */
	public CardBinResult$ListItemValue getListItemValueByName(String name2) {
		CardBinResult$ListItemValue result = null;
		if (TextUtils.isEmpty(name2)) {
			return result;
		}
		if (values != null && values.size() > 0) {
			for (CardBinResult$ListItemValue itemValue : values) {
				if (itemValue.name.equals(name2)) {
					result = itemValue;
					break;
				}
			}
		}
		return result;
	}
}
