/*
 * Serializable marker data attached to an express delivery method: a selection flag, a price,
 * display texts and a URL.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

// 骆驼标的数据结构
public class BookingResult$ExpressInfo$Camel implements Serializable
{
    // 是否为当前选中的骆驼标
    public boolean select;

    public double camelPrice;

    public String title;

    public String notice;

    public String memo;

    public String url;
}
