/*
 * Price strings for one flight leg, covering the printed price, fees and a list of ticket prices.
 */
package com.lantalio.bean.result;

import com.lantalio.tools.ArrayUtils;

import java.io.Serializable;
import java.util.List;

public class InlandBookingResult$BasePrice implements Serializable {
    private static final long serialVersionUID = 1L;

    public String printPrice;
    public String fuelFee;
    public String constructionFee;
    // [发售价, 改编价, 返点]
    public List<String> ticketPrices;
    public String sellPriceType;
    public String idPriceType;
    public String fx;

    /**
     * Returns the last entry of ticketPrices, or "0" when ArrayUtils reports the list empty. For
     * example, ["800","760","40"] gives "40".
     */
    public String getDefualtTicketPrice() {
        String defualtTicketPrice = "0";
        if (!ArrayUtils.isEmpty(ticketPrices)) {
            defualtTicketPrice = ticketPrices.get(ticketPrices.size() - 1);
        }
        return defualtTicketPrice;
    }
}
