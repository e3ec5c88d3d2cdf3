/*
 * Serializable express delivery section of the booking data: notices before and after delivery, an
 * availability flag, warm tips and grouped delivery options.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class BookingResult$ExpressInfo implements Serializable
{

    public String note;

    public String preExpressNotice;

    public String afterExpressNotice;

    public boolean canExpress;

    public List<BookingResult$ExpressInfo$WarmTip> warmTips;

    public List<BookingResult$ExpressInfo$ExpressList> expressList;
}
