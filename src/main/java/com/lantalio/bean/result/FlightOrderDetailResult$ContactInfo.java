/*
 * Holds an order contact's name and mail, with phone and mail as EncryptInfoObj holders.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$ContactInfo implements Serializable {
    public String mail;
    public String name;
    public FlightOrderDetailResult$EncryptInfoObj phoneObj;
    public FlightOrderDetailResult$EncryptInfoObj mailObj;
}
