/*
 * Price blocks per passenger group: adult, child, specialChild and baby, each a PriceInfos with
 * products, outbound and return prices and deductions.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$PriceInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * None of the four groups is created by default, so each stays null until assigned.
         */
        public FlightInlandTTSAVResult$PriceInfos adult;

        public FlightInlandTTSAVResult$PriceInfos child;

        public FlightInlandTTSAVResult$PriceInfos specialChild;

        public FlightInlandTTSAVResult$PriceInfos baby;

        private FlightInlandTTSAVResult$PriceInfo paramPriceInfo;

        /**
         * Returns the private paramPriceInfo field.
         */
        public FlightInlandTTSAVResult$PriceInfo getParamPriceInfo() {
            FlightInlandTTSAVResult$PriceInfo priceInfo = new FlightInlandTTSAVResult$PriceInfo();
            if (adult != null) {
                priceInfo.adult = new FlightInlandTTSAVResult$PriceInfos();
                priceInfo.adult.products = adult.products;
            }
            return paramPriceInfo;
        }
    }
