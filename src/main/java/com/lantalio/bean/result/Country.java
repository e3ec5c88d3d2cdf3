/*
 * Serializable country record with a three-part identity (code, two-letter code and names in
 * English and Chinese), used for keyword matching and index display. isEmpty treats a country as
 * empty when the country itself or either code is missing. getIndexString picks which field to
 * show from the locale that EmailValidator supplies.
 */
package com.lantalio.bean.result;

import android.text.TextUtils;

import com.lantalio.utils.EmailValidator;

import java.io.Serializable;
import java.util.Locale;

public class Country implements Serializable
{
    public String code;

    public String nameEN;

    public String nameZh;

    // 2位码
    public String country2Code;

    /**
     * Names are not checked; only the object and its two codes must be present.
     */
    public static boolean isEmpty(Country c)
    {
        return c == null || TextUtils.isEmpty(c.code) || TextUtils.isEmpty(c.country2Code);
    }

    /**
     * Leaves nameZh null, so toString then prints "null" for the Chinese name and getIndexString
     * returns null under an English locale.
     */
    public Country(String code, String name, String code2)
    {
        this.code = code;
        this.nameEN = name;
        this.country2Code = code2;
    }

    public Country()
    {

    }

    /**
     * Case-insensitive substring match on both codes and both names. Keyword, both codes and nameEN
     * must be non-null; nameZh may be null, as the three-argument constructor leaves it unset.
     */
    public boolean matchKeywords(String keyword)
    {
        // Lower-casing with Locale.ENGLISH keeps matching independent of the device locale, for
        // example avoiding the dotless i under a Turkish locale.
        String lowerC = keyword.toLowerCase(Locale.ENGLISH);
        return country2Code.toLowerCase(Locale.ENGLISH).contains(lowerC)
                || nameEN.toLowerCase(Locale.ENGLISH).contains(lowerC)
                || (nameZh != null && nameZh.toLowerCase(Locale.ENGLISH).contains(lowerC))
                || code.toLowerCase(Locale.ENGLISH).contains(lowerC);
    }

    @Override
    public String toString()
    {
        // The format is nameZh followed by "(country2Code.nameEN)" in parentheses.
        return nameZh + " (" + country2Code + "." + nameEN + ")";
    }


    public String getIndexString()
    {
        Locale locale = EmailValidator.getLocale();
        // Uses Locale.equals, so only exactly "en" returns nameZh and exactly "zh" returns
        // country2Code. A locale with a country, such as en_US or zh_CN, matches neither and
        // yields nameEN.
        return Locale.ENGLISH.equals(locale) ? nameZh :
                Locale.CHINESE.equals(locale) ? country2Code : nameEN;
    }
}
