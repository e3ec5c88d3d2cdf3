/*
 * Passenger row in the newer layout: name, gender, birthday, card type and card number object,
 * card expiry and issue place, age type text, ticket numbers and outbound and return baggage
 * descriptions.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$PassengerNew implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public String gender;
    public String birthday;
    public String cardTypeDesc;
    public FlightOrderDetailResult$CardnoObj cardnoObj;
    public String invalidday;
    public String cardlssuePlaceName;
    public String ageTypeDesc;
    public String currentStr;
    public String destStr;
    public List<FlightOrderDetailResult$TicketNo> ticketNo;

    //行李
    public String goBaggageDesc;
    public String retBaggageDesc;

}
