/*
 * Represents one country entry with names, pinyin and prenum, which can be searched by keyword and
 * sorted by an index string chosen from the current app locale. getData passes prenum to the
 * IndexData base. Call isEmpty first and get false before using matchKeywords or getIndexString,
 * because both read the text fields without null checks.
 */
package com.lantalio.bean.result;

import android.text.TextUtils;

import com.lantalio.bean.base.IndexData;
import com.lantalio.utils.LanguageUtils;

import java.io.Serializable;
import java.util.Locale;

public class CountryPrenumInfo extends IndexData implements Serializable {
    
    private static final long serialVersionUID = 1L;

    public String cname;
    
    public String prenum;
    
    public String pinyin;
    
    public String ishot;
    
    public String ename;
    
    @Override
    public String getData() {
        return prenum;
    }
    
    /**
     * Returns true for a null entry or when any of cname, prenum, ename or pinyin is null or
     * empty; ishot is not checked.
     */
    public static boolean isEmpty(CountryPrenumInfo country) {
        return null == country
                || TextUtils.isEmpty(country.cname)
                || TextUtils.isEmpty(country.prenum)
                || TextUtils.isEmpty(country.ename)
                || TextUtils.isEmpty(country.pinyin);
    }
    
    /**
     * Does a case-insensitive substring test against cname, ename, prenum and then pinyin,
     * stopping at the first hit; for example "chi" matches an ename of "China". An empty keyword
     * matches every entry, and a null keyword throws.
     */
    public boolean matchKeywords(String keywords) {
        keywords = keywords.toLowerCase(Locale.ENGLISH);
        if (cname.toLowerCase(Locale.ENGLISH).contains(keywords)) {
            return true;
        }
        if (ename.toLowerCase(Locale.ENGLISH).contains(keywords)) {
            return true;
        }
        if (prenum.toLowerCase(Locale.ENGLISH).contains(keywords)) {
            return true;
        }
        if (pinyin.toLowerCase(Locale.ENGLISH).contains(keywords)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return cname;
    }
    
    /**
     * Locale.equals compares language, country and variant, so only a bare English or Chinese
     * locale selects its own branch; zh_CN falls through to the cname default.
     */
    public String getIndexString() {
        Locale locale = LanguageUtils.getLocale();
        if(Locale.ENGLISH.equals(locale)) {
            return cname.toUpperCase(Locale.ENGLISH);
        } else if(Locale.CHINESE.equals(locale)) {
            return pinyin.toUpperCase(Locale.ENGLISH);
        } else {
            return cname.toUpperCase(Locale.ENGLISH);
        }
    }

}
