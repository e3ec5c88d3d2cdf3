/*
 * Serializable title and text pair for one warm tip in the express info.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

// 温馨提示
public class BookingResult$ExpressInfo$WarmTip implements Serializable
{
    public String title;

    public String text;
}
