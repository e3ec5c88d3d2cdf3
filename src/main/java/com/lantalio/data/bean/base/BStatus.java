package com.lantalio.data.bean.base;

import java.io.Serializable;

/**
 * Status of a reply: code 0 is success, des the message for the user.
 */
public class BStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    public int code;
    public String des;
}
