/*
 * Notes section of the order detail: phone title, warm tips and gray tips structs, an order note,
 * insurance and passenger tip text, and a continue message.
 */
package com.lantalio.bean.result;

import com.lantalio.data.bean.booking.MergedNoticesStruct;
import com.lantalio.data.bean.booking.MergedTipsStruct;

import java.io.Serializable;

public class FlightOrderDetailResult$NoteInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    public String phoneTitle;
    public MergedNoticesStruct warmTips;
    public FlightOrderDetailResult$OrderNote orderNote;
    public MergedTipsStruct grayTips;
    //胶囊文案
    public String insuranceTip;
    public String passengerTip;

    public String goOnMsg;
}
