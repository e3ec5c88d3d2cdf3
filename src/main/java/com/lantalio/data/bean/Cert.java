/*
 * Serializable identity document record with type, number, holder name, issuing place, expiry and
 * id, a weight that starts at 0, and a string-based hash over selected fields.
 */
package com.lantalio.data.bean;

import java.io.Serializable;

public class Cert implements Serializable {
    private static final long serialVersionUID = 1L;
    public String type;
    public String number;
    public String name;
    public DisplayAndValue numberObj;

    /** 签发国，显示2位简码，例如：US，AU等 */
    public String cardlssuePlace2Code;
    /** 签发国家名称，例如：中国、英国等 */
    public String cardlssuePlaceName;
    /** 有效时间 */
    public String invalidday;
    public String certId;

    public int weight = 0;

	/**
	 * Appends type, number, name, cardlssuePlace2Code and invalidday in that order and hashes the
	 * result. A null field appends as "null". cardlssuePlaceName, certId, numberObj and weight do
	 * not affect the value.
	 */
	public int propertyHashCode() {
		StringBuilder sb = new StringBuilder();
		sb.append(type).append(number).append(name).append(cardlssuePlace2Code).append(invalidday);
		return sb.toString().hashCode();
	}

}
