package com.lantalio.data.bean;

import java.io.Serializable;

/**
 * The order's contact person; prenum is the phone's country code, kept apart from phone.
 */
public class Contact implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;

    public String prenum;

    public String phone;

    public String email;

    public Contact() {
    }

    public Contact(String name, String prenum, String phone, String email) {
        this.name = name;
        this.prenum = prenum;
        this.phone = phone;
        this.email = email;
    }
}
