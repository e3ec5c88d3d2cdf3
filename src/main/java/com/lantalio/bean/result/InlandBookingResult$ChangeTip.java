/*
 * Change notice shown while booking, with a flag for an airline change and int indexes that mark
 * which text to highlight.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class InlandBookingResult$ChangeTip implements Serializable {
    private static final long serialVersionUID = 1L;

    public String changeTitle;
    public String changeNotice;
    public boolean hasAirChange;
    // 高亮显示的文字
    public int[] colorIndexes;
}
