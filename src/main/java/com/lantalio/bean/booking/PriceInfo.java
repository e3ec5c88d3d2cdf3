/*
 * List of adult fares, each holding price and tax plus rmbPrice and rmbTax. Adult is an inner
 * class, so each instance belongs to a PriceInfo instance.
 */
package com.lantalio.bean.booking;

import java.io.Serializable;
import java.util.List;

public class PriceInfo implements Serializable
{
    public List<Adult> adult;

    public class Adult implements Serializable
    {
        public String price;

        public String tax;

        public String rmbPrice;

        public String rmbTax;
    }
}
