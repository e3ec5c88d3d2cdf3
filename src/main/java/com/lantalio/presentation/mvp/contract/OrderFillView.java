/*
 * View contract for an order form screen that switches between inter and inland modes. It shows
 * flight info, Tgq rules, a change notice, passengers, an item menu and the total price. It lets
 * the presenter read, prefill or clear the contact fields, and it has a fill method and a restore
 * method for each of the inter and inland form types, plus an isFinishing query.
 */
package com.lantalio.presentation.mvp.contract;

import android.content.DialogInterface;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.data.bean.orderfill.InlandAutoFillOrderForm;
import com.lantalio.data.bean.orderfill.InterAutoFillOrderForm;
import com.lantalio.presentation.mvp.MvpView;

import java.util.List;

public interface OrderFillView extends MvpView {
    void setInterMode(boolean isInter);

    void showFlightInfo(FInfos infos);

    /**
     * Returns a string computed by the view from the flight info instead of showing anything.
     */
    String getFlightTitle(FInfos infos);

    void showTgqRules(MergedTgqRulesStruct rules, String title);

    void showChangeNotice(String notice);

    void showPassengers(List<Passenger> passengers);

    void notifyPassengersChanged();

    void showItemMenu(String[] items, DialogInterface.OnClickListener listener);

    void showTotalPrice(String price);

    String getContactName();

    String getContactPrenum();

    String getContactPhone();

    String getContactEmail();

    void setPrenum(String prenum);

    void clearContactInfo();

    void fillInterForm(InterAutoFillOrderForm form);

    void fillInlandForm(InlandAutoFillOrderForm form);

    /**
     * The restore methods put back a form saved earlier in this session.
     */
    void restoreInterForm(InterAutoFillOrderForm form);

    void restoreInlandForm(InlandAutoFillOrderForm form);

    boolean isFinishing();
}
