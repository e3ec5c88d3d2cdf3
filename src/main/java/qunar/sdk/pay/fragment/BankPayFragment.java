/*
 * Shows the card payment form for the card whose bin lookup result is held in
 * activity.cardBinResult: a header with amounts and back and close icons, a NeedPayView of card
 * inputs, and a pay button. Each visible input reports text changes to this fragment, which
 * enables the button only while every field is filled. Pressing pay validates the form, builds a
 * TTSPayParam from the visible inputs plus the card-bin data, and starts an action made by
 * ActionFactory. Just before that action's failure dialog appears, the result's refresh rules are
 * applied to the form. A press on the dialog's button reruns the card-bin query, and its reply is
 * handled in onMsgSearchComplete.
 */
package qunar.sdk.pay.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import qunar.sdk.pay.R;
import qunar.sdk.pay.core.base.ActionFactory;
import qunar.sdk.pay.core.base.PayActionResult;
import qunar.sdk.pay.core.param.BankPayParam;
import qunar.sdk.pay.data.request.CardBinParam;
import qunar.sdk.pay.data.request.TTSPayParam;
import qunar.sdk.pay.data.response.CardBinResult;
import qunar.sdk.pay.data.response.TTSPayResult;
import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.net.Request;
import qunar.sdk.pay.net.RequestFeature;
import qunar.sdk.pay.net.ServiceMap;
import qunar.sdk.pay.utils.QCashier;
import qunar.sdk.pay.view.customview.NeedPayView;

