/*
 * Collects the extra card details a bank asks for before paying: expiry date, CVV2, holder name,
 * ID type and number, phone, SMS code, and an optional agree-and-save-card choice. Which rows
 * appear comes from one of two field specs: the card-BIN lookup result for a new card
 * (updateFromCardBin) or the chosen saved card's payNeedItems (applyCommonCardInfo). Both set
 * visibility, route taps to onClick and rebuild idTypeNames. onClick opens the date picker, help
 * dialogs or the ID-type chooser, or sends the SMS-code request, whose reply returns through
 * onMsgSearchComplete. isFieldsFilled and validateFields look only at visible rows, and
 * applyRefreshFields and copyFieldsFrom fill rows from a server reply or another instance.
 */
package qunar.sdk.pay.view.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import qunar.sdk.pay.R;
import qunar.sdk.pay.data.request.PayVerifyCodeParam;
import qunar.sdk.pay.data.response.CardBinResult;
import qunar.sdk.pay.data.response.PayInfo;
import qunar.sdk.pay.data.response.TTSPayResult;
import qunar.sdk.pay.fragment.QL10n;
import qunar.sdk.pay.frame.Language;
import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.net.Request;
import qunar.sdk.pay.net.RequestFeature;
import qunar.sdk.pay.net.ServiceMap;
import qunar.sdk.pay.utils.CalendarUtils;
import qunar.sdk.pay.utils.DatePickerFactory;
import qunar.sdk.pay.utils.IdValidator;
import qunar.sdk.pay.utils.InputFormatWatcher;
import qunar.sdk.pay.utils.QArrays;
import qunar.sdk.pay.utils.QCashier;
import qunar.sdk.pay.view.payview.NetworkPayView;
import qunar.sdk.pay.data.response.PayInfo$BankCard;
import qunar.sdk.pay.data.response.PayInfo$CommonCardPayTypeInfo;

public class NeedPayView extends NetworkPayView {

    /**
     * Display names of the ID types from the last applied field spec whose idType list was
     * non-empty, kept in server order; null until such a spec arrives, and indexed by
     * selectedCertType.
     */
    String[] idTypeNames;
    /**
     * Index into idTypeNames of the chosen ID type. It starts at 0, is pre-checked in the chooser
     * dialog, and is reset to 0 when a rebuilt list is too short for it.
     */
    int selectedCertType ;
    EditPayView validDate;
    EditPayView idType;
    EditPayView verifyCode;
    private EditPayView cardDesc;
    private EditPayView cvv2;
    private EditPayView cardholderName;
    private EditPayView idNumber;
    private EditPayView phone;
    private CheckBox bindCardCheckBox;
    private TextView bindCardText;
    private LinearLayout bindCardLayout;
    /**
     * Built on first use and then reused by both field-spec paths, so each later pass hands the
     * same watcher instance to addTextWatcher.
     */
    private InputFormatWatcher phoneFormatter;
    /**
     * The countdown currently driving the SMS-code button, or null. A new request replaces it, and
     * a failed reply cancels and clears it.
     */
    private CountDownTimer verifyCodeTimer;

    /**
     * Returns the index into idTypeNames, not the type's name.
     */
    public int getSelCertType() {
        return selectedCertType;
    }

    /**
     * Read from the hosting activity each time. Callers chain straight into data.nocardPayItem, so
     * the lookup result and those members must be non-null when they run.
     */
    public CardBinResult getCardBinResult() {
        return activity.cardBinResult;
    }

    public NeedPayView(Context context) {
        super(context);
        initViews();
    }

