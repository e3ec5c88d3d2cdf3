package com.lantalio.data.bean.payment;

import java.io.Serializable;

/**
 * One key/value row of a payment or order detail list; subTitle is an optional explain line.
 */
public class PaymentItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;

    private String value;

    private String subTitle;

    public boolean isShowExplain;

    public PaymentItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public PaymentItem(String key, String value, String subTitle) {
        this(key, value);
        this.subTitle = subTitle;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
