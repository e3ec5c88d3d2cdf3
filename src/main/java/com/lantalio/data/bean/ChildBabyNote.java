/*
 * Serializable note for child and baby fares: a head title, one ChildPriceNote each for child and
 * baby, and one purchase note struct each. A ChildPriceNote holds a title, a total price and a
 * list of OnePriceNote rows. Each row carries description, price, ticket price and tax, all as
 * strings rather than numbers.
 */
package com.lantalio.data.bean;

import com.lantalio.data.bean.result.InlandBookingResult$PurchaseNoteStruct;

import java.io.Serializable;
import java.util.List;

public class ChildBabyNote implements Serializable {
    private static final long serialVersionUID = 1L;
    public String headTitle;
    public ChildPriceNote childPriceNote;
    public ChildPriceNote babyPriceNote;
    public InlandBookingResult$PurchaseNoteStruct childNote;
    public InlandBookingResult$PurchaseNoteStruct babyNote;

    public static class ChildPriceNote implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<OnePriceNote> onePriceNotes;
        public String title;
        public String totalPrice;
    }

    public static class OnePriceNote implements Serializable {
        private static final long serialVersionUID = 1L;
        public String desc;
        public String price;
        public String ticketPrice;
        public String tax;
    }

}
