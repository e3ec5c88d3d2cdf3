package com.lantalio.data.bean;

/**
 * Package-private, so types outside com.lantalio.data.bean cannot name it.
 */
class City {
    public String code;
    public String name;
}
