/*
 * Prices for one passenger type: a BasePrice each for the outbound and return legs, plus the
 * deduction items and add-on products offered with them.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class InlandBookingResult$PriceInfos implements Serializable {
    private static final long serialVersionUID = 1L;

    public InlandBookingResult$BasePrice goPrice;
    public InlandBookingResult$BasePrice backPrice;
    public List<InlandBookingResult$MinusItems> minusItems;
    public List<InlandBookingResult$Product> products;
}
