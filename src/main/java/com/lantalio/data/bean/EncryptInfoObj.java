/*
 * BaseData subclass carrying prenum, display and value strings with no behaviour.
 */
package com.lantalio.data.bean;

import com.lantalio.data.bean.base.BaseData;

public class EncryptInfoObj extends BaseData {
    public String prenum;
    public String display;
    public String value;
}
