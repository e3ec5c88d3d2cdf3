/*
 * Phone section: a title and the list of titled phone numbers.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightOrderDetailResult$PhoneInfo implements Serializable {
    public String phoneTitle;
    public ArrayList<FlightOrderDetailResult$Phone> phones;
}
