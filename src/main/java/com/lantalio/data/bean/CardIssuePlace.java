/*
 * BaseData subclass that adds country2Code and nameEN strings and no behaviour.
 */
package com.lantalio.data.bean;

import com.lantalio.data.bean.base.BaseData;

public class CardIssuePlace extends BaseData {

    public String country2Code;
    public String nameEN;

}
