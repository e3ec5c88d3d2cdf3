/*
 * Selectable option with desc, display, value and logo fields read from JSON. It also carries four
 * client-only fields: a current not-selected flag and user value, plus a default pair of each.
 * Both the fields and their getters are marked to skip fastjson in both directions, so JSON never
 * sets or emits the user state. clone builds a fresh copy of all these fields.
 */
package com.lantalio.data.bean.body;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.data.bean.base.BaseData;

public class OptionItem extends BaseData implements Cloneable {

    public String desc, display, value;
    
    @JSONField(deserialize=false, serialize=false)
	public boolean isNotSelected;
    
    @JSONField(deserialize=false, serialize=false)
	public String userOptionValue = "";
    
    @JSONField(deserialize=false, serialize=false)
	public boolean defaultIsNotSelected;
    
    @JSONField(deserialize=false, serialize=false)
	public String defaultUserOptionValue = "";

    public String logo;
    
    @JSONField(serialize=false, deserialize=false)
	public boolean isDefaultIsNotSelected() {
		return defaultIsNotSelected;
	}
    
    @JSONField(serialize=false, deserialize=false)
	public String getDefaultUserOptionValue() {
		return defaultUserOptionValue;
	}
	
	@JSONField(serialize=false, deserialize=false)
	public String getUserOptionValue() {
		return userOptionValue;
	}
	
	@JSONField(serialize=false, deserialize=false)
	public boolean isNotSelected() {
		return isNotSelected;
	}
	

    @Override
    public OptionItem clone() {
        // Built with new instead of super.clone, so the inherited notice field is not copied and
        // stays null in the copy.
        OptionItem o = new OptionItem();
        o.desc = desc;
        o.display = display;
        o.value = value;
        o.isNotSelected = isNotSelected;
        // Strings are immutable, so sharing references gives the copy independent values in
        // effect.
        o.userOptionValue = userOptionValue;
        o.logo = logo;
        o.defaultIsNotSelected = defaultIsNotSelected;
        o.defaultUserOptionValue = defaultUserOptionValue;
        return o;
    }
}
