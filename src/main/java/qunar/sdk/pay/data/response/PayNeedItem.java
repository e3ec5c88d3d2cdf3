/*
 * Describes one input a payment needs: validity flag, parameter name, label, order, notice text
 * and optional selectable values.
 */
package qunar.sdk.pay.data.response;

import android.text.TextUtils;

import java.util.ArrayList;

import qunar.sdk.pay.utils.JsonParseable;

public class PayNeedItem implements JsonParseable{

	private static final long serialVersionUID = 1L;
	
	public String valid; // false or true
	public String paramName;
	public String name;
	public String orderNum;
	public String noticeInfo; // 提示文案
	public ArrayList<PayNeedItem$ListItemValue> values;

	/**
	 * Scans values in order and returns the first entry whose name equals name2; returns null when
	 * name2 is null or empty, values is null or empty, or no name matches. Names ["a", "b"] with
	 * name2 "a" return the first entry.
	 */
	public PayNeedItem$ListItemValue getListItemValueByName(String name2) {
		PayNeedItem$ListItemValue result = null;
		if (TextUtils.isEmpty(name2)) {
			return result;
		}
		if (values != null && values.size() > 0) {
			for (PayNeedItem$ListItemValue itemValue : values) {
				if (itemValue.name.equals(name2)) {
					result = itemValue;
					break;
				}
			}
		}
		return result;
	}
}
