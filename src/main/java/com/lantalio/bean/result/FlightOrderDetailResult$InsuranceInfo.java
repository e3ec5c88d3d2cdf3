/*
 * Insurance entry of an order: name, title tip, price, insured persons, a prompt struct and action
 * buttons. Its OrderAction is the com.lantalio.data.bean.orderdetail type, not the one OrderInfo
 * imports.
 */
package com.lantalio.bean.result;

import com.lantalio.data.bean.booking.MergedPromptsStruct;
import com.lantalio.data.bean.orderdetail.OrderAction;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$InsuranceInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    public String name;
    public String titleTip;
    public String price;
    public List<FlightOrderDetailResult$Person> person;
    public MergedPromptsStruct prompt;
    public List<OrderAction> actionBtn;

}
