/*
 * Holds one trip direction's price figures as strings and picks the default ticket price from the
 * ticketPrices list.
 */
package com.lantalio.data.bean.result;

import com.lantalio.tools.ArrayUtils;

import java.io.Serializable;
import java.util.List;

public class InlandBookingResult$BasePrice implements Serializable {
    private static final long serialVersionUID = 1L;
    public String constructionFee;
    //"ID前台价格类型";
    public String idPriceType;
    public String fx;
    public String printPrice;
    public String fuelFee;
    public List<String> ticketPrices;
    //"原渠道的价格监控";
    public String sellPriceType;

    /**
     * 获取默认流程的票面价或打印价
     */
    public String getDefualtTicketPrice() {
        String ticketPrice = "0";
        if (!ArrayUtils.isEmpty(ticketPrices)) {
            // Takes the last entry, so a list of three prices returns index 2; when ArrayUtils
            // reports the list empty, "0" is returned.
            int index = ticketPrices.size() - 1;
            ticketPrice = ticketPrices.get(index);
        }
        return ticketPrice;
    }
}
