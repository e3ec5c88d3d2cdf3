/*
 * BaseData subclass holding an insurance code, name and price, all as strings.
 */
package com.lantalio.data.bean;

import com.lantalio.data.bean.base.BaseData;

/**
 * 保险信息
 */
public class Insurance extends BaseData {
    public String code;
    public String name;
    public String price;
}
