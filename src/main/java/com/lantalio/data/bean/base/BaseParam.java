/*
 * Serializable request base that fills its language and currency fields just before sending.
 * setBaseData sets language from the current locale, and copies the currency code only while
 * isNeedCheck stays true.
 */
package com.lantalio.data.bean.base;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.LocaleManager;

import java.io.Serializable;
import java.util.Locale;

public class BaseParam implements Serializable {
    public String language;
    public String moneyCode;
    /**
     * Excluded from fastjson output, so only language and moneyCode go on the wire.
     */
    @JSONField(serialize = false)
    public boolean isNeedCheck = true;

    public void setBaseData() {
        this.language = getLanguage();
        if (isNeedCheck) {
            this.moneyCode = CommonUtils.getCurrencyCode();
        }
    }

    private static String getLanguage() {
        Locale currentLc = LocaleManager.getCurrentLocale();
        // Locale.equals compares the whole locale, so only plain Chinese without a country yields
        // "zh"; zh_CN, English and all others give "en".
        String lanStr = Locale.CHINESE.equals(currentLc) ? "zh"
						: Locale.ENGLISH.equals(currentLc) ? "en" : "en";
		return lanStr;

    }
}
