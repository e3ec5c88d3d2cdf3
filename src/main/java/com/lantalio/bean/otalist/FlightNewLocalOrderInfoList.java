/*
 * Serializable list of locally held flight orders. Each LocalOrderInfo carries price, agent, route
 * and flight detail fields. It keeps the phone and contact prefix only in the form produced by
 * Goblin.ea and converts them back through Goblin.da on read.
 */
package com.lantalio.bean.otalist;

import com.lantalio.bean.FInfos;
import com.lantalio.bean.FlightInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import qunar.lego.utils.Goblin;

public class FlightNewLocalOrderInfoList implements Serializable {

    public ArrayList<LocalOrderInfo> orders;

    public static class LocalOrderInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Most string fields default to empty rather than null.
         */
        public String orderNo = "";
        public String orderPrice = "";
        public String orderTime = "";
        public String orderAgent = "";
        /**
         * Holds only the transformed text; read and write it through getPhone and setPhone.
         */
        private String phone = "";
        public String contact = "";
        public boolean isPreauth;

        public int refer = 1;
        public int otaType;
        public int flightType = 0;
        /**
         * Currency defaults; moneyTypeView starts as the ¥ display sign.
         */
        public String currencyCode = "CNY";
        public String moneyTypeView = "\u00a5";
        public String moneyCode;
        public String allRawPrice = "";
        public String wrapperId;
        public String domain;
        public String extparams;
        public String probability;//出票率：例如 88%
        public boolean collapsible;
        public String localOldGoFlightNo;
        public String localOldGoAirPort;
        public String localOldGoCity;
        public String localOldGoDate;
        public String localOldBackFlightNo;
        public String localOldBackAirPort;
        public String localOldBackCity;
        public String localOldBackDate;
        public FInfos.OptimizeInfo goOptimizeInfo;
        public FInfos.OptimizeInfo backOptimizeInfo;
        public ArrayList<FlightInfo> goOrderDetailList;
        public ArrayList<FlightInfo> backOrderDetailList;
        private String contactPrenum;

        public String getPhone() {
            // Both directions use the platform default charset through getBytes() and new
            // String(byte[]). phone starts as "", so this works before any set. A null argument to
            // setPhone throws NullPointerException.
            return new String(Goblin.da(phone.getBytes()));
        }

        public void setPhone(String phone) {
            this.phone = new String(Goblin.ea(phone.getBytes()));
        }

        /**
         * contactPrenum has no initial value, so setContactPrenum must run first or getBytes()
         * throws NullPointerException.
         */
        public String getContactPrenum() {
            return new String(Goblin.da(contactPrenum.getBytes()));// 电话加密
        }

        public void setContactPrenum(String contactPrenum) {
            this.contactPrenum = new String(Goblin.ea(contactPrenum.getBytes())); // 电话加密
        }

        public boolean canShare;
        public boolean shareOrder;
        public List<String> goTransNotice;
        public List<String> backTransNotice;
    }
}
