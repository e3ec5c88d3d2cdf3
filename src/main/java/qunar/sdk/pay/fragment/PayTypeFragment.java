/*
 * Drives the pay screen for the pay type already selected in the pay model. setupContent picks a
 * layout by the type code. The pay button checks the input and sends a card-bin, plugin or
 * bank-pay request, and onMsgSearchComplete routes each reply by its ServiceMap key to a pay
 * action, a navigation or an alert. State is shared through the host activity (cashierInfoParam,
 * cardBinParam, cardBinResult, payFrame) and the pay model. The bank-pay action's dialog calls
 * back onClick(DialogInterface), which reloads cashier info; that reply rebuilds the content while
 * keeping what the user typed.
 */
package qunar.sdk.pay.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qunar.sdk.pay.R;
import qunar.sdk.pay.core.base.ActionFactory;
import qunar.sdk.pay.core.base.PayActionResult;
import qunar.sdk.pay.core.param.AliPayWapParam;
import qunar.sdk.pay.core.param.AlipayPluginParam;
import qunar.sdk.pay.core.param.BankPayParam;
import qunar.sdk.pay.core.param.PaypalPayParam;
import qunar.sdk.pay.core.param.WeChatPluginParam;
import qunar.sdk.pay.data.request.CardBinParam;
import qunar.sdk.pay.data.request.PluginParam;
import qunar.sdk.pay.data.request.TTSPayParam;
import qunar.sdk.pay.data.response.CardBinResult;
import qunar.sdk.pay.data.response.CashierInfoResult;
import qunar.sdk.pay.data.response.PayInfo;
import qunar.sdk.pay.data.response.PayInfo$BankCard;
import qunar.sdk.pay.data.response.PayInfo$BankCardPayTypeInfo;
import qunar.sdk.pay.data.response.PayInfo$CommonCardPayTypeInfo;
import qunar.sdk.pay.data.response.PayInfo$PayPalPayTypeInfo;
import qunar.sdk.pay.data.response.PayInfo$PayTypeInfo;
import qunar.sdk.pay.data.response.PluginResult;
import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.net.Request;
import qunar.sdk.pay.net.RequestFeature;
import qunar.sdk.pay.net.ServiceMap;
import qunar.sdk.pay.utils.CardNumberUtils;
import qunar.sdk.pay.utils.PayTypeFilter;
import qunar.sdk.pay.utils.QCashier;
import qunar.sdk.pay.view.customview.ClearableEditText;
import qunar.sdk.pay.view.customview.NeedPayView;
import qunar.sdk.pay.view.customview.SpacedTextWatcher;

/**
 * Pay page of the selected pay type: bank card number entry (type 1, 6),
 * card info entry (type 3, 7) or third-party plugin pay (type 5, 8, 9).
 */
