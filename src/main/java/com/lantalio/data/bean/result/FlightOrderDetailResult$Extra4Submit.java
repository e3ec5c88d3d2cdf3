/*
 * Serializable set of payment-submission fields carried beside the order detail: a cashier URL, a
 * price-change notice and title, tip and unconfirmed texts, a login status and two flags.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

/** Information for Order Pay */
public class FlightOrderDetailResult$Extra4Submit implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String cashierTouchUrl;

    public String changePriceNotice;

    public String changePriceTitle;

    public boolean isApply;

    public String loginStatus;

    public boolean saveLocal;

    public String submitTip;

    public String unConfirmContent;
}
