/*
 * Serializable holder for a rebooking title, a notice text, indexes to mark in red and an
 * air-change flag.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class InlandBookingResult$ChangeTip  implements Serializable {
    private static final long serialVersionUID = 1L;
    // 改签标题
    public String changeTitle;
    // 改签提示
    public String changeNotice;
    // 需要标红的索引
    public int[] colorIndexes;

    public boolean hasAirChange;
}
