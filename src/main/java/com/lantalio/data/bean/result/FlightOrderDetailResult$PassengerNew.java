/*
 * Serializable passenger entry with a name, birthday, card number, ticket numbers and an age type.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$PassengerNew implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Written by initPassengerAgeType as 0, 1 or 2; kept as received when birthday is empty.
     */
    public int ageType;

    public String birthday;

    public FlightOrderDetailResult$CardnoObj cardnoObj;

    public String name;

    public List<FlightOrderDetailResult$TicketNo> ticketNo;
}
