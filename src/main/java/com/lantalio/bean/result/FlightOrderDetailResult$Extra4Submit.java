/*
 * Text and flags used around order submission: login status, tips, cashier URL, price change title
 * and notice, button text, a save flag and messages.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$Extra4Submit implements Serializable {

    public String loginStatus;
    public String submitTip;
    public String cashierTouchUrl;
    public String changePriceTitle;
    public String changePriceNotice;
    public String buttonText;
    public boolean saveLocal;
    public String goOnMsg;
    public String unConfirmContent;
}
