/*
 * One entry of YhPayModeInfo.yhPayModeInfosList: an int mode, a yhAmount string, tip and title
 * texts, and a cIgnored flag that starts false.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$YhPayMode implements Serializable
{
    private static final long serialVersionUID = 1L;
    public int mode;
    public String yhAmount;
    public String alertTip;
    public String cTitle;
    public String activityTitle;
    public boolean cIgnored;
}
