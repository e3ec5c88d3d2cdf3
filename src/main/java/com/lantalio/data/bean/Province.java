/*
 * Package-private bean holding a province code and name as strings.
 */
package com.lantalio.data.bean;

class Province {
    public String code;
    public String name;
}
