/*
 * Serializable tip made of a head part and a content part, both null until set.
 */
package com.lantalio.bean;

import java.io.Serializable;

public class TipItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public TipItem$Head head;

    public TipItem$Content content;
}
