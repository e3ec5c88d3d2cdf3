/*
 * Order lookup form driven by a mobile number, a verification code and a country code. Text
 * changes in either field enable or disable the get-code and query buttons. Get-code validates the
 * number, sends a code request with what 2 and starts a one-second countdown that keeps get-code
 * disabled. Query sends an order list request with what 1 and, on success, opens
 * OrderSearchResultActivity with the inputs and result. The country code comes from
 * CountryCodeActivity, is shown as name+"+"+prenum, and is read back by taking the text after the
 * first "+".
 */
package com.lantalio.presentation.ui.activity.flight;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.data.bean.request.OrderListParam;
import com.lantalio.data.bean.request.OrderQueryVCodeParam;
import com.lantalio.data.bean.result.CountryPrenumInfo;
import com.lantalio.data.bean.result.OrderListResult;
import com.lantalio.data.net.ApiConstants;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.qua.R;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.ValidationUtils;

import java.util.Timer;

/**
 * 订单查询
 */

public class OrderSearchActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener
{
	/**
	 * The request id for the order list query. Sending a verification code uses id 2.
	 */
	private static final int QUERY_TYPE = 1;
	@com.lantalio.utils.inject.InjectView(id = R.id.edt_mobile)
	EditText mobileEdit;
	@com.lantalio.utils.inject.InjectView(id = R.id.edt_verification_code)
	EditText verificationCodeEdit;
	@com.lantalio.utils.inject.InjectView(id = R.id.tv_get_code)
	TextView getCodeView;
	@com.lantalio.utils.inject.InjectView(id = R.id.btn_query)
	Button queryButton;
	@com.lantalio.utils.inject.InjectView(id = R.id.tv_country_code)
	TextView countryCodeText;
	/**
	 * Blocks a second send while a countdown is pending; releaseTimer clears it.
	 */
	boolean isSendingCode = false;
	Timer timer;
	/**
	 * Seconds left in the countdown. It is static, so every instance shares it and the value
	 * outlives a recreated activity.
	 */
	static int waitingTime = 0;
	final CountdownHandler timeHandler = new CountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_search);
	}

	@Override
	protected final void onInitViews()
	{
		toolbar.setTitle(R.string.query_order);
		setupToolbar(toolbar);
		setLeftLogEventName("OrderQueryBack");
		// Both buttons start disabled; afterTextChanged enables them once text is present.
		queryButton.setEnabled(false);
		getCodeView.setEnabled(false);
	}

	@Override
	protected final void onContentViewInflated()
	{
		getCodeView.setOnClickListener(this);
		queryButton.setOnClickListener(this);
		verificationCodeEdit.addTextChangedListener(this);
		mobileEdit.addTextChangedListener(this);
		countryCodeText.setOnClickListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		focusEditText(mobileEdit);
	}

	@Override
	public void onClick(View v)
	{
		if (v == queryButton)
		{
			if (!ValidationUtils.isMobileNumber(mobileEdit
					.getText().toString().trim()))
			{
				showEditTextDialog(mobileEdit,
						getString(R.string.phone_search_error));
			}
			else
			{
				String countryCode = getCountryPrenum();
				String vcode = verificationCodeEdit.getText().toString();
				// If either value is empty, no request is sent, but the event below is still
				// logged.
				if (!TextUtils.isEmpty(countryCode)
						&& !TextUtils.isEmpty(vcode))
				{
					OrderListParam param = new OrderListParam();
					param.mobile = mobileEdit.getText().toString()
							.trim();
					param.vcode = vcode;
					param.contactPrenum = countryCode;
					// The status, page index and source are fixed for this lookup.
					param.status = 0;
					param.pageindex = 0;
					param.orderSource = "haiwai";
					showProgressDialog();
					dataLoader.request(param, ApiConstants.flightOrderListV3,
							OrderListResult.class, QUERY_TYPE);
				}
				LocaleEventLogger.logEventWithLocale("OrderQueryQuery");
			}
		}
		else if (v == getCodeView)
		{
			boolean isPhoneAccepted = false;
			String mobileText = mobileEdit.getText().toString();
			String countryCode = getCountryPrenum();
			if (!TextUtils.isEmpty(countryCode))
			{
				// A number is accepted if ValidationUtils.isMobileNumber approves it, or, for other
				// codes, if it is 6 to 15 characters long. For example, 5 or 16 characters are rejected.
				// Every rejected number gets the tip.
				if (ValidationUtils.isMobileNumber(mobileText)
						|| (!countryCode.equals("86") && mobileText.length() > 5 && mobileText.length() < 16))
				{
					isPhoneAccepted = true;
				}
				else if (countryCode.equals("86") || mobileText.length() > 15 || mobileText.length() < 6)
				{
					showEditTextDialog(mobileEdit,
							getString(R.string.phone_error));
				}

				if(isPhoneAccepted){
					// Disabled at once so that repeated taps cannot start a second send.
					getCodeView.setEnabled(false);
					if (!isSendingCode)
					{
						if (!TextUtils.isEmpty(mobileText)
								&& !TextUtils.isEmpty(countryCode))
						{
							OrderQueryVCodeParam param = new OrderQueryVCodeParam();
							param.contactPrenum = countryCode;
							param.mobile = mobileText;
							param.type = 1;
							try
							{
								dataLoader.request(param, ApiConstants.sendVCode,
										BaseResult.class, 2);
								// The countdown starts only after the request call returns. It
								// fires immediately and then every 1000 ms, starting from 60
								// seconds.
								waitingTime = 60;
								timer = new Timer();
								timer.schedule(new CountdownTask(this), 0, 1000);
							}
							catch (Exception e)
							{
								// On an exception only the log is written and no countdown starts,
								// yet isSendingCode is still set below.
								Logger.error(e);
							}
						}
						focusEditText(verificationCodeEdit);
						isSendingCode = true;
						/** 获取验证码埋的点 **/
						if (getString(R.string.get_code).equals(getCodeView.getText().toString()))
						{
							LocaleEventLogger.logEventWithLocale("OrderQueryGetCode");
						}
						/** 重发验证码埋的点 **/
						else if (getString(R.string.get_code_again).equals(
								getCodeView.getText().toString()))
						{
							LocaleEventLogger.logEventWithLocale("OrderQueryGetCodeAgain");
						}
					}
				}
			}
		}
		else if (v == countryCodeText)
		{
			// Request code 4 is matched in onActivityResult.
			startActivityForResult(CountryCodeActivity.class, null,
					4);
		}
	}

	@Override
	protected final void handleNetError(int what)
	{
		dismissProgressDialog();
		showToast(getString(R.string.net_user_error));
		// 如果发送验证码失败则停止计时器
		if (what == 2)
		{
			waitingTime = 0;
			timeHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Returns the text after the first "+", so "China+86" gives "86". If there is no "+", it shows
	 * a toast and returns "". Each caller can therefore trigger that toast.
	 */
	private String getCountryPrenum()
	{
		String countryCode = countryCodeText.getText().toString()
				.trim();
		String prenum = "";
		if (!TextUtils.isEmpty(countryCode)
				&& countryCode.indexOf("+") != -1)
		{
			prenum = countryCode.substring(countryCode.indexOf("+") + 1);
		}
		else
		{
			showToast(getString(R.string.country_code_error));
		}
		return prenum;
	}

	final void releaseTimer()
	{
		// Drops the timer reference and allows the next get-code send.
		timer = null;
		isSendingCode = false;
	}

	final void refreshButtons()
	{
		// Reuses the shared text watcher logic. The null argument is fine because afterTextChanged
		// reads the fields directly and ignores its parameter.
		afterTextChanged(null);
	}

	@Override
	protected final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (msg.what == 2)
		{
			// 发送验证码
			BaseResult baseResult = (BaseResult) msg.obj;
			// Code 55 shows a dialog tied to the mobile field. Every other code, including 0,
			// shows its description in a general dialog.
			if (baseResult.bstatus.code == 55)
			{
				showEditTextDialog(mobileEdit, baseResult.bstatus.des);
			}
			else
			{
				DialogUtils.showDialog(OrderSearchActivity.this,
						baseResult.bstatus.des);
			}
			if (baseResult.bstatus.code != 0)
			{
				// Any non-zero code ends the countdown so that get-code can be enabled again.
				waitingTime = 0;
				timeHandler.sendEmptyMessage(0);
			}
		}
		else if (msg.what == QUERY_TYPE)
		{
			OrderListResult result = (OrderListResult) msg.obj;
			if (result != null && result.bstatus != null)
			{
				// Codes 0 and 1 both open the result page when data is present. A null result or
				// status shows nothing.
				if ((result.bstatus.code == 0 || result.bstatus.code == 1)
						&& result.data != null)
				{
					Intent intent = new Intent(this,
							OrderSearchResultActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("param_phone", mobileEdit.getText()
							.toString().trim());
					bundle.putString("param_pre", getCountryPrenum());
					bundle.putString("param_vcode", verificationCodeEdit
							.getText().toString().trim());
					bundle.putSerializable("param_list", result);
					bundle.putInt("param_status", 0);
					bundle.putInt("param_ext", 0);
					bundle.putBoolean("param_is_search", true);
					bundle.putInt("order_list_type", 5);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				else if (result.bstatus.code != 0 && result.bstatus.code != 1)
				{
					// Codes 600 to 603 show a notice whose confirm button uses
					// FinishOnClickListener. Other failure codes only show a toast.
					if (CommonUtils.containsValue(result.bstatus.code, 600, 601,
							602, 603))
					{
						new AlertDialog.Builder(this)
								.setTitle(
										getString(R.string.string_notice))
								.setMessage(result.bstatus.des)
								.setPositiveButton(R.string.string_sure,
										new FinishOnClickListener(this))
								.create().show();
					}
					else
					{
						showToast(result.bstatus.des);
					}
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 4 matches the startActivityForResult call for CountryCodeActivity. "tag_index" is the key
		// IndexActivity.onItemClick puts the chosen item under.
		if (resultCode == RESULT_OK && requestCode == 4)
		{
			CountryPrenumInfo data2 = (CountryPrenumInfo) data
					.getSerializableExtra("tag_index");
			if (data2 != null)
			{
				String prenum = data2.prenum;
				String name = data2.ename;
				if (!TextUtils.isEmpty(prenum) && !TextUtils.isEmpty(name))
				{
					countryCodeText.setText(name + "+" + prenum);
				}
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// The result is set to RESULT_CANCELED before the activity closes.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
		finish();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// This is shared by both fields. Get-code is enabled whenever the mobile is non-empty and no countdown runs.
		// Query needs both fields, and a running countdown keeps get-code off.
		if (TextUtils.isEmpty(mobileEdit.getText().toString().trim())
				|| TextUtils.isEmpty(verificationCodeEdit.getText().toString()
						.trim()))
		{
			getCodeView.setEnabled(waitingTime <= 0 && !TextUtils.isEmpty(mobileEdit.getText()
					.toString().trim()));
			queryButton.setEnabled(false);
		}
		else
		{
			if (waitingTime <= 0)
			{
				getCodeView.setEnabled(true);
			}
			queryButton.setEnabled(true);
		}
	}
}
