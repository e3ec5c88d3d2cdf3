/*
 * Holds the list of YhPayMode entries and a yhAmoutName string; reached through
 * PayThrough.yhPayModeInfo.
 */
package com.lantalio.pay;

import java.io.Serializable;
import java.util.List;

public class PayInfo$YhPayModeInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    public List<PayInfo$YhPayMode> yhPayModeInfosList;
    public String yhAmoutName;
}