    public NeedPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflates the layout with attachToRoot set to true, so this view is the parent of the rows,
     * then caches the child views. Because updateBindCard runs here, the cashier's selected pay
     * type must already be set when either constructor runs.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.qmp_sdk_bank_detail, this, true);
        cardDesc = (EditPayView) findViewById(R.id.qmp_sdk_card_desc);
        validDate = (EditPayView) findViewById(R.id.qmp_sdk_valid_date);
        cvv2 = (EditPayView) findViewById(R.id.qmp_sdk_cvv2);
        cardholderName = (EditPayView) findViewById(R.id.qmp_sdk_cardholder_name);
        idType = (EditPayView) findViewById(R.id.qmp_sdk_id_type);
        idNumber = (EditPayView) findViewById(R.id.qmp_sdk_id);
        phone = (EditPayView) findViewById(R.id.qmp_sdk_phone);
        verifyCode = (EditPayView) findViewById(R.id.qmp_sdk_verify_code);
        bindCardLayout = (LinearLayout) findViewById(R.id.qmp_sdk_bind_card_ll);
        bindCardCheckBox = (CheckBox) findViewById(R.id.qmp_sdk_cb_bind_card);
        bindCardText = (TextView) findViewById(R.id.qmp_sdk_cb_bind_text);

        // The phone, CVV2 and SMS-code inputs get a numeric keyboard; the ID-number input is
        // limited later by setInputFilterForCertNum.
        phone.getEditContent().setInputType(InputType.TYPE_CLASS_NUMBER);
        cvv2.getEditContent().setInputType(InputType.TYPE_CLASS_NUMBER);
        verifyCode.getEditContent().setInputType(InputType.TYPE_CLASS_NUMBER);

        updateBindCard();
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs first, so its own click handling still applies before the
        // view comparisons below.
        super.onClick(v);
        // Fetched on every click because the help images and the SMS-code host URL both come from
        // the current pay info.
        PayInfo payInfo = QCashier.getCashier().getPayManager().getPayInfo();
        // The spec methods give the expiry field input type TYPE_NULL and route its clicks here,
        // so tapping it opens the picker instead of a keyboard.
        if (v.equals(validDate.getEditContent())) {
            showValidDatePicker();
        } else if (v.equals(validDate.getIvOperater())) {
            // The help dialog opens only when the server supplied a picture reference; with none,
            // tapping the icon does nothing.
            if (!TextUtils.isEmpty(payInfo.validPic)) {
                new HelpDialog(activity, getResources().getString(
                        R.string.qmp_sdk_tips_credit_valid_date), getResources()
                        .getString(R.string.qmp_sdk_valid_date_as_above),
                        payInfo.validPic)
                        .show();
            }
        } else if (v.equals(cvv2.getIvOperater())) {
            if (!TextUtils.isEmpty(payInfo.cvv2Pic)) {
                new HelpDialog(activity, getResources().getString(
                        R.string.qmp_sdk_cvv2_notice), getResources().getString(
                        R.string.qmp_sdk_credit_cvv2_notice), payInfo.cvv2Pic)
                        .show();
            }
        } else if (v.equals(verifyCode.getBtnOperater())) {
            // All whitespace is stripped, so a field showing "138 0013 8000" is checked and sent
            // as "13800138000".
            String phoneNum = phone.getEditContent().getText().toString()
                    .trim().replaceAll("\\s", "");
            if (TextUtils.isEmpty(phoneNum)) {
                showAlert(
                        getResources().getString(
                                R.string.qmp_sdk_tips_tip),
                        getResources().getString(
                                R.string.qmp_sdk_phone_num_no_empty));
            } else if (!IdValidator.isValidMobile(phoneNum)) {
                showAlert(
                        getResources().getString(
                                R.string.qmp_sdk_tips_tip),
                        getResources().getString(
                                R.string.qmp_sdk_phone_num_wrong));
            } else {
                // The old countdown is cancelled first so two timers never update the button at
                // once.
                if (verifyCodeTimer != null) {
                    verifyCodeTimer.cancel();
                    verifyCodeTimer = null;
                }
                // Counts down 60 000 ms in 1 000 ms ticks, so there are 60 ticks per request. The
                // timer gets this view so it can reach the button.
                verifyCodeTimer = new VerifyCodeTimer(this, 60 * 1000, 1000);
                verifyCodeTimer.start();
                // The token and package come from the activity's cashier parameters; the card
                // fields depend on the pay type below.
                PayVerifyCodeParam payParam = new PayVerifyCodeParam();
                payParam.payToken = activity.cashierInfoParam.payToken;
                payParam.pack = activity.cashierInfoParam.pack;
                payParam.mobile = phoneNum;
                // Pay types 3 and 7 take their card data from the saved card picked by cPbankId.
                // Every other type uses the card-BIN result. updateBindCard tests the same two
                // codes.
                if (QCashier.getCashier().getPayManager().getSelectedPayType().type == 3 ||
                        QCashier.getCashier().getPayManager().getSelectedPayType().type == 7) {
                    PayInfo$CommonCardPayTypeInfo commonCardInfo = (PayInfo$CommonCardPayTypeInfo) QCashier.getCashier()
                            .getPayManager().getSelectedPayType();
                    // Looks up the card whose pbankId equals the pay type's cPbankId, as
                    // applyCommonCardInfo left it.
                    PayInfo$BankCard bankcard = findBankCard(commonCardInfo, commonCardInfo.cPbankId);
                    payParam.userId = QCashier.getCashier().getUserId();
                    payParam.venderId = bankcard.venderId;
                    payParam.cardNo = bankcard.pbankId;
                    payParam.cardType = bankcard.cardType;
                    payParam.bankName = bankcard.bankName;
                } else {
                    // The new-card path sends an empty user id rather than the cashier's one.
                    payParam.userId = "";
                    payParam.venderId = getCardBinResult().data.nocardPayItem.venderId;
                    payParam.cardNo = getCardBinResult().data.cardNo;
                    payParam.cardType = getCardBinResult().data.nocardPayItem.cardType;
                    payParam.bankName = getCardBinResult().data.nocardPayItem.name;
                }
                payParam.vcodeType = "3";
                // The request is cancelable, and the reply keyed by QP_SEND_PAY_VCODE is handled
                // in onMsgSearchComplete.
                NetworkParam param = Request.getRequest(payParam,
                        ServiceMap.QP_SEND_PAY_VCODE, RequestFeature.CANCELABLE);
                param.progressMessage = getResources().getString(R.string.qmp_sdk_getting_verfy_code);
                // The host path is overridden with the SMS-code URL from the pay info, so pay info
                // must carry sendVcodeInfo.
                param.hostPath = payInfo.sendVcodeInfo.url;
                Request.startRequest(param, handler);
            }
        } else if (v.equals(idType.getTvContent())) {
            // The chooser opens only when a non-empty name list exists. It has no buttons and
            // neither the back key nor an outside touch closes it, so it can close only through
            // its item listener, which gets this view.
            if (!QArrays.isEmpty(idTypeNames)) {
                AlertDialog.Builder builer = new AlertDialog.Builder(activity);
                int checkItem = selectedCertType;
                builer.setTitle(
                        getResources().getString(R.string.qmp_sdk_choose_id_type))
                        .setSingleChoiceItems(
                                idTypeNames,
                                checkItem,
                                new CertTypeClickListener(this))
                        .setCancelable(false);

                AlertDialog dialog = builer.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    /**
     * Shows the rows the card-BIN result asks for. Each row appears only when its entry is
     * non-null and its valid field is exactly the string "true"; null, "false" or "TRUE" all hide
     * it.
     */
    public void updateFromCardBin() {
        // The card description row shows only when the server sent non-empty card text.
        if (!TextUtils.isEmpty(getCardBinResult().data.nocardPayItem.showCardInfo)) {
            cardDesc.getTvContent()
                    .setText(getCardBinResult().data.nocardPayItem.showCardInfo);
            cardDesc.setVisibility(View.VISIBLE);
        } else {
            cardDesc.setVisibility(View.GONE);
        }

        // With no field spec, all eight rows are hidden and the method stops. The bind-card row is
        // not touched.
        if (getCardBinResult().data.nocardPayItem.bankNeedFields == null) {
            setNeedPayviewVisibility(View.GONE);
            return;
        }

        if (getCardBinResult().data.nocardPayItem.bankNeedFields.expiredDate != null
                && "true".equals(getCardBinResult().data.nocardPayItem
                .bankNeedFields.expiredDate.valid)) {// 有效期
            validDate.setVisibility(View.VISIBLE);
            // The help icon and the field itself both route to onClick, which tells them apart by
            // the view they are.
            validDate.getIvOperater().setVisibility(View.VISIBLE);
            validDate.getIvOperater().setOnClickListener(this);
            validDate.getEditContent().setOnClickListener(this);
            // TYPE_NULL keeps the soft keyboard away, so the value can only come from the date
            // picker or from code.
            validDate.getEditContent().setInputType(InputType.TYPE_NULL);
            validDate.getEditContent().setOnFocusChangeListener(new FocusRefreshListener(this));
        } else {
            validDate.setVisibility(View.GONE);
        }

        if (getCardBinResult().data.nocardPayItem.bankNeedFields.cvv2 != null
                && "true".equals(getCardBinResult().data.nocardPayItem.bankNeedFields.cvv2.valid)) {// cvv2
            cvv2.setVisibility(View.VISIBLE);
            cvv2.getIvOperater().setVisibility(View.VISIBLE);
            // The icon opens the CVV2 help dialog in onClick when a picture is available.
            cvv2.getIvOperater().setOnClickListener(this);
        } else {
            cvv2.setVisibility(View.GONE);
        }

        if (getCardBinResult().data.nocardPayItem.bankNeedFields.cardHolderName != null
                && "true".equals(getCardBinResult().data.nocardPayItem
                .bankNeedFields.cardHolderName.valid)) {// 持卡人姓名
            cardholderName.setVisibility(View.VISIBLE);
        } else {
            cardholderName.setVisibility(View.GONE);
        }

        // The ID-type row needs both a "true" flag and a non-empty values list. In either failing
        // case it is hidden and idTypeNames keeps whatever an earlier call built.
        if (getCardBinResult().data.nocardPayItem.bankNeedFields.idType != null
                && "true".equals(getCardBinResult().data.nocardPayItem
                .bankNeedFields.idType.valid)) {// 证件类型
            if (!QArrays
                    .isEmpty(getCardBinResult().data.nocardPayItem.bankNeedFields.idType.values)) {
                idType.setVisibility(View.VISIBLE);
                // The names are copied in server order, so row i of the chooser matches
                // values.get(i).
                idTypeNames = new String[getCardBinResult().data.nocardPayItem.bankNeedFields.idType.values
                        .size()];
                for (int i = 0; i < getCardBinResult().data.nocardPayItem.bankNeedFields.idType.values
                        .size(); i++) {
                    idTypeNames[i] = getCardBinResult().data.nocardPayItem.bankNeedFields.idType.values
                            .get(i).name;
                }
                // selectedCertType is kept across rebuilds of idTypeNames unless it falls outside
                // the new list, when it goes back to 0. With three server types and a stored
                // choice of 1, the second name is shown.
                if (selectedCertType >= idTypeNames.length) {
                    selectedCertType = 0;
                }
                idType.getTvContent().setText(idTypeNames[selectedCertType]);
                // Tapping the shown type name opens the single-choice chooser in onClick.
                idType.getTvContent().setOnClickListener(this);
            } else {
                idType.setVisibility(View.GONE);
            }
        } else {
            idType.setVisibility(View.GONE);
        }

        if (getCardBinResult().data.nocardPayItem.bankNeedFields.cardHolderId != null
                && "true".equals(getCardBinResult().data.nocardPayItem
                .bankNeedFields.cardHolderId.valid)) {// 证件号
            // The ID-number row's input filter depends on the chosen type, so it is set again on
            // each pass.
            idNumber.setVisibility(View.VISIBLE);
            // This reads idTypeNames, which only the idType block above fills in, so the idType
            // block must stay before this one. selectedCertType must also be a valid index into
            // the list built there. With no list built yet, null is passed.
            setInputFilterForCertNum(idTypeNames != null ? idTypeNames[selectedCertType] : null);
        } else {
            idNumber.setVisibility(View.GONE);
        }

        if (getCardBinResult().data.nocardPayItem.bankNeedFields.phone != null
                && "true".equals(getCardBinResult().data.nocardPayItem
                .bankNeedFields.phone.valid)) {// 手机号
            phone.setVisibility(View.VISIBLE);
            // The formatter is attached only when the content view is an EditText.
            if (phone.getEditContent() instanceof EditText) {
                if (phoneFormatter == null) {
                    phoneFormatter = new InputFormatWatcher(phone.getEditContent(), 2);
                }
                phone.addTextWatcher(phoneFormatter);
            }
        } else {
            phone.setVisibility(View.GONE);
        }

        if (getCardBinResult().data.nocardPayItem.bankNeedFields.telCode != null
                && "true".equals(getCardBinResult().data.nocardPayItem.bankNeedFields.telCode.valid)) {// 短信验证码
            // Both the SMS-code input and its button route to onClick, but only the button has a
            // branch there, which checks the phone and sends the request.
            verifyCode.setVisibility(View.VISIBLE);
            verifyCode.getEditContent().setOnClickListener(this);
            verifyCode.getBtnOperater().setOnClickListener(this);
        } else {
            verifyCode.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one visibility to all eight detail rows. The bind-card layout is left out, so it
     * keeps its own state.
     */
    private void setNeedPayviewVisibility(int visibility) {
        cardDesc.setVisibility(visibility);
        validDate.setVisibility(visibility);
        cvv2.setVisibility(visibility);
        cardholderName.setVisibility(visibility);
        idType.setVisibility(visibility);
        idNumber.setVisibility(visibility);
        phone.setVisibility(visibility);
        verifyCode.setVisibility(visibility);
    }

    /**
     * The superclass sees every reply first, and param.key is cast to ServiceMap to pick the reply
     * type.
     */
    @Override
    public void onMsgSearchComplete(NetworkParam param) {
        super.onMsgSearchComplete(param);
        ServiceMap type = (ServiceMap) param.key;

        switch (type) {
            case QP_SEND_PAY_VCODE: {
                TTSPayResult result = (TTSPayResult) param.result;
                // Any status other than "0" counts as failure. The button is restored only when a
                // countdown exists, and the server's statusmsg is shown in any case.
                if (!result.status.equals("0")) {
                    if (verifyCodeTimer != null) {
                        verifyCodeTimer.cancel();
                        verifyCodeTimer = null;
                        // Re-enabling the button and restoring its label lets the user ask for a
                        // new code at once instead of waiting out the countdown.
                        verifyCode.getBtnOperater().setEnabled(true);
                        verifyCode.getBtnOperater().setText(getResources().getString(R.string.qmp_sdk_get_verify_code));
                    }
                    showAlert(
                            getResources().getString(R.string.qmp_sdk_tips_tip),
                            result.statusmsg);
                }
                break;
            }
            // Other reply types get no handling here beyond the superclass.
            default:
        }
    }

    /**
     * Returns true when every visible text row has non-blank text after trimming; hidden rows
     * count as filled. If only the phone row shows and it holds "  ", the result is false. Content
     * is not checked; that is left to validateFields.
     */
    public boolean isFieldsFilled() {
        return ((validDate.getVisibility() != View.VISIBLE) || !TextUtils.isEmpty(validDate.getEditContent().getText().toString().trim())) &&
                ((phone.getVisibility() != View.VISIBLE) || !TextUtils.isEmpty(phone.getEditContent().getText().toString().trim())) &&
                ((cvv2.getVisibility() != View.VISIBLE) || !TextUtils.isEmpty(cvv2.getEditContent().getText().toString().trim())) &&
                ((cardholderName.getVisibility() != View.VISIBLE) || !TextUtils.isEmpty(cardholderName.getEditContent().getText().toString().trim())) &&
                ((idNumber.getVisibility() != View.VISIBLE) || !TextUtils.isEmpty(idNumber.getEditContent().getText().toString().trim())) &&
                ((verifyCode.getVisibility() != View.VISIBLE) || !TextUtils.isEmpty(verifyCode.getEditContent().getText().toString().trim()));
    }

    /**
     * Checks the visible rows in a fixed order (expiry, CVV2, name, ID number, phone, SMS code).
     * It stops at the first failure, shows one alert for it and returns false, so the user sees
     * one message at a time.
     */
    public boolean validateFields() {
        boolean result = true;
        if ((validDate.getVisibility() == View.VISIBLE)
                && TextUtils.isEmpty(validDate.getEditContent().getText().toString())) {
            showAlert(getResources().getString(R.string.qmp_sdk_tips_tip),
                    getResources().getString(R.string.qmp_sdk_choose_credit_card_date));
            result = false;
        } else if ((cvv2.getVisibility() == View.VISIBLE)
                && !IdValidator.isThreeOrFourDigits(cvv2.getEditContent().getText().toString()
                .trim())) {
            showAlert(getResources().getString(R.string.qmp_sdk_tips_tip),
                    getResources().getString(R.string.qmp_sdk_input_right_cvv2));
            result = false;
        } else if ((cardholderName.getVisibility() == View.VISIBLE)
                && TextUtils.isEmpty(cardholderName.getEditContent().getText().toString()
                .trim())) {
            showAlert(getResources().getString(R.string.qmp_sdk_tips_tip),
                    getResources().getString(R.string.qmp_sdk_name_cannot_empty));
            result = false;
        } else if (idNumber.getVisibility() == View.VISIBLE && idType.getVisibility() == View.VISIBLE &&
                (getResources().getString(R.string.qmp_sdk_identify_id_num).equals(idType.getTvContent().getText().toString()) ||
                        "身份证".equals(idType.getTvContent().getText().toString()))
                && !IdValidator.isValidIdCard(idNumber.getEditContent().getText()
                .toString().trim())) {
            showAlert(getResources().getString(R.string.qmp_sdk_tips_tip),
                    getResources()
                            .getString(R.string.qmp_sdk_input_right_id_num));
            result = false;
        } else if ((phone.getVisibility() == View.VISIBLE)
                && !IdValidator.isValidMobile(phone.getEditContent().getText()
                .toString().trim().replaceAll("\\s", ""))) {
            showAlert(getResources().getString(R.string.qmp_sdk_tips_tip),
                    getResources()
                            .getString(R.string.qmp_sdk_input_right_phone_num));
            result = false;
        } else if ((verifyCode.getVisibility() == View.VISIBLE)
                && !IdValidator.isSixDigits(verifyCode.getEditContent().getText()
                .toString().trim())) {
            showAlert(getResources().getString(R.string.qmp_sdk_tips_tip),
                    getResources().getString(R.string.qmp_sdk_input_right_verify_num));
            result = false;
        }
        return result;
    }

    /**
     * Chooses the ID-number input rules. For the ID-card type it allows only digits and x or X, up
     * to 18 characters. Otherwise it allows ASCII letters and digits with no length cap. The
     * second test reads the ID-type row's current label rather than certType, so a null certType
     * can still get the ID-card rules.
     */
    final void setInputFilterForCertNum(String certType) {
        if (getResources().getString(R.string.qmp_sdk_identify_id_num).equals(certType) || "身份证".equals(idType.getTvContent().getText().toString())) {
            DigitsKeyListener digitsKeyListener = DigitsKeyListener
                    .getInstance("0123456789xX");
            InputFilter.LengthFilter filter = new InputFilter.LengthFilter(18);
            // setFilters replaces every earlier filter, so switching from ID card to another type
            // removes the 18-character cap.
            idNumber.getEditContent().setFilters(
                    new InputFilter[]{digitsKeyListener, filter});
        } else {
            DigitsKeyListener digitsKeyListener = DigitsKeyListener
                    .getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
            idNumber.getEditContent().setFilters(
                    new InputFilter[]{digitsKeyListener});
        }
    }

    /**
     * Fills rows from a server refresh block. A row is set only when its entry's action is exactly
     * "SETVALUE", its value is non-null and the row is visible. A null result or missing block
     * changes nothing. The ID-type choice and card description are never refreshed here.
     */
    public void applyRefreshFields(TTSPayResult payResult) {
        if (payResult != null && payResult.refreshPayinfo != null) {
            TTSPayResult.RefreshFields fields = payResult.refreshPayinfo;
            if (fields.cardHolderId != null
                    && fields.cardHolderId.action != null
                    && fields.cardHolderId.action.equals("SETVALUE")
                    && fields.cardHolderId.value != null
                    && idNumber.getVisibility() == View.VISIBLE) {
                idNumber.getEditContent().setText(fields.cardHolderId.value);
            }
            if (fields.cardHolderName != null
                    && fields.cardHolderName.action != null
                    && fields.cardHolderName.action.equals("SETVALUE")
                    && fields.cardHolderName.value != null
                    && cardholderName.getVisibility() == View.VISIBLE) {
                cardholderName.getEditContent().setText(fields.cardHolderName.value);
            }
            if (fields.expiredDate != null
                    && fields.expiredDate.action != null
                    && fields.expiredDate.action.equals("SETVALUE")
                    && fields.expiredDate.value != null
                    && validDate.getVisibility() == View.VISIBLE) {
                // This sets only the text; the Calendar tag that the date picker reads is left as
                // it was.
                validDate.getEditContent().setText(fields.expiredDate.value);
            }
            if (fields.cvv2 != null && fields.cvv2.action != null
                    && fields.cvv2.action.equals("SETVALUE")
                    && fields.cvv2.value != null
                    && cvv2.getVisibility() == View.VISIBLE) {
                cvv2.getEditContent().setText(fields.cvv2.value);
            }
            if (fields.phone != null && fields.phone.action != null
                    && fields.phone.action.equals("SETVALUE")
                    && fields.phone.value != null
                    && phone.getVisibility() == View.VISIBLE) {
                phone.getEditContent().setText(fields.phone.value);
            }
            if (fields.telCode != null && fields.telCode.action != null
                    && fields.telCode.action.equals("SETVALUE")
                    && fields.telCode.value != null
                    && verifyCode.getVisibility() == View.VISIBLE) {
                verifyCode.getEditContent().setText(fields.telCode.value);
            }
        }
    }

    /**
     * Starts the picker at the Calendar stored as the expiry field's tag, or today when there is
     * none. A tag of any other type would throw on the cast.
     */
    final void showValidDatePicker() {
        Calendar calendar = (Calendar) validDate.getEditContent().getTag();
        if (calendar == null)
            calendar = CalendarUtils.getToday();
        Calendar maxCalendar = CalendarUtils.getToday();
        // The allowed range runs from today to the same day 19 years ahead.
        maxCalendar.add(Calendar.YEAR, 19);
        DatePicker picker = DatePickerFactory.createDatePicker(activity, CalendarUtils.getToday(), maxCalendar, calendar, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(picker);
        builder.setTitle(
                getResources().getString(R.string.qmp_sdk_choose_valid_date))
                .setPositiveButton(
                        getResources().getString(R.string.qmp_sdk_tips_sure),
                        new DatePickerConfirmListener(this, picker)
                )
                .setCancelable(false);

        // With no cancel action and outside touches ignored, the confirm button is the only way to
        // close the picker.
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public EditPayView getCardDesc() {
        return cardDesc;
    }

    public EditPayView getValidDate() {
        return validDate;
    }

    public EditPayView getCvv2() {
        return cvv2;
    }

    public EditPayView getCardholderName() {
        return cardholderName;
    }

    public EditPayView getIdType() {
        return idType;
    }

    public EditPayView getIdNumber() {
        return idNumber;
    }

    /**
     * The checkbox's row is shown only by updateBindCard, so the box is checked and read only when
     * binding applies.
     */
    public CheckBox getBindCardCb() {
        return bindCardCheckBox;
    }

    public EditPayView getPhone() {
        return phone;
    }

    public EditPayView getVerifyCode() {
        return verifyCode;
    }

    /**
     * Shows the rows a saved card asks for, using the same "true" rules as updateFromCardBin but
     * reading the card's payNeedItems. A null or empty card list does nothing.
     */
    public void applyCommonCardInfo(PayInfo$CommonCardPayTypeInfo commonCardPayTypeInfo) {
        if (commonCardPayTypeInfo != null && commonCardPayTypeInfo.bankCards != null && commonCardPayTypeInfo.bankCards.size() > 0) {
            PayInfo$BankCard selectedCard;
            // With no cPbankId, the first card is used and its pbankId is written back into the
            // passed pay-type object, so the SMS-code request in onClick later finds this same
            // card.
            if (TextUtils.isEmpty(commonCardPayTypeInfo.cPbankId)) {
                selectedCard = commonCardPayTypeInfo.bankCards.get(0);
                commonCardPayTypeInfo.cPbankId = selectedCard.pbankId;
            } else {
                selectedCard = findBankCard(commonCardPayTypeInfo, commonCardPayTypeInfo.cPbankId);
                // An unknown cPbankId leaves every row as it was.
                if (selectedCard == null) {
                    return;
                }
            }
            // The description is the localized bank name followed by the card tail, so "Some Bank"
            // with tail "1234" gives "Some Bank(1234)".
            String showInfo = QL10n.localize(selectedCard.bankName) + "(" +
                    selectedCard.bankCardTail + ")";
            cardDesc.getTvContent().setText(showInfo);
            cardDesc.setVisibility(View.VISIBLE);

            if (selectedCard.payNeedItems.expiredDate != null
                    && "true".equals(selectedCard.payNeedItems.expiredDate.valid)) {// 有效期
                validDate.setVisibility(View.VISIBLE);
                validDate.getIvOperater().setVisibility(View.VISIBLE);
                validDate.getIvOperater().setOnClickListener(this);
                validDate.getEditContent().setOnClickListener(this);
                validDate.getEditContent().setInputType(InputType.TYPE_NULL);
                // Unlike the card-BIN path, this path attaches FocusOnlyRefreshListener to the
                // expiry field.
                validDate.getEditContent().setOnFocusChangeListener(new FocusOnlyRefreshListener(this));
            } else {
                validDate.setVisibility(View.GONE);
            }

            if (selectedCard.payNeedItems.cvv2 != null
                    && "true".equals(selectedCard.payNeedItems.cvv2.valid)) {// cvv2
                cvv2.setVisibility(View.VISIBLE);
                cvv2.getIvOperater().setVisibility(View.VISIBLE);
                cvv2.getIvOperater().setOnClickListener(this);
            } else {
                cvv2.setVisibility(View.GONE);
            }

            if (selectedCard.payNeedItems.cardHolderName != null
                    && "true".equals(selectedCard.payNeedItems.cardHolderName.valid)) {// 持卡人姓名
                cardholderName.setVisibility(View.VISIBLE);
            } else {
                cardholderName.setVisibility(View.GONE);
            }

            if (selectedCard.payNeedItems.idType != null
                    && "true".equals(selectedCard.payNeedItems.idType.valid)) {// 证件类型
                if (!QArrays
                        .isEmpty(selectedCard.payNeedItems.idType.values)) {
                    idType.setVisibility(View.VISIBLE);
                    idTypeNames = new String[selectedCard.payNeedItems.idType.values
                            .size()];
                    for (int i = 0; i < selectedCard.payNeedItems.idType.values
                            .size(); i++) {
                        idTypeNames[i] = selectedCard.payNeedItems.idType.values
                                .get(i).name;
                    }
                    // The selection index is kept or reset to 0 by the same rule as in the
                    // card-BIN path.
                    if (selectedCertType >= idTypeNames.length) {
                        selectedCertType = 0;
                    }
                    idType.getTvContent().setText(idTypeNames[selectedCertType]);
                    idType.getTvContent().setOnClickListener(this);
                } else {
                    idType.setVisibility(View.GONE);
                }
            } else {
                idType.setVisibility(View.GONE);
            }

            if (selectedCard.payNeedItems.cardHolderId != null
                    && "true".equals(selectedCard.payNeedItems.cardHolderId.valid)) {// 证件号
                idNumber.setVisibility(View.VISIBLE);
                setInputFilterForCertNum(idTypeNames != null ? idTypeNames[selectedCertType] : null);
            } else {
                idNumber.setVisibility(View.GONE);
            }

            if (selectedCard.payNeedItems.phone != null
                    && "true".equals(selectedCard.payNeedItems.phone.valid)) {// 手机号
                phone.setVisibility(View.VISIBLE);
                if (phone.getEditContent() instanceof EditText) {
                    if (phoneFormatter == null) {
                        phoneFormatter = new InputFormatWatcher(phone.getEditContent(), 2);
                    }
                    phone.addTextWatcher(phoneFormatter);
                }
            } else {
                phone.setVisibility(View.GONE);
            }

            if (selectedCard.payNeedItems.telCode != null
                    && "true".equals(selectedCard.payNeedItems.telCode.valid)) {// 短信验证码
                verifyCode.setVisibility(View.VISIBLE);
                verifyCode.getEditContent().setOnClickListener(this);
                verifyCode.getBtnOperater().setOnClickListener(this);
            } else {
                verifyCode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * cardInfo is dereferenced at once, so it must be non-null; the result is null when no card
     * matches.
     */
    public PayInfo$BankCard getBankCardFor(PayInfo$CommonCardPayTypeInfo cardInfo) {
        return findBankCard(cardInfo, cardInfo.cPbankId);
    }

    /**
     * Linear scan that returns the first card whose pbankId equals cPbankId. It returns null for a
     * null info, a null or empty list, or no match. Each card's pbankId must be non-null for the
     * equals call.
     */
    private PayInfo$BankCard findBankCard(PayInfo$CommonCardPayTypeInfo commonCardInfo, String cPbankId) {
        if (commonCardInfo != null && commonCardInfo.bankCards != null && commonCardInfo.bankCards.size() > 0) {
            for (int i = 0; i < commonCardInfo.bankCards.size(); i++) {
                PayInfo$BankCard bankCard = commonCardInfo.bankCards.get(i);
                if (bankCard.pbankId.equals(cPbankId)) {
                    return bankCard;
                }
            }
        }
        return null;
    }

    /**
     * Sets up the agree-and-save-card row for new cards. For pay types 7 and 3, or when the
     * cashier has no user id, it returns early and leaves the row as inflated. Otherwise the row
     * shows only when isAppSupportBind is exactly "true".
     */
    private void updateBindCard() {
        if (QCashier.getCashier().getPayManager().getSelectedPayType().type == 7 ||
                QCashier.getCashier().getPayManager().getSelectedPayType().type == 3 ||
                TextUtils.isEmpty(QCashier.getCashier().getUserId())) {
            return;
        }
        if ("true".equals(getCardBinResult().data.nocardPayItem.isAppSupportBind)) {
            bindCardLayout.setVisibility(VISIBLE);
            if (QCashier.getCashier().getLanguage() == Language.ENGLISH) {
                // The clickable word is found by indexOf: "contract" starts at index 11 and ends
                // at 19, and both spans cover that range.
                StringBuilder msg = new StringBuilder("Agree with contract and save card info");
                bindCardText.setText(msg);
                // LinkMovementMethod lets the clickable span on the TextView receive taps; without
                // it the agreement word would not respond.
                bindCardText.setMovementMethod(LinkMovementMethod.getInstance());
                int blueStartIndex = msg.indexOf("contract");
                int blueEndIndex = blueStartIndex + ("contract").length();
                SpannableString ss = new SpannableString(msg);
                // The agreement span gets this view and is paired with a colour span over the same
                // range.
                AgreementSpan contractSpan = new AgreementSpan(this);
                ss.setSpan(contractSpan, blueStartIndex, blueEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0da6df")), blueStartIndex, blueEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                bindCardText.setText(ss);
            } else {
                // The Chinese line ends with the server's bandcardActivities text, or a fixed
                // phrase when that is empty. The bracketed agreement word sits at indices 2 to 6
                // whatever the suffix is.
                StringBuilder msg = new StringBuilder("同意《协议》并保存卡信息，");
                if (TextUtils.isEmpty(getCardBinResult().data.nocardPayItem.bandcardActivities)) {
                    msg.append("支付更便捷");
                } else {
                    msg.append(getCardBinResult().data.nocardPayItem.bandcardActivities);
                }
                bindCardText.setText(msg);
                bindCardText.setMovementMethod(LinkMovementMethod.getInstance());
                int blueStartIndex = msg.indexOf("《协议》");
                int blueEndIndex = blueStartIndex + ("《协议》").length();
                SpannableString ss = new SpannableString(msg);
                AgreementSpan agreementSpan = new AgreementSpan(this);
                ss.setSpan(agreementSpan, blueStartIndex, blueEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0da6df")), blueStartIndex, blueEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                bindCardText.setText(ss);
            }
        } else {
            // Binding is off when the server does not say "true", so the row is hidden.
            bindCardLayout.setVisibility(GONE);
        }
    }

    /**
     * Copies only the text of the six inputs from another instance. Row visibility, the ID-type
     * selection, listeners and the expiry field's Calendar tag are not copied, so the field spec
     * must be applied to this view separately.
     */
    public void copyFieldsFrom(NeedPayView currentView) {
        getValidDate().getEditContent().setText(currentView.getValidDate().getEditContent().getText());
        getCvv2().getEditContent().setText(currentView.getCvv2().getEditContent().getText());
        getCardholderName().getEditContent().setText(currentView.getCardholderName().getEditContent().getText());
        getIdNumber().getEditContent().setText(currentView.getIdNumber().getEditContent().getText());
        getPhone().getEditContent().setText(currentView.getPhone().getEditContent().getText());
        getVerifyCode().getEditContent().setText(currentView.getVerifyCode().getEditContent().getText());
    }
}
