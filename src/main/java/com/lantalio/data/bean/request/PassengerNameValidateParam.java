/*
 * Name validation request that holds a contact name and a list of ValidPassenger entries; convert
 * maps booking Passenger objects to those entries.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.tools.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class PassengerNameValidateParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    public String contactName;

    public List<PassengerNameValidateParam$ValidPassenger> passengers;

    /**
     * 根据passenger列表来构造passengerList;
     */
    public List<PassengerNameValidateParam$ValidPassenger> convert(List<Passenger> passengerList) {
        // convert does not assign passengers, so the caller must store the returned list, which is
        // never null and is empty when ArrayUtils.isEmpty reports the input empty.
        List<PassengerNameValidateParam$ValidPassenger> result = new ArrayList<PassengerNameValidateParam$ValidPassenger>();

        if (!ArrayUtils.isEmpty(passengerList)) {
            // Output order follows input order, one entry per passenger; a null element would
            // throw when its name is read.
            for (Passenger passenger : passengerList) {
                PassengerNameValidateParam$ValidPassenger vp = new PassengerNameValidateParam$ValidPassenger();
                vp.name = passenger.name;
                vp.cardType = passenger.cardType;
                // The card number comes through getCardno rather than a field, and the issue place
                // comes from cardlssuePlace2Code.
                vp.cardNo = passenger.getCardno();
                vp.nationality2Code = passenger.nationality2Code;
                vp.cardIssuePlace2Code = passenger.cardlssuePlace2Code;

                result.add(vp);
            }
        }

        return result;
    }
}
