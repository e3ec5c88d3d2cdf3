/*
 * Package-private bean holding a county code and name as strings.
 */
package com.lantalio.data.bean;

class County {
    public String code;
    public String name;
}
