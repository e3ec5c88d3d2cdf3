/*
 * Serializable booking note holding a list of MergedTipsStruct.Tip entries plus change, quit,
 * inter, confirm and collapse text strings.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.booking.MergedTipsStruct.Tip;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingResult$Note implements Serializable {
	private static final long serialVersionUID = 1L;
    public ArrayList<Tip> tips;
	public String changeTitle;
	public String changeNotice;
	public String quitNotice;
	public String interNotice;
	public String confirmSpecialTips;
	public String collapsStr;
}
