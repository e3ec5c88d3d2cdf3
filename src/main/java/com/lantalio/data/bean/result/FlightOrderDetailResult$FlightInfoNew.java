/*
 * Serializable entry for one flight in an order detail, bundling the flight's segment data, a
 * child and baby note, merged notices, merged rules and action buttons.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.ChildBabyNote;
import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.booking.MergedNoticesStruct;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.orderdetail.OrderAction;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$FlightInfoNew implements Serializable
{
    private static final long serialVersionUID = 1L;

    public List<OrderAction> actBtns;

    public ChildBabyNote childBabyNote;

    /**
     * FlightOrderDetailDataNew reads goInfos and backInfos from this field to pick the date it
     * uses for passenger age types.
     */
    public FInfos flight;

    public MergedNoticesStruct mergedNotices;

    public MergedTgqRulesStruct tgqRules;
}
