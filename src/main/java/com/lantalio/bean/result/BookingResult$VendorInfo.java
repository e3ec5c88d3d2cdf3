/*
 * Serializable vendor details: a content key, provider, domain, wrapper id, telephone, logo, cabin
 * description, and an otaType code whose meaning is given on that field.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class BookingResult$VendorInfo implements Serializable
{

    public String contentKey;

    // 供应商

    public String provider;

    // 域名

    public String domain;

    public String wrapperId;

    public String providerTelephone;

    public String providerLogo;

    // 0：提供cabin，1：提供政策、不提供cabin，2：不提供政策与cabin

    public int otaType;

    public String cabinDes;

}
