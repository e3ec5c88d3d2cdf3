/*
 * BaseData subclass with country2Code and nameEN strings, the same shape as CardIssuePlace.
 */
package com.lantalio.data.bean;

import com.lantalio.data.bean.base.BaseData;

public class Nationality extends BaseData {
    public String country2Code;
    public String nameEN;
}
