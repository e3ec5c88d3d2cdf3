/*
 * Builds the request for passenger name validation: a contact name and a list of trimmed passenger
 * records that convert produces from full Passenger objects.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;
import com.lantalio.bean.booking.Passenger;
import com.lantalio.tools.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票乘客姓名校验接口入参
 */
public class PassengerNameValidateParam extends BaseParam {
    private static final long serialVersionUID = 1L;
    public String contactName;
    public List<PassengerNameValidateParam$ValidPassenger> passengers;

    /**
     * Returns a new list with one entry per input passenger, in the same order, copying name, card
     * type, nationality and issue place and reading the card number through getCardno(). An empty
     * input gives an empty list, never null. It does not assign the passengers field, so the
     * caller must store the result.
     */
    public List<PassengerNameValidateParam$ValidPassenger> convert(List<Passenger> list) {
        List<PassengerNameValidateParam$ValidPassenger> list2 = new ArrayList<PassengerNameValidateParam$ValidPassenger>();
        if (!ArrayUtils.isEmpty(list)) {
            for (Passenger passenger : list) {
                PassengerNameValidateParam$ValidPassenger validPassenger = new PassengerNameValidateParam$ValidPassenger();
                validPassenger.name = passenger.name;
                validPassenger.cardType = passenger.cardType;
                validPassenger.cardNo = passenger.getCardno();
                validPassenger.nationality2Code = passenger.nationality2Code;
                validPassenger.cardIssuePlace2Code = passenger.cardlssuePlace2Code;
                list2.add(validPassenger);
            }
        }
        return list2;
    }
}
