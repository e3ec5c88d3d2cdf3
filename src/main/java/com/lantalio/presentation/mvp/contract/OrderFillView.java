package com.lantalio.presentation.mvp.contract;

import android.content.DialogInterface;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.data.bean.orderfill.InlandAutoFillOrderForm;
import com.lantalio.data.bean.orderfill.InterAutoFillOrderForm;
import com.lantalio.presentation.mvp.MvpView;
import com.lantalio.utils.ContentFiller;

import java.util.List;

public interface OrderFillView extends MvpView {
    void showDepartInfo(FInfos initInfo);

    void showRefundRules(MergedTgqRulesStruct mergedTgqRulesStruct, ContentFiller filler);

    void fillInland(InlandAutoFillOrderForm inlandOrderForm);

    void fillInter(InterAutoFillOrderForm interOrderForm);

    void showPassengers(List<Passenger> passengers);

    void setLoading(boolean visible);

    void showChoice(CharSequence[] items, DialogInterface.OnClickListener listener);

    /**
     * The view builds the filler, which is then passed back in through showRefundRules.
     */
    ContentFiller buildFiller(FInfos initInfo);

    void setInland(InlandAutoFillOrderForm specialMemberOrderForm);

    void setInter(InterAutoFillOrderForm specialMemberOrderForm);


    void showTip(String msg);

    void showStatus(String msg);

    void showHint(String msg);

    /**
     * Same signature as Activity.isFinishing, so an activity implementation already provides it.
     */
    boolean isFinishing();

    void showEmpty();

    void hideEmpty();

    /**
     * The getters return what the user entered in the form.
     */
    String getSurname();

    String getGivenName();

    String getPhone();

    String getEmail();

    void submit();
}