public class PayTypeFragment extends BaseFragment implements
		DialogInterface.OnClickListener, TextWatcher, ActionFactory.FailDialogShowListener {

	// head view
	private TextView titleView;
	private TextView subtitleView;
	private ImageView backView;
	private ImageView closeView;

	// card view
	private LinearLayout payDescLayout;
	private TextView payDescView;
	private TextView activeView;
	// card no
	private LinearLayout cardNoLayout;
	ClearableEditText cardNoEdit;

	// dynamic view
	private NeedPayView needPayView;

	// tail view
	Button payButton;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	protected void setupHeader() {
		payView.inflateHead(R.layout.qmp_sdk_headview);

		titleView = (TextView) payView.getHeadView().findViewById(R.id.qmp_sdk_show_title);
		subtitleView = (TextView) payView.getHeadView().findViewById(R.id.qmp_sdk_show_subtitle);
		backView = (ImageView) payView.getHeadView().findViewById(R.id.qmp_sdk_mainview_back);
		closeView = (ImageView) payView.getHeadView().findViewById(R.id.qmp_sdk_mainview_close);

		// The back arrow stays in the layout but is invisible, so the backView branch of onClick
		// is normally not reachable by a visible tap.
		backView.setVisibility(View.INVISIBLE);

		// An empty main amount leaves the layout's default title text, while an empty sub amount
		// removes the subtitle row entirely.
		if (!TextUtils.isEmpty(payModel().getMainAmountText())) {
			titleView.setText(payModel().getMainAmountText());
		}
		if (!TextUtils.isEmpty(payModel().getSubAmountText())) {
			subtitleView.setText(payModel().getSubAmountText());
		} else {
			subtitleView.setVisibility(View.GONE);
		}

		closeView.setOnClickListener(this);

		super.setupHeader();
	}

	@Override
	protected void setupContent() {

		// Each branch clears the content area before building it, so calling this again (as the
		// QP_CASHIERINFO reply does) replaces the old views instead of stacking them; type 1 falls
		// through to 6, and unlisted types leave the content untouched.
		switch (payModel().getSelectedPayType().type) {
		case 1:

		case 6:
			payView.getContentView().removeAllViews();
			payView.inflateContent(R.layout.qmp_sdk_bankview_item);
			setupBankCardView();
			break;
		case 3:
		case 7:
			// Types 3 and 7 inflate no layout; the NeedPayView is built in code and added to the
			// cleared content view.
			payView.getContentView().removeAllViews();
			setupNeedPayView();
			break;
		case 5:
		case 8:
        case 9:
			payView.getContentView().removeAllViews();
			payView.inflateContent(R.layout.qmp_sdk_fastview_payitem);
			setupPayItemView();
			break;
		}

		super.setupContent();
	}

	@Override
	protected void setupTail() {
		payView.inflateTail(R.layout.qmp_sdk_fastview_tailitem);

		payButton = (Button) payView.getTailView().findViewById(R.id.qmp_sdk_payactionbtn);
		payButton.setOnClickListener(this);

		// Types 1, 6 and 7 read as a next step, and every other type reads as paying now;
		// setupNeedPayView later overwrites this text with its own literal.
		switch (payModel().getSelectedPayType().type) {
		case 1:
		case 6:
		case 7:
			payButton.setText(getResources()
					.getString(R.string.qmp_sdk_net_step));
			break;
		default:
			payButton.setText(getResources().getString(
					R.string.qmp_sdk_pay_now));
			break;
		}
		getCashier().getStyleManager().applyButtonStyle(payButton);

		super.setupTail();
	}

	private void setupBankCardView() {

		// setupBankCardView and setupPayItemView both fill the same payDescLayout, payDescView and
		// activeView fields, each from its own layout ids, so onClick can compare against
		// payDescLayout whichever layout is showing.
		payDescLayout = (LinearLayout) payView.getContentView().findViewById(R.id.qmp_sdk_paydeslayout);
		payDescView = (TextView) payView.getContentView().findViewById(R.id.qmp_sdk_paydesctv);
		activeView = (TextView) payView.getContentView().findViewById(R.id.qmp_sdk_activetv);

		cardNoLayout = (LinearLayout) payView.getContentView().findViewById(R.id.qmp_sdk_cardnoll);
		cardNoEdit = (ClearableEditText) payView.getContentView().findViewById(R.id.qmp_sdk_cardnoet);
		ImageView ivArrow = (ImageView) payView.getContentView().findViewById(R.id.qmp_sdk_bank_arrow_img);

		payDescLayout.setOnClickListener(this);

		payDescView.setText(getCashier().getPayManager().getSelectedPayType().menu);
		activeView.setText(payModel().getSelectedPayType().activityTitle);

		// The limit covers the raw text, spaces included; whitespace is stripped later by
		// validateCardNo and requestCardBin.
		cardNoEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(24) });
		cardNoEdit.addTextChangedListener(new SpacedTextWatcher(cardNoEdit));
		// A card number kept from an earlier visit is restored before CardNoWatcher is attached,
		// so this setText passes through SpacedTextWatcher but not through CardNoWatcher.
		String cardNo = ((PayInfo$BankCardPayTypeInfo) payModel().getSelectedPayType()).cCardNo;
		if (!TextUtils.isEmpty(cardNo)) {
			cardNoEdit.setText(cardNo);
		}

		cardNoEdit.addTextChangedListener(new CardNoWatcher(this));

		// payButton must already be assigned by setupTail; the button starts enabled only when the
		// restored number has non-blank text.
		payButton.setEnabled(!TextUtils.isEmpty(cardNoEdit.getText().toString().trim()));
		payButton.setOnClickListener(this);
		
		hideArrow(ivArrow);
	}

	private void setupPayItemView() {

		payDescLayout = (LinearLayout) payView.getContentView().findViewById(R.id.qmp_sdk_payitemll);
		payDescView = (TextView) payView.getContentView().findViewById(R.id.qmp_sdk_paymenutitle);
		activeView = (TextView) payView.getContentView().findViewById(R.id.qmp_sdk_activetitle);
		
		ImageView ivArrow = (ImageView) payView.getContentView().findViewById(R.id.qmp_sdk_btn_arrow_img);
		
		payDescLayout.setOnClickListener(this);

		PayInfo$PayTypeInfo info = payModel().getSelectedPayType();
		if (info != null) {

			payDescView.setText(info.menu);
			// PayPal shows its service charge notice in place of the activity title, and a missing
			// activity title is shown as an empty string instead of null.
			if (info instanceof PayInfo$PayPalPayTypeInfo){
				activeView.setText(((PayInfo$PayPalPayTypeInfo)info).serviceChargeNotice);
			}else {
				activeView
				.setText(TextUtils.isEmpty(info.activityTitle) ? ""
						: info.activityTitle);
			}
		}
		
		hideArrow(ivArrow);
	}
	
	private void setupNeedPayView() {

		// A new NeedPayView is made on each call, replacing the field; the QP_CASHIERINFO reply
		// relies on this to copy typed values from the old view into the new one.
		needPayView = new NeedPayView(getActivity());
		needPayView.applyCommonCardInfo((PayInfo$CommonCardPayTypeInfo) payModel().getSelectedPayType());

		payView.getContentView().addView(needPayView);

		// Like setupBankCardView, this reads payButton, so the tail must exist first; the button
		// is enabled only once every required field is filled.
		if (needPayView.isFieldsFilled()) {
			payButton.setEnabled(true);
		} else {
			payButton.setEnabled(false);
		}

		needPayView.getCardDesc().getLlContent().setOnClickListener(this);
		needPayView.getCardDesc().getIvOperater().setVisibility(View.VISIBLE);
		needPayView.getCardDesc().getIvOperater()
				.setImageResource(R.drawable.qmp_sdk_btn_arrow);

		// Watchers are bound only after the view is filled with card info, since bindTextWatchers
		// picks fields by their visibility at that moment.
		bindTextWatchers();

		payButton.setText("立即支付");
		
		hideArrow(needPayView.getCardDesc().getIvOperater());
	}

	// the pay type can't be changed here, so the arrow is hidden
	private void hideArrow(ImageView ivOperater){
		if (payModel().hasSingleCard()) {
			ivOperater.setVisibility(View.GONE);
		} 
	}

	@Override
	public void onClick(View v) {

		// The base class sees every click first; the branches below then match the clicked view by
		// identity.
		super.onClick(v);

		if (v.equals(backView)) {

			activity.payFrame.goBack();
		} else if (v.equals(closeView)) {

			showLeaveDialog();
		} else if (v.equals(payButton)) {

			// The keyboard is hidden before every pay or navigation action taken from this page.
			hideKeyboard();
			PayInfo$PayTypeInfo payTypeInfo = payModel().getSelectedPayType();
			// Types 1 and 6 first check the card number, then store it on the pay type info and
			// ask the server for card-bin data. The stored cCardNo keeps the spaced text as typed,
			// e.g. "6222 0000 1111 2222", while the request sends "6222000011112222".
			if (payTypeInfo.type == 1 || payTypeInfo.type == 6) {
				if (validateCardNo()) {
					((PayInfo$BankCardPayTypeInfo) payTypeInfo).cCardNo = cardNoEdit.getText()
					.toString();
					requestCardBin();
				}
			} else if (payTypeInfo.type == 7 || payTypeInfo.type == 3) {

				// Types 3 and 7 pay straight from the card info form, but only after every visible
				// field passes validateFields.
				if (needPayView.validateFields()) {
					PayInfo$BankCard payItem = needPayView
							.getBankCardFor((PayInfo$CommonCardPayTypeInfo) payTypeInfo);
					requestBankPay(payItem);
				}
			} else if (payTypeInfo.type == 9 || payTypeInfo.type == 8 || payTypeInfo.type == 5) {

				// Types 5, 8 and 9 go through the plugin request; its reply picks the Alipay,
				// WeChat or PayPal action.
				requestPlugin(payTypeInfo);
			}

		} else if (v.equals(payDescLayout)) {

			// Choosing another pay type is only offered when the model holds more than one card;
			// otherwise the tap does nothing.
			if (!payModel().hasSingleCard()) {
				hideKeyboard();
				activity.payFrame.navigateTo(new PayTypeFragment2(), "SelectFragment");
			}
		} else {

			// needPayView is null unless a type 3 or 7 form was built, so this check guards the
			// card-description tap on the other layouts.
			if (needPayView != null) {

				if (v.equals(needPayView.getCardDesc().getLlContent())) {
					if (!payModel().hasSingleCard()) {
						hideKeyboard();
						activity.payFrame.navigateTo(new PayTypeFragment2(), "SelectFragment");
					}
				}
			}
		}
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);

		// The key is the ServiceMap value passed to Request.getRequest by requestCardBin,
		// requestPlugin or requestCashierInfo.
		ServiceMap serviceMap = (ServiceMap) param.key;
		switch (serviceMap) {
		case QP_CARD_BIN:
            CardBinResult cardBinResult = (CardBinResult) param.result;
            // Status "0" means success, "2" means the pay info changed, "3" means the order is
            // already being paid (QConfig.ONPAY), and any other value shows the server message.
            if (cardBinResult.status.equals("0")) {
                if (cardBinResult.data != null) {
                    CardBinParam cardBinParam = (CardBinParam) param.param;
                    // The card-bin result is stored on the shared activity, and its data gets the
                    // stripped card number taken from the request param.
                    activity.cardBinResult = cardBinResult;
                    if (cardBinResult.data != null) {
                        // keep the entered card number with the result
                        cardBinResult.data.cardNo = cardBinParam.cardNo;
                    }

                    // A WAP pay link takes precedence over a no-card pay item; if the data has
                    // neither, the reply leaves the screen unchanged.
                    if (cardBinResult.data.wapPayInfo != null) {

                        AliPayWapParam alipayParam = new AliPayWapParam();
                        alipayParam.mPayUrl = cardBinResult.data.wapPayInfo.wapAutoJumpay.payUrl;
                        alipayParam.mSuccUrl = cardBinResult.data.wapPayInfo.wapAutoJumpay.succMatchURL;
                        alipayParam.fromPayTypeInfo = payModel().getSelectedPayType();

                        new ActionFactory(activity).createAction(alipayParam).start2();
                    } else if (cardBinResult.data.nocardPayItem != null) {
                        activity.payFrame.navigateTo(new BankPayFragment(), "BankPayFragment");
                    }
                }
            } else if (cardBinResult.status.equals("2")) {
                activity.finishWithChangeInfo(cardBinResult.changeInfo);
            } else if (cardBinResult.status.equals("3")) {
                activity.finishWithSuccess();
            } else {
                activity.showAlertMessage(getResources().getString(R.string.qmp_sdk_tips_tip),
                        cardBinResult.statusmsg, null);
            }
            break;
		case QP_PLUGIN:
            PluginResult pluginResult = (PluginResult) param.result;
            if (pluginResult.status.equals("0")) {

                // The Alipay plugin branch is checked first and does not look at the pay type,
                // while the WeChat data is used only for type 8 and PayPal only for type 9; a
                // reply matching none of these starts no action.
                if (pluginResult.aliPayInfo != null && "pluginapp".equals(pluginResult.aliPayInfo.pluginPayType)) {
                    AlipayPluginParam alipayPluginParam = new AlipayPluginParam();
                    alipayPluginParam.mPayUrl = pluginResult.aliPayInfo.payURL;
                    alipayPluginParam.mRSAPublic = pluginResult.aliPayInfo.alipayRSAPublic;

                    new ActionFactory(activity).createAction(alipayPluginParam).start2();
                } else if (pluginResult.weixinPayInfo != null && payModel().getSelectedPayType().type == 8) {
                    PluginResult.WetchatPluginData weichat = pluginResult.weixinPayInfo;
                    WeChatPluginParam weChatPluginParam = new WeChatPluginParam();
                    weChatPluginParam.appId = weichat.appId;
                    weChatPluginParam.nonceStr = weichat.nonceStr;
                    weChatPluginParam.packageValue = weichat.packageValue;
                    weChatPluginParam.partnerId = weichat.partnerId;
                    weChatPluginParam.prepayId = weichat.prepayId;
                    weChatPluginParam.sign = weichat.sign;
                    weChatPluginParam.timeStamp = weichat.timeStamp;

                    new ActionFactory(activity).createAction(weChatPluginParam).start2();

                }else if (pluginResult.payInfo != null && payModel().getSelectedPayType().type == 9) {
                    PluginResult.PaypalPayInfo paypalPayInfo = pluginResult.payInfo;
                    PaypalPayParam pl = new PaypalPayParam();
                    pl.payUrl = paypalPayInfo.payURL;
                    pl.returnMatchURLs = paypalPayInfo.returnMatchURLs;

                    new ActionFactory(activity).createAction(pl).start2();

                }

            } else if (pluginResult.status.equals("2")) {
                activity.finishWithChangeInfo(pluginResult.changeInfo);
            } else if (pluginResult.status.equals("3")) {
                activity.finishWithSuccess();
            } else {
                activity.showAlertMessage(getResources().getString(R.string.qmp_sdk_tips_tip),
                        pluginResult.statusmsg, null);
            }
            break;
		case QP_CASHIERINFO:
            CashierInfoResult cashierResult = (CashierInfoResult) param.result;
            if (cashierResult.status.equals("0")) {
                // Unsupported types are dropped from the returned list before the empty check, so
                // a list that only held unsupported types also ends in the no-pay-type message.
                PayTypeFilter.removeUnsupportedPayTypes(activity, QCashier.getCashier().getAppId(), cashierResult.data.payInfo.payTypeList);

                if (cashierResult.data.payInfo.payTypeList.size() == 0) {
                    activity.showMessage(getResources().getString(R.string.qmp_sdk_tips_tip),
                            getResources().getString(
                                    R.string.qmp_sdk_no_available_paytype));
                    break;
                }

                // Only card pay types rebuild the form; the bank id and type code are read before
                // setCashierData so the current selection's values are kept.
                if (payModel().isCardPayType()) {

                    String pbankId = ((PayInfo$CommonCardPayTypeInfo) payModel().getSelectedPayType()).cPbankId;
                    int payType = ((PayInfo$CommonCardPayTypeInfo) payModel().getSelectedPayType()).type;

                    QCashier.getCashier().setCashierData(cashierResult);
                    // The new cashier data is searched for the same type code, and if no match is
                    // found the screen is left as it was.
                    PayInfo$PayTypeInfo payTypeInfo = payModel().findPayTypeByType(payType);

                    if (payTypeInfo != null) {

                        payModel().setSelectedPayType(payTypeInfo);

                        ((PayInfo$CommonCardPayTypeInfo) payTypeInfo).cPbankId = pbankId;
                        NeedPayView needPayView2 = new NeedPayView(activity);

                        // carry the entered values over to the rebuilt view
                        needPayView2.copyFieldsFrom(needPayView);

                        setupContent();

                        needPayView.copyFieldsFrom(needPayView2);
                    }
                }
            } else {
                activity.showMessage(getResources().getString(R.string.qmp_sdk_tips_tip),
                        cashierResult.statusmsg);
            }
            break;
            default:
                break;
		}
	}

	private boolean validateCardNo() {

		// All whitespace is removed before the emptiness and account-number checks, so spacing in
		// the field has no effect on validation.
		String cardNum = cardNoEdit.getText().toString().trim()
				.replaceAll("\\s", "");
		if (TextUtils.isEmpty(cardNum)
				|| !CardNumberUtils.isAccountNumber(cardNum)) {

			showAlert(getResources().getString(R.string.qmp_sdk_tips_tip),
					getResources()
							.getString(R.string.qmp_sdk_enter_right_bankcard));

			return false;
		}

		return true;
	}

	private void requestCardBin() {
		// A fresh param is built from the cashier info request each time and kept on the activity
		// along with the card-bin result.
		activity.cardBinParam = new CardBinParam();
		activity.cardBinParam.copy(activity.cashierInfoParam);
	
		activity.cardBinParam.cardNo = cardNoEdit.getText().toString().trim()
				.replaceAll("\\s", "");

		activity.cardBinParam.payAmount = payModel().getPayAmount();
		activity.cardBinParam.showAmountInfo = payModel().toAmountJson();
		activity.cardBinParam.userId = QCashier.getCashier().getUserId();

		NetworkParam param = Request.getRequest(activity.cardBinParam, ServiceMap.QP_CARD_BIN,
                RequestFeature.BLOCK, RequestFeature.ADD_CANCELSAMET);
		param.progressMessage = getResources().getString(
				R.string.qmp_sdk_recving_data);
		// The card-bin request goes to the URL given in the pay info, not to the cashier URL; its
		// reply is handled in the QP_CARD_BIN case.
		param.hostPath = payModel().getPayInfo().cardBin.sdkUrl;

		Request.startRequest(param, handler);
	}

	private void requestPlugin(PayInfo$PayTypeInfo payTypeInfo) {

		PluginParam pluginParam = new PluginParam();

		pluginParam.copy(activity.cashierInfoParam);
		
		pluginParam.payType = payTypeInfo.payType;
		pluginParam.venderId = payTypeInfo.venderId;
		// The child pay type sent here is the same value the QP_PLUGIN reply checks before
		// starting the Alipay plugin action.
		pluginParam.childPayType = "pluginapp";
		pluginParam.payAmount = getCashier().getPayManager().getPayAmount();
		pluginParam.showAmountInfo = getCashier().getPayManager().toAmountJson();
		// The app id is added only for type 8, the type whose reply is read as WeChat pay data.
		if (payTypeInfo.type == 8) {
			pluginParam.appId = getCashier().getAppId();
		}
		pluginParam.userId = QCashier.getCashier().getUserId();

		NetworkParam param = Request.getRequest(pluginParam,
				ServiceMap.QP_PLUGIN, RequestFeature.BLOCK,
                RequestFeature.ADD_CANCELSAMET);
		param.progressMessage = getResources().getString(R.string.qmp_sdk_recving_data);
		// Each plugin pay type carries its own request URL.
		param.hostPath = payTypeInfo.sdkPayURL;

		Request.startRequest(param, handler);
	}

	private void requestBankPay(PayInfo$BankCard payItem) {

		// All form values are read up front, but each one is sent below only if its row is
		// visible, so hidden rows leave the matching request field unset.
		String cvv2 = needPayView.getCvv2().getEditContent().getText()
				.toString().trim();
		String cardHolderName = needPayView.getCardholderName().getEditContent()
				.getText().toString().trim();
		String cardHolderId = needPayView.getIdNumber().getEditContent()
				.getText().toString().trim();
		String phone = needPayView.getPhone().getEditContent().getText()
				.toString().trim().replaceAll("\\s", "");
		String code = needPayView.getVerifyCode().getEditContent().getText()
				.toString().trim();

		TTSPayParam ttp = new TTSPayParam();
		ttp.copy(activity.cashierInfoParam);
		ttp.venderId = payItem.venderId;
		ttp.venderOrderId = "";
		ttp.payType = payItem.payType;
		ttp.bankId = payItem.bankId;
		ttp.payAmount = QCashier.getCashier().getPayManager().getPayAmount();
		ttp.showAmountInfo = QCashier.getCashier().getPayManager().toAmountJson();
		if (needPayView.getCvv2().getVisibility() == View.VISIBLE) {

			ttp.cvv2 = cvv2;
		}
		if (needPayView.getValidDate().getVisibility() == View.VISIBLE) {
			String result = needPayView.getValidDate().getEditContent()
					.getText().toString();
			// The slash is dropped from the valid date, so "12/25" is sent as "1225".
			ttp.expiredDate = result.replace("/", "");
		}
		if (needPayView.getIdType().getVisibility() == View.VISIBLE) {
			// The id type value is taken from the pay item's list at the index selected in the
			// form.
			ttp.idType = payItem.payNeedItems.idType.values
					.get(needPayView.getSelCertType()).value;
		}
		if (needPayView.getIdNumber().getVisibility() == View.VISIBLE) {
			ttp.cardHolderId = cardHolderId;
		}
		if (needPayView.getCardholderName().getVisibility() == View.VISIBLE) {
			ttp.cardHolderName = cardHolderName;
		}
		if (needPayView.getPhone().getVisibility() == View.VISIBLE) {
			ttp.phone = phone;
		}
		if (needPayView.getVerifyCode().getVisibility() == View.VISIBLE) {
			ttp.telCode = code;
		}

		// The card number field carries the pbankId of the chosen card, not a typed number.
		ttp.cardNo = payItem.pbankId;
		ttp.bindCard = "";
		ttp.userId = QCashier.getCashier().getUserId();

		BankPayParam bankPayParam = new BankPayParam();
		bankPayParam.ttSPayParam = ttp;
		bankPayParam.hostPath = payItem.appHttpsPayURL;
		// A guarantee cashier shows the guaranteeing message while the action runs, and any other
		// cashier shows the paying message.
		if (QCashier.getCashier().isGuaranteeCashier()) {
			bankPayParam.progressMessage = getResources().getString(
					R.string.qmp_sdk_is_guranteeing);
		} else {
			bankPayParam.progressMessage = getResources().getString(
					R.string.qmp_sdk_is_paying);
		}

		// This fragment is passed as both the dialog click listener and the fail-dialog listener;
		// a click on that dialog reaches onClick(DialogInterface) and reloads cashier info.
		new ActionFactory(activity).configureDialog(false, this, this).createAction(bankPayParam).start2();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each edit in any watched field recomputes whether the pay button is enabled.
		if (needPayView.isFieldsFilled()) {
			payButton.setEnabled(true);
		} else {
			payButton.setEnabled(false);
		}
	}

	private void bindTextWatchers() {

		if (needPayView != null) {

			// Only the rows visible after applyCommonCardInfo get a watcher, so edits to hidden
			// rows never change the button state.
			if (needPayView.getValidDate().getVisibility() == View.VISIBLE) {
				needPayView.getValidDate().getEditContent()
						.addTextChangedListener(this);
			}
			if (needPayView.getCvv2().getVisibility() == View.VISIBLE) {
				needPayView.getCvv2().getEditContent()
						.addTextChangedListener(this);
			}
			if (needPayView.getCardholderName().getVisibility() == View.VISIBLE) {
				needPayView.getCardholderName().getEditContent()
						.addTextChangedListener(this);
			}
			if (needPayView.getIdNumber().getVisibility() == View.VISIBLE) {
				needPayView.getIdNumber().getEditContent()
						.addTextChangedListener(this);
			}
			if (needPayView.getPhone().getVisibility() == View.VISIBLE) {
				needPayView.getPhone().getEditContent()
						.addTextChangedListener(this);
			}
			if (needPayView.getVerifyCode().getVisibility() == View.VISIBLE) {
				needPayView.getVerifyCode().getEditContent()
						.addTextChangedListener(this);
			}
		}
	}

	@Override
	public void onPreDialogShow(PayActionResult result) {

	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed before the reload so its progress dialog can take over the screen.
        dialog.dismiss();
        requestCashierInfo();
    }

    private void requestCashierInfo() {

        // The stored cashier info param is sent again, and the QP_CASHIERINFO case of
        // onMsgSearchComplete handles the reply.
        NetworkParam param = Request.getRequest(activity.cashierInfoParam,
            ServiceMap.QP_CASHIERINFO, RequestFeature.BLOCK, RequestFeature.ADD_CANCELSAMET);
        param.progressMessage = this.getResources().getString(R.string.qmp_sdk_recving_data);
        param.hostPath = QCashier.getCashier().getSdkCashierUrl();
        Request.startRequest(param, handler);
    }

}
