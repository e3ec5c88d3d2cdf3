/*
 * Wrapper holding the list of insurance products attached to an order.
 */
package com.lantalio.bean.request;

import java.io.Serializable;
import java.util.List;

public class OrderSubmitParam$InsuranceInfo implements Serializable {
    public List<OrderSubmitParam$Insurances> insurance;
}
