/*
 * Serializable record of one booking offer. It holds display text, prices and currency, the
 * booking target, labels, and extra-sale options in the nested ExtSell, Policies and Product
 * types. Almost every field is public and filled from outside. The only logic is the
 * CheckBoxStatus constructor. The fields marked transient, including the checkbox list, are left
 * out of Java serialization and come back as defaults after a round trip.
 */
package com.lantalio.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Vendor implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Fixed type code 9, one possible value for vendorType.
     */
    public static final int VENDER_TYPE_C2B = 9;

    public int vendorType; // book type

    public String logo;
    public String name;
    public String domain;
    public String TicketTime;
    public String workStatus;
    public String cabinDes;

    public String bookingName;
    public String bookingUrl; // external vendor
    public int bookingType; // external or internal vendor. pay type
    public int bookingLogoType;
    public String bookingShowType;

    public String currencyType; // RMB, USD,
    public String currencySign;
    public String oneBillKey;
    public boolean isFtf;
    public boolean isRtf;
    public boolean isApply; // jump to order detail or review page
    public String wapUrl; // URS url
    public int oneBillType; // Grab Tickets
    public boolean isChildSpecial;
    public boolean showCloud;
    public String remainTickets;
    public String wrapperId;
    public String serviceTime;
    public boolean isPostBooking;

    /** Insurance Channel Price */
    public String insurPrice;
    public String insurDesc;

    public ExtSell extSells;

    public String barePrice; // base fare
    public String price; // total price
    public String priceDesc; // E.g 最低价74折
    public int priceDescColor; // color of priceDesc

    public String originPrice;
    public String originCurrency;
    public String originTax;
    public String otaType;
    public String otaInfos;
    public String cabin;

    public String backCabin;
    public int lineCount;
    public int leftLineCount;
    public int rightLineCount;
    public String bottom;
    public String it;
    public String pay;
    public int tax;
    public String ticketPrice;
    public String extInfo;
    // Special service
    public String extDesc;
    public int extDescColor;
    /**
     * Java serialization skips this transient flag, so a deserialized copy reads false.
     */
    public transient boolean isPackageShow;

    public String priceAboutLabel;

    public List<Label> labels;
    public List<Label> leftLabels;
    public List<Label> rightLabels;

    public String phoneNo;
    public String offerType;

    public String buttonText;
    public String buttonTailText;

    public String policyId; // policy Id for submit order

    /** cancel tip */
    public transient String cancelTip;

    /**
     * Starts as an empty list sized for five entries. CheckBoxStatus is not Serializable, so
     * transient keeps the list out of the stream. A deserialized Vendor does not run field
     * initializers, so this field is then null rather than empty.
     */
    public transient List<CheckBoxStatus> checkBoxStatus = new ArrayList<CheckBoxStatus>(
            5);

    public int nameColor;
    public int priceShowType = 0;  // 0: don't show
    public int extSellSelected;
    public String extSellSelectedDes;

    /**
     * Checked state paired with its value string; it is not Serializable, so it lives only in the
     * transient list above.
     */
    public static class CheckBoxStatus {
        public boolean isChecked;
        public String value;

        public CheckBoxStatus(boolean isChecked, String value) {
            this.isChecked = isChecked;
            this.value = value;
        }
    }

    /**
     * Extra-sale block with a head text, explanation texts and two nested lists; it is
     * serializable, so it travels with its Vendor.
     */
    public static class ExtSell implements Serializable {

        private static final long serialVersionUID = 1L;

        public int textType;
        public String head;
        public List<Policies> policies;
        public List<Product> prds;
        public String explain;
        public String explainTitle;
        public String explainSubtitle;

        /**
         * One priced policy entry with its own description colour, insurance text and cancel tip.
         */
        public static class Policies implements Serializable {
            public String price;
            public String priceDesc;
            public int priceDescColor;
            private static final long serialVersionUID = 1L;

            public String insurDesc;
            public String cancelTip;
        }

        /**
         * One product row: a description plus the int fields required and key.
         */
        public static class Product implements Serializable {

            private static final long serialVersionUID = 1L;

            public String des;
            public int required;
            public int key;
        }
    }
}
