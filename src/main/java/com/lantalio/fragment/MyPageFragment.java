/*
 * Shows the "my page" screen: a header row that reflects the login state, plus entries that open
 * trips, passengers, settings, feedback and contact pages. initData reads UserManager.isLoggedIn()
 * once and passes it to updateLoginState, and bindListeners routes every clickable row to onClick.
 * Login and settings are started for results with request codes 5 and 16. onActivityResult
 * re-reads the login state for either code, so the header catches up after the user logs in or
 * returns from settings.
 */
package com.lantalio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.activity.flight.PassengerListActivity;
import com.lantalio.presentation.ui.activity.flight.SettingActivity;
import com.lantalio.presentation.ui.activity.other.DebugSettingActivity;
import com.lantalio.presentation.ui.activity.other.MainActivity;
import com.lantalio.presentation.ui.activity.setting.ContactUsActivity;
import com.lantalio.presentation.ui.activity.setting.FeedbackActivity;
import com.lantalio.data.bean.uc.UserInfo;
import com.lantalio.presentation.ui.fragment.base.BaseFragment;
import com.lantalio.hybrid.LoginActivity;
import com.lantalio.qua.R;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.UserManager;
import com.lantalio.framework.utils.inject.ViewInject;

public class MyPageFragment extends BaseFragment implements
		View.OnClickListener {
	@ViewInject(id = R.id.llt_my_trip)
	private LinearLayout myTripLayout;
	@ViewInject(id = R.id.llt_passengers)
	private LinearLayout passengersLayout;
	@ViewInject(id = R.id.llt_setting)
	private LinearLayout settingLayout;
	@ViewInject(id = R.id.llt_feedback)
	private LinearLayout feedbackLayout;
	@ViewInject(id = R.id.llt_contact_us)
	private LinearLayout contactUsLayout;

	/**
	 * Debug settings entry; initData hides it, so its click case only runs if something makes it
	 * visible again.
	 */
	@ViewInject(id = R.id.iv_config)
	ImageView configView;

	/**
	 * Header row that opens the login page; updateLoginState disables it while a user is logged
	 * in.
	 */
	@ViewInject(id = R.id.llt_my_page)
	LinearLayout myPageLayout;
	@ViewInject(id = R.id.iv_login)
	ImageView loginIcon;
	@ViewInject(id = R.id.tv_login)
	TextView loginText;
	@ViewInject(id = R.id.iv_arrow)
	ImageView arrowIcon;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_setting, container, false);
	}

	/**
	 * The config icon is hidden before the header is drawn, so the debug entry stays out of sight
	 * on a normal start.
	 */
	@Override
	protected final void initData() {
		configView.setVisibility(View.GONE);
		
		boolean isLogin = UserManager.isLoggedIn();
		updateLoginState(isLogin);
	}

	@Override
	protected final void bindListeners() {
		myTripLayout.setOnClickListener(this);
		passengersLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		contactUsLayout.setOnClickListener(this);
		// The listener is attached even while the icon is GONE, so showing the icon is enough to
		// make the debug page reachable.
		configView.setOnClickListener(this);
		myPageLayout.setOnClickListener(this);
	}

	/**
	 * Rows are told apart by view id; an unmatched id falls through to the empty default.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_config:
			startActivityWithFlag(DebugSettingActivity.class, null, false);
			break;
		case R.id.llt_my_trip:
			MainActivity.start(getActivity());
			break;
		case R.id.llt_passengers:
			startActivityWithFlag(PassengerListActivity.class, null, false);
			break;
		// Settings is started through the host activity, which must be a BaseActivity or the cast
		// throws ClassCastException; 16 is the code onActivityResult checks.
		case R.id.llt_setting:
			((BaseActivity) getActivity()).startActivityForResult(SettingActivity.class, null, 16);
			break;
		case R.id.llt_contact_us:
			startActivityWithFlag(ContactUsActivity.class, null, false);
			break;
		case R.id.llt_feedback:
			startActivityWithFlag(FeedbackActivity.class, null, false);
			break;
		// Code 5 matches the login case in onActivityResult; the event is logged after the page is
		// requested.
		case R.id.llt_my_page:
			startActivityForResult(LoginActivity.class, null,
					5);
			LocaleEventLogger.logEventWithLocale("MyPageLogInAndSignUp");
			break;
		default:
			break;
		}
	}

	/**
	 * Only RESULT_OK results are handled; cancelled results skip both the header refresh and the
	 * call to super.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			// 5: login page, 16: settings page
			switch (requestCode) {
			case 5:
				boolean isLogin = UserManager.isLoggedIn();
				updateLoginState(isLogin);
				break;
			case 16:
				isLogin = UserManager.isLoggedIn();
				updateLoginState(isLogin);
				break;
			default:
				break;

			}
			
			// super.onActivityResult is reached only inside the RESULT_OK branch.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Switches the header between logged-in and logged-out looks; it assumes
	 * UserManager.getUserInfo() returns a user whenever isLogin is true.
	 */
	private void updateLoginState(boolean isLogin) {
		if (isLogin) {
			UserInfo user = UserManager.getUserInfo();
			loginIcon.setImageResource(R.drawable.ic_head_logined);
			StringBuilder mobileBuff = new StringBuilder();
			// A non-empty dialing prefix is written as "+prefix " before the number, so prefix "1"
			// and phone "5550100" show "+1 5550100"; an empty prefix shows just the phone.
			if (!TextUtils.isEmpty(user.prenum)) {
				mobileBuff.append("+").append(user.prenum).append(" ");
			}
			mobileBuff.append(user.phone);
			loginText.setText(mobileBuff);
			arrowIcon.setVisibility(View.GONE);
			// Disabling the header stops a logged-in user from reopening the login page; the else
			// branch turns it back on and shows the arrow again.
			myPageLayout.setEnabled(false);
		} else {
			loginIcon.setImageResource(R.drawable.ic_head_unlogined);
			loginText.setText(R.string.string_login_and_sign);
			arrowIcon.setVisibility(View.VISIBLE);
			myPageLayout.setEnabled(true);
		}
	}
}
