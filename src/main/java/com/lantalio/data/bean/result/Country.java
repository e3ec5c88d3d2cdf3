/*
 * Country entry for an indexed list: isEmpty and matchKeywords support filtering, getIndexString
 * picks the index key by the current locale, and getData exposes country2Code as the value.
 */
package com.lantalio.data.bean.result;

import android.text.TextUtils;

import com.lantalio.data.bean.base.IndexData;
import com.lantalio.utils.LocaleManager;

import java.io.Serializable;
import java.util.Locale;

public class Country extends IndexData implements Serializable{


	private static final long serialVersionUID = 1L;
	public String code;
	public String nameZh;
	public String nameEN;
	public String country2Code;

	/**
	 * Only code and country2Code are checked; blank names still count as non-empty.
	 */
	public static boolean isEmpty(Country entity) {
		return entity == null || TextUtils.isEmpty(entity.code)
				|| TextUtils.isEmpty(entity.country2Code);
	}

	public boolean matchKeywords(String key) {
		// Case-insensitive substring test with ENGLISH-locale lowering; key and all four fields
		// must be non-null. E.g. key "Ja" matches nameEN "Japan".
		key = key.toLowerCase(Locale.ENGLISH);
		return country2Code.toLowerCase(Locale.ENGLISH).contains(key) || nameEN.toLowerCase(Locale.ENGLISH).contains(key) ||
				nameZh.toLowerCase(Locale.ENGLISH).contains(key) || code.toLowerCase(Locale.ENGLISH).contains(key);
	}

	@Override
	public String toString() {
		return nameZh + " (" + country2Code + "." + nameEN + ")";
	}

	public String getIndexString() {
		Locale locale = LocaleManager.getCurrentLocale();
		// Locale.equals also compares country, so en_US matches neither constant and gets nameEN.
		if (Locale.ENGLISH.equals(locale)) { // 英文用中文索引
			return nameZh;
		} else if(Locale.CHINESE.equals(locale)){ // 中文用代码索引
			return country2Code;
		}else{
			return nameEN;
		}
	}

	@Override
	public String getData() {
		return country2Code;
	}
}
