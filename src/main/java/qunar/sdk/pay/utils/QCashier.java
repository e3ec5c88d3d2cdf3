/*
 * Process-wide payment session state behind one shared instance. pay starts a session: it stores
 * the application context, copies settings from SdkParam and launches CashierActivity for a
 * result, carrying the token, pack and user id. Later setCashierData builds the PayModel from the
 * server reply, which getPayManager and isGuaranteeCashier read; getters return null until these
 * steps have run. release clears the session references.
 */
package qunar.sdk.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import qunar.sdk.pay.activity.CashierActivity;
import qunar.sdk.pay.core.base.BasePayAction;
import qunar.sdk.pay.core.base.SdkColor;
import qunar.sdk.pay.core.base.SdkParam;
import qunar.sdk.pay.data.request.CashierInfoParam;
import qunar.sdk.pay.data.response.CashierInfoResult;
import qunar.sdk.pay.frame.ButtonStyler;
import qunar.sdk.pay.frame.Language;
import qunar.sdk.pay.frame.PayModel;

public class QCashier {
    private Context mContext;

    private PayModel mPayManager;

    private ButtonStyler mStyleManager;

    private BasePayAction mWapPayAction;

    private String mSdkCashierUrl;

    private String mAppId;

    private Language mLanguage;

    private String mUserId;

    /**
     * Package-private, so outside code goes through getCashier and shares the holder's single
     * instance.
     */
    QCashier() {
    }

    public static QCashier getCashier() {
        return CashierHolder.instance;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public static void pay(Activity activity, SdkParam param, int requestCode) {
        // Keeping the application context rather than the activity stops this long-lived instance
        // from holding the activity.
        getCashier().setContext(activity.getApplicationContext());
        getCashier().init(param);

        CashierInfoParam cashierInfoParam = new CashierInfoParam();
        cashierInfoParam.payToken = param.payToken;
        cashierInfoParam.pack = param.pack;
        cashierInfoParam.userId = param.userId;

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CashierInfoParam", cashierInfoParam);
        intent.putExtras(bundle);
        intent.setClass(activity, CashierActivity.class);
        // The outcome comes back to the caller's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    private void init(SdkParam param) {
        mSdkCashierUrl = param.sdkCashierUrl;
        mAppId = param.appId;
        mUserId = param.userId;
        mLanguage = param.language;
        initStyleManager(param.sdkColor);
    }

    /**
     * A new ButtonStyler is made on every init; a null sdkColor leaves it without a custom
     * SdkColor.
     */
    private void initStyleManager(SdkColor sdkColor) {
        mStyleManager = new ButtonStyler();
        if (sdkColor != null) {
            mStyleManager.setSdkColor(sdkColor);
        }
    }

    /**
     * result and its data must be present; any previous PayModel is replaced, not merged.
     */
    public void setCashierData(CashierInfoResult result) {
        mPayManager = new PayModel(result.data);
    }

    public PayModel getPayManager() {
        return mPayManager;
    }

    /**
     * Needs setCashierData to have run and a pay type to be selected, or the dereference throws
     * NullPointerException; only types 6 and 7 give true.
     */
    public boolean isGuaranteeCashier() {
        boolean isGuaranteeChannel = false;
        switch (getPayManager().getSelectedPayType().type) {
            case 6:
            case 7:
                isGuaranteeChannel = true;
                break;
        }
        return isGuaranteeChannel;
    }

    public void setWapPayAction(BasePayAction action) {
        mWapPayAction = action;
    }

    public BasePayAction getWapPayAction() {
        return mWapPayAction;
    }

    public ButtonStyler getStyleManager() {
        return mStyleManager;
    }

    public String getSdkCashierUrl() {
        return mSdkCashierUrl;
    }

    public String getAppId() {
        return mAppId;
    }

    public Language getLanguage() {
        return mLanguage;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * After release getPayManager returns null, which FinishActivityClickListener treats as a
     * reason to close its activity.
     */
    public void release() {
        mContext = null;
        mPayManager = null;
        mWapPayAction = null;
        mStyleManager = null;
        mSdkCashierUrl = null;
        mAppId = null;
        mLanguage = null;
    }
}
