/*
 * Dialing prefix entry for an indexed list: isEmpty and matchKeywords support filtering,
 * getIndexString chooses an upper-cased index key by the current locale, toString shows cname, and
 * getData exposes prenum as the value.
 */
package com.lantalio.data.bean.result;

import android.text.TextUtils;

import com.lantalio.data.bean.base.IndexData;
import com.lantalio.utils.LocaleManager;

import java.io.Serializable;
import java.util.Locale;

public class CountryPrenumInfo extends IndexData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String prenum;
	public String cname;
	public String ename;
	public String pinyin;
	public String ishot;
	
	/**
	 * All of cname, prenum, ename and pinyin must be non-empty; ishot is not checked.
	 */
	public static boolean isEmpty(CountryPrenumInfo entity) {
		return entity == null || TextUtils.isEmpty(entity.cname)
				|| TextUtils.isEmpty(entity.prenum) || TextUtils.isEmpty(entity.ename) ||
				TextUtils.isEmpty(entity.pinyin);
	}

	public boolean matchKeywords(String key) {
		// Lowered with Locale.ENGLISH, then substring-matched against four fields, which like key
		// must be non-null; e.g. key "86" matches prenum "86".
		key = key.toLowerCase(Locale.ENGLISH);
		return cname.toLowerCase(Locale.ENGLISH).contains(key) || ename.toLowerCase(Locale.ENGLISH).contains(key) ||
				prenum.toLowerCase(Locale.ENGLISH).contains(key) || pinyin.toLowerCase(Locale.ENGLISH).contains(key);
	}

	@Override
	public String toString() {
		return cname;
	}

	public String getIndexString() {
		// Only a Chinese locale indexes by pinyin; English and every other locale use cname.
		// Upper-casing with Locale.ENGLISH keeps the result independent of the device locale, e.g.
		// Turkish dotted i.
		Locale locale = LocaleManager.getCurrentLocale();
		if (Locale.ENGLISH.equals(locale)) { // 英文用中文索引
			return cname.toUpperCase(Locale.ENGLISH);
		} else if(Locale.CHINESE.equals(locale)){ // 中文用拼音索引
			return pinyin.toUpperCase(Locale.ENGLISH);
		}else{
			return cname.toUpperCase(Locale.ENGLISH);
		}
	}

	@Override
	public String getData() {
		return prenum;
	}
}
