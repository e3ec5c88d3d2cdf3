/*
 * Holds the cashier's pay info and the currently selected pay type, which screens read and change
 * through this shared model. The selection starts as the first listed type. The amount texts come
 * from the selected type: the main text is its symbol plus amount, falling back to the order's
 * payAmount, and the sub text is shown with a "≈ " prefix only when the sub amount or its symbol
 * differs from the main one.
 */
package qunar.sdk.pay.frame;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import qunar.sdk.pay.data.response.CashierInfoResult;
import qunar.sdk.pay.data.response.PayInfo;
import qunar.sdk.pay.data.response.CashierInfoResult$CashierInfoData;
import qunar.sdk.pay.data.response.PayInfo$CommonCardPayTypeInfo;
import qunar.sdk.pay.data.response.PayInfo$PayTypeInfo;

/**
 * 保存收银台的业务模型
 */
public class PayModel {

    private PayInfo payInfo;

    private PayInfo$PayTypeInfo selectedPayType;

    public PayModel(CashierInfoResult$CashierInfoData data) {
        payInfo = data.payInfo;

        // payTypeList must hold at least one entry, or get(0) throws.
        selectedPayType = data.payInfo.payTypeList.get(0);
    }

    public void setSelectedPayType(PayInfo$PayTypeInfo selectedPayType) {
        this.selectedPayType = selectedPayType;
    }

    public PayInfo$PayTypeInfo getSelectedPayType() {
        return selectedPayType;
    }

    public String getPayAmount() {
        return payInfo.payAmount;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public List<PayInfo$PayTypeInfo> getPayTypeList() {
        // Returns the live list, so changes made by callers also change this model.
        return payInfo.payTypeList;
    }

    /**
     * Example: symbol "$" and amount "12.00" give "$12.00"; if both are null or empty the result
     * is payAmount; with no selection it is "".
     */
    public String getMainAmountText() {
        if (selectedPayType != null) {
            String mainSymbol = TextUtils.isEmpty(selectedPayType.showAmountSymbol) ?
                    "" : selectedPayType.showAmountSymbol;
            String mainAmount = TextUtils.isEmpty(selectedPayType.showAmount) ?
                    "" : selectedPayType.showAmount;
            String mainAmountText = mainSymbol + mainAmount;
            if (TextUtils.isEmpty(mainAmountText)) {
                mainAmountText = getPayAmount();
            }
            return mainAmountText;
        } else {
            return "";
        }
    }

    public String getSubAmountText() {
        String subAmountText = "";

        // Returns "" when any of the four fields is null; this also guards the equals calls below.
        if (selectedPayType == null || hasMissingAmountFields()) {
            return subAmountText;
        }

        // Example: main "¥" "100" with sub "$" "15" gives "≈ $15"; identical symbol and amount
        // give "".
        if (!selectedPayType.showAmountSymbol.equals(selectedPayType.showSubAmountSymbol) ||
                !selectedPayType.showAmount.equals(selectedPayType.showSubAmount)) {
            String subSymbol = TextUtils.isEmpty(selectedPayType.showSubAmountSymbol) ?
                    "" : selectedPayType.showSubAmountSymbol;
            String subAmount = TextUtils.isEmpty(selectedPayType.showSubAmount) ?
                    "" : selectedPayType.showSubAmount;
            String subAmountSymbol = subSymbol + subAmount;
            if (TextUtils.isEmpty(subAmountSymbol)) {
                subAmountText = "";
            } else {
                subAmountText = "≈ " + subSymbol + subAmount + "";
            }
        }

        return subAmountText;
    }

    public String toAmountJson() {
        JSONObject json = new JSONObject();
        // Needs a selected type, or reading its fields throws a NullPointerException.
        json.fluentPut("showAmount", selectedPayType.showAmount);
        json.fluentPut("showSubAmount", selectedPayType.showSubAmount);
        return json.toString();
    }

    private boolean hasMissingAmountFields() {
        return selectedPayType.showAmountSymbol == null
                || selectedPayType.showSubAmountSymbol == null
                || selectedPayType.showAmount == null
                || selectedPayType.showSubAmount == null;
    }

    public boolean isCardPayType() {
        return getSelectedPayType() != null &&
                (getSelectedPayType().type == 7 ||
                        getSelectedPayType().type == 3);
    }

    /**
     * Returns the first listed type with this type code, or null when none matches.
     */
    public PayInfo$PayTypeInfo findPayTypeByType(int type) {
        for (int i = 0; i < getPayTypeList().size(); i++) {
            if (type == getPayTypeList().get(i).type) {
                return getPayTypeList().get(i);
            }
        }
        return null;
    }

    /**
     * 是否有单张卡
     */
    public boolean hasSingleCard() {
        // True when the only listed type is not a card type or holds at most one card; e.g. a
        // single card type with two cards gives false. An empty list makes get(0) below throw.
        if (payInfo.payTypeList.size() > 1) {
            return false;
        } else {
            PayInfo$PayTypeInfo info = payInfo.payTypeList.get(0);
            if (info instanceof PayInfo$CommonCardPayTypeInfo) {
                if (((PayInfo$CommonCardPayTypeInfo) info).bankCards.size() > 1) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }
}