public class BankPayFragment extends BaseFragment implements DialogInterface.OnClickListener, TextWatcher,
        ActionFactory.FailDialogShowListener {

    private TextView titleView;
    private TextView subtitleView;
    private ImageView backView;
    private ImageView closeView;

    private NeedPayView needPayView;

    private Button payButton;

    /**
     * The base runs the setup hooks inside super, so needPayView is null only when it finished the
     * activity early for lack of a cashier. Because setupTail runs before setupContent, payButton
     * is already set whenever needPayView is. The form is refreshed from the card-bin data, and
     * the button state then matches whether the fields are filled.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (needPayView != null) {
            needPayView.updateFromCardBin();

            if (needPayView.isFieldsFilled()) {
                payButton.setEnabled(true);
            } else {
                payButton.setEnabled(false);
            }
        }

    }

    @Override
    protected void setupHeader() {
        // The header is inflated before super.setupHeader runs, so the base's rounded background
        // is set on this inflated header.
        payView.inflateHead(R.layout.qmp_sdk_headview);

        titleView = (TextView) payView.getHeadView().findViewById(R.id.qmp_sdk_show_title);
        subtitleView = (TextView) payView.getHeadView().findViewById(R.id.qmp_sdk_show_subtitle);
        backView = (ImageView) payView.getHeadView().findViewById(R.id.qmp_sdk_mainview_back);
        closeView = (ImageView) payView.getHeadView().findViewById(R.id.qmp_sdk_mainview_close);

        // When the main amount text is empty, the title keeps whatever text the layout gives it.
        // An empty sub amount hides the subtitle instead.
        if (!TextUtils.isEmpty(payModel().getMainAmountText()))
            titleView.setText(payModel().getMainAmountText());

        if (!TextUtils.isEmpty(payModel().getSubAmountText()))
            subtitleView.setText(payModel().getSubAmountText());
        else
            subtitleView.setVisibility(View.GONE);

        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        super.setupHeader();
    }

    @Override
    protected void setupTail() {
        payView.inflateTail(R.layout.qmp_sdk_fastview_tailitem);

        // payButton must be assigned here: onActivityCreated, the text watchers and
        // onMsgSearchComplete all enable or disable it.
        payButton = (Button) payView.getTailView().findViewById(R.id.qmp_sdk_payactionbtn);
        payButton.setOnClickListener(this);
        // 担保类支付类型（6、7）显示担保文案
        if (getCashier().getPayManager().getSelectedPayType().type == 6
                || getCashier().getPayManager().getSelectedPayType().type == 7) {
            payButton.setText(getResources().getString(R.string.qmp_sdk_gurantee_now));
        } else {
            payButton.setText(getResources().getString(R.string.qmp_sdk_pay_now));
        }
        // The style is applied first, then super sets the tail's rounded background color.
        getCashier().getStyleManager().applyButtonStyle(payButton);
        super.setupTail();
    }

    @Override
    protected void setupContent() {
        // The form is created and its watchers bound before super.setupContent, which picks the
        // content corners from the visibility the header and tail already have.
        needPayView = new NeedPayView(getActivity());
        payView.getContentView().addView(needPayView);
        bindTextWatchers();
        super.setupContent();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.equals(backView)) {
            hideKeyboard();
            activity.payFrame.navigateTo(new PayTypeFragment(), "OrderPayFragment");
        } else if (v.equals(payButton)) {
            hideKeyboard();
            // Payment is submitted only when validateFields returns true. On false, this handler
            // does nothing more.
            boolean bResult = needPayView.validateFields();
            if (bResult) {
                submitPay();
            }
        } else if (v.equals(closeView)) {
            showLeaveDialog();
        }
    }

    /**
     * Watchers are bound once, against the visibility each input has right after NeedPayView is
     * constructed. Later visibility changes from updateFromCardBin neither add nor remove
     * watchers. The same fragment watches every input, so editing any field rechecks the whole
     * form.
     */
    private void bindTextWatchers() {
        if (needPayView.getValidDate().getVisibility() == View.VISIBLE)
            needPayView.getValidDate().getEditContent().addTextChangedListener(this);
        if (needPayView.getCvv2().getVisibility() == View.VISIBLE)
            needPayView.getCvv2().getEditContent().addTextChangedListener(this);
        if (needPayView.getCardholderName().getVisibility() == View.VISIBLE)
            needPayView.getCardholderName().getEditContent().addTextChangedListener(this);
        if (needPayView.getIdNumber().getVisibility() == View.VISIBLE)
            needPayView.getIdNumber().getEditContent().addTextChangedListener(this);
        if (needPayView.getPhone().getVisibility() == View.VISIBLE)
            needPayView.getPhone().getEditContent().addTextChangedListener(this);
        if (needPayView.getVerifyCode().getVisibility() == View.VISIBLE)
            needPayView.getVerifyCode().getEditContent().addTextChangedListener(this);
    }

    /** ================================================ text change listener ================================================ **/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check runs on every keystroke in any watched input and looks at all fields, not just
        // the one edited.
        if (needPayView.isFieldsFilled()) {
            payButton.setEnabled(true);
        } else {
            payButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

    /** ================================================支付请求 ================================================ **/

    public void submitPay() {
        // All inputs are read up front, even hidden ones, but only the values of visible inputs
        // are copied into the param below. The phone loses all whitespace, so "138 1234 5678"
        // becomes "13812345678".
        String cvv2 = needPayView.getCvv2().getEditContent().getText().toString().trim();
        String cardHolderName = needPayView.getCardholderName().getEditContent().getText().toString().trim();
        String cardHolderId = needPayView.getIdNumber().getEditContent().getText().toString().trim();
        String phone = needPayView.getPhone().getEditContent().getText().toString().trim().replaceAll("\\s", "");
        String telCode = needPayView.getVerifyCode().getEditContent().getText().toString().trim();

        TTSPayParam param = new TTSPayParam();
        // The param starts from the activity's cashier parameters. Vendor, pay type and bank are
        // then overwritten from the card-bin nocardPayItem, and venderOrderId is cleared to an
        // empty string.
        param.copy(activity.cashierInfoParam);

        param.venderId = activity.cardBinResult.data.nocardPayItem.venderId;
        param.venderOrderId = "";
        param.payType = activity.cardBinResult.data.nocardPayItem.payType;
        param.bankId = activity.cardBinResult.data.nocardPayItem.bankId;
        param.payAmount = QCashier.getCashier().getPayManager().getPayAmount();
        param.showAmountInfo = QCashier.getCashier().getPayManager().toAmountJson();

        if (needPayView.getCvv2().getVisibility() == View.VISIBLE) {
            param.cvv2 = cvv2;
        }

        if (needPayView.getValidDate().getVisibility() == View.VISIBLE) {
            // The expiry date drops its slash, so "08/27" is sent as "0827".
            param.expiredDate = needPayView.getValidDate().getEditContent().getText().toString().replace("/", "");
        }
        if (needPayView.getIdType().getVisibility() == View.VISIBLE) {
            // The selected certificate-type index picks an entry in the card-bin idType values
            // list, and that entry's value field is sent.
            param.idType = activity.cardBinResult.data.nocardPayItem.bankNeedFields.idType.values.get(needPayView.getSelCertType()).value;
        }
        if (needPayView.getIdNumber().getVisibility() == View.VISIBLE) {
            param.cardHolderId = cardHolderId;
        }
        if (needPayView.getCardholderName().getVisibility() == View.VISIBLE) {
            param.cardHolderName = cardHolderName;
        }
        if (needPayView.getPhone().getVisibility() == View.VISIBLE) {
            param.phone = phone;
        }
        if (needPayView.getVerifyCode().getVisibility() == View.VISIBLE) {
            param.telCode = telCode;
        }
        // cardNo comes from the card-bin data. onMsgSearchComplete copies it there from the
        // request param when a lookup succeeds.
        param.cardNo = activity.cardBinResult.data.cardNo;
        // bindCard is "Y" only when the checkbox is checked, otherwise "". userId is likewise ""
        // unless the cashier has a non-empty one.
        param.bindCard = "";
        if(needPayView.getBindCardCb().isChecked()){
            param.bindCard = "Y";
        }

        param.userId = "";
        if (!TextUtils.isEmpty(getCashier().getUserId()))
            param.userId = getCashier().getUserId();

        BankPayParam payParam = new BankPayParam();
        payParam.ttSPayParam = param;
        // The request goes to the card-bin item's appHttpsPayURL. The progress text depends on
        // whether this is a guarantee cashier.
        payParam.hostPath = activity.cardBinResult.data.nocardPayItem.appHttpsPayURL;
        if (QCashier.getCashier().isGuaranteeCashier())
            payParam.progressMessage = getResources().getString(R.string.qmp_sdk_is_guranteeing);
        else
            payParam.progressMessage = getResources().getString(R.string.qmp_sdk_is_paying);

        ActionFactory factory = new ActionFactory(activity);
        // This fragment is passed to configureDialog twice: as the dialog click listener and as
        // the FailDialogShowListener.
        factory.configureDialog(false, this, this).createAction(payParam).start2();
    }

    @Override
    public void onPreDialogShow(PayActionResult actionResult) {
        // The network result is cast to TTSPayResult, so the action built from BankPayParam must
        // yield that type, or this cast throws.
        TTSPayResult payResult = (TTSPayResult) actionResult.mNetworkParam.result;
        needPayView.applyRefreshFields(payResult);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button of that dialog dismisses it and reissues the card-bin query with the
        // activity's stored CardBinParam, flagged BLOCK and sent to the pay info's cardBin sdkUrl.
        // The reply comes back through the base handler into onMsgSearchComplete.
        dialog.dismiss();
        NetworkParam param = Request.getRequest(activity.cardBinParam, ServiceMap.QP_CARD_BIN,
                RequestFeature.BLOCK, RequestFeature.ADD_CANCELSAMET);
        param.progressMessage = getResources().getString(R.string.qmp_sdk_recving_data);
        param.hostPath = QCashier.getCashier().getPayManager().getPayInfo().cardBin.sdkUrl;
        Request.startRequest(param, handler);
    }

    @Override
    public void onMsgSearchComplete(NetworkParam param) {
        super.onMsgSearchComplete(param);
        ServiceMap serviceMap = (ServiceMap) param.key;
        switch (serviceMap) {
            case QP_CARD_BIN:
                CardBinResult bindCardResult = (CardBinResult) param.result;
                // Status "0" with usable data stores the result as the activity's card-bin state.
                // "0" without data or nocardPayItem shows a server-busy alert. "2" finishes the
                // activity with changeInfo, "3" finishes it as a success, and any other status
                // shows statusmsg.
                if (bindCardResult.status.equals("0")) {
                    if (bindCardResult.data == null || bindCardResult.data.nocardPayItem == null) {
                        showAlert(getResources().getString(R.string.qmp_sdk_tips_tip), getResources()
                                .getString(R.string.qmp_sdk_server_busy));
                    } else {
                        CardBinParam cardParam = (CardBinParam) param.param;
                        activity.cardBinResult = bindCardResult;
                        if (bindCardResult.data != null)
                            bindCardResult.data.cardNo = cardParam.cardNo;
                        needPayView.updateFromCardBin();
                        // The form is refreshed from the new card-bin data before the button state
                        // is recomputed.
                        payButton.setEnabled(needPayView.isFieldsFilled());
                    }
                } else if (bindCardResult.status.equals("2")) {
                    activity.finishWithChangeInfo(bindCardResult.changeInfo);
                } else if (bindCardResult.status.equals("3")) {
                    activity.finishWithSuccess();
                } else {
                    showAlert(getResources().getString(R.string.qmp_sdk_tips_tip), bindCardResult.statusmsg);
                }
                break;
            default:
                break;
        }
    }
}
