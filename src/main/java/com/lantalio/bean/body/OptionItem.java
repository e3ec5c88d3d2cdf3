/*
 * Holds one selectable option, with its description, display text, value and logo, plus state for
 * the 以上都不是 (none of the above) choice and a default copy of that state. The JSONField flags on
 * the state fields and their getters keep fastjson from reading or writing them, so only the four
 * plain fields appear in JSON. clone builds a new instance and copies every field into it.
 */
package com.lantalio.bean.body;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.bean.base.BaseData;

public class OptionItem extends BaseData implements Cloneable
{
    public String desc;

    public String display;

    public String value;

    public String logo;

    public OptionItem()
    {
    }

    /**
     * This field and the matching isNotSelected() getter both carry the exclusion, so JSON neither
     * sets nor emits it.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isNotSelected;


    @JSONField(deserialize = false, serialize = false)
    public String userOptionValue = "";


    /**
     * This pair sits beside the current pair of values; clone copies both pairs, and nothing shown
     * ties one pair to the other.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean defaultIsNotSelected;


    @JSONField(deserialize = false, serialize = false)
    public String defaultUserOptionValue = "";

    @JSONField(deserialize = false, serialize = false)
    public boolean isDefaultIsNotSelected()
    {
        return defaultIsNotSelected;
    }


    /**
     * 获取默认选择的 以上都不是 项的错误信息
     */
    @JSONField(deserialize = false, serialize = false)
    public String getDefaultUserOptionValue()
    {
        return defaultUserOptionValue;
    }


    /**
     * 获取当用户选择 以上都不是 后填写的错误信息
     */
    @JSONField(deserialize = false, serialize = false)
    public String getUserOptionValue()
    {
        return userOptionValue;
    }


    /**
     * 此选项是否为 以上都不是
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isNotSelected()
    {
        return isNotSelected;
    }

    /**
     * The copy is built field by field instead of through Object.clone, so every field is assigned
     * by hand.
     */
    @Override
    public OptionItem clone()
    {
        OptionItem value = new OptionItem();
        value.desc = desc;
        value.display = display;
        // The local variable named value shadows the field, so this.value is needed to read the
        // source field.
        value.value = this.value;
        value.isNotSelected = isNotSelected;
        value.userOptionValue = userOptionValue;
        value.logo = logo;
        value.defaultIsNotSelected = defaultIsNotSelected;
        value.defaultUserOptionValue = defaultUserOptionValue;
        return value;
    }

}
