/*
 * Holds the outbound and return base prices and the product list for one passenger kind within
 * PriceInfo.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;
import java.util.List;

public class InlandBookingResult$PriceInfos implements Serializable {
    private static final long serialVersionUID = 1L;
    public InlandBookingResult$BasePrice goPrice;
    public InlandBookingResult$BasePrice backPrice;
    public List<InlandBookingResult$Product> products;
}
