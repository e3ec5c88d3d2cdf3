/*
 * Shows the booking vendors for one flight route as a passive view for FlightOtaDetailPresenter.
 * The presenter drives it through the OtaListView callbacks: it fills the vendor rows, shows
 * refund and change tips in an info dialog, and asks for login or redirect confirmation. Dagger
 * injection in injectDependencies supplies the presenter. Clicks, back presses, new intents and
 * activity results are forwarded to the presenter or turned into a fresh detail request. The info
 * and login dialogs are fragments that are shown under fixed tags.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantalio.data.bean.TipItem;
import com.lantalio.data.bean.Vendor;
import com.lantalio.data.bean.VendorRoute;
import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.data.bean.result.FlightTgqInfoResult;
import com.lantalio.data.bean.result.FlightTgqInfoResult$Tips;
import com.lantalio.presentation.injection.component.DaggerOtaListComponent;
import com.lantalio.presentation.injection.component.OtaListComponent;
import com.lantalio.presentation.mvp.MVPActivity;
import com.lantalio.presentation.mvp.contract.OtaListView;
import com.lantalio.presentation.mvp.flightlist.FlightOtaDetailPresenter;
import com.lantalio.presentation.ui.widget.OtaBottomView;
import com.lantalio.presentation.ui.widget.OtaInfoBottomView;
import com.lantalio.presentation.ui.widget.dialog.fullscreen.LoginCloseListener;
import com.lantalio.presentation.ui.widget.dialog.fullscreen.LoginDialog;
import com.lantalio.presentation.ui.widget.dialog.fullscreen.OtaInfoDialog;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.OtaItemViewUtils;
import com.lantalio.utils.UserManager;
import com.lantalio.utils.ValueUtils;
import com.lantalio.utils.inject.InjectView;

import java.util.ArrayList;
import java.util.List;

public class OtaListActivity extends MVPActivity implements View.OnClickListener, OtaListView,
        LoginCloseListener {

    @InjectView(id = R.id.scrollview_ota)
    ScrollView scrollView;

    @InjectView(id = R.id.bottom)
    protected LinearLayout bottomLayout;

    OtaListComponent bookingPresenter;
    private LoginDialog loginDialog;
    private OtaInfoDialog infoDialog;

    FlightOtaDetailPresenter flightPresenter;

    // 底部栏向下滑出隐藏
    void hideBottomView(View view) {
        // Type 1 is Animation.RELATIVE_TO_SELF. The view moves from its place down by its own full
        // height, and fillAfter keeps it there once the 400 ms end. Only hiding attaches
        // AnimationStateListener.
        TranslateAnimation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
        animation.setDuration(400L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new AnimationStateListener(this));
        view.startAnimation(animation);
        isShow = false;
    }

    // 底部栏向上滑入显示
    void showBottomView(View view) {
        // This is the mirror of hideBottomView: the view starts one full height below its place
        // and slides back up over 400 ms.
        TranslateAnimation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
        animation.setDuration(400L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
        isShow = true;
    }

    @Override
    protected final void injectDependencies() {
        bookingPresenter = DaggerOtaListComponent.builder().appComponent(getAppComponent())
                .activityModule(createActivityHelper()).build();
        bookingPresenter.inject(this);

        // The presenter can only be set after inject(this), which fills this activity's injected
        // members.
        presenter = flightPresenter;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.inter_flight_ota_list;
    }

    @Override
    protected final void initViews() {

    }

    @Override
    protected final void initListeners() {
        scrollView.setOnTouchListener(new ListScrollToggleListener(this));
    }

    boolean isAnimationing;
    /**
     * Tracks the bottom bar's visible state and is flipped by the show and hide methods as each
     * animation starts.
     */
    boolean isShow = true;

    @Override
    public final void showPage() {
        toolbar.setTitle(getString(R.string.title_book));
        setupToolbar(toolbar);
        setLeftLogEventName("OtaBack");
    }


    @Override
    public final OtaInfoBottomView createInfoView(int visibility, String price, String pricecontent, String haxing) {
        return new OtaInfoBottomView(this, visibility, price, pricecontent, haxing);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llt_content) {
            flightPresenter.onVendorClick(v);
        } else if (v.getId() == R.id.llt_info) {
            flightPresenter.showPriceDetail(v);
        }
    }

    @Override
    public final void showCabinDes(String des) {
        // cabinDes and cabinDesLog are parallel arrays. The first entry equal to des logs the
        // event name at the same index, and no match logs nothing.
        String[] cabinDes = getResources().getStringArray(R.array.cabinDes);
        String[] cabinDesLog = getResources().getStringArray(R.array.cabinDesLog);

        for (int i = 0; i < cabinDes.length; i++) {
            if (TextUtils.equals(cabinDes[i], des)) {
                LocaleEventLogger.logEventWithLocale(cabinDesLog[i]);
                return;
            }
        }

    }

    @Override
    public final void showPosition(int nwErrCode) {
        // Code 3 is shown as a title in the info dialog, and the base activity handles every other
        // code.
        if (nwErrCode == 3) {
            infoDialog.showTitle(getString(R.string.net_user_error));
        } else {
            super.handleNetError(nwErrCode);
        }
    }

    @Override
    public final void hideError() {
        // Removes the content panel's error indicator.
        showLoading();
    }

    @Override
    protected final void onRetry() {
        flightPresenter.requestOtaDetail();
    }

    @Override
    public final void showTgqError(String msg) {
        infoDialog.showTitle(msg);
    }

    @Override
    public final void showRedirectDialog(String msg) {
        DialogUtils.showConfirmDialog(this, msg, new FlightListRedirectListener(this));
    }

    @Override
    public final void showRefreshing() {
        DialogUtils.showConfirmDialog(this, getString(R.string.msg_outdate), new ReloadDialogListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back navigation is left entirely to the presenter, and this method does not finish the
        // activity itself.
        flightPresenter.goToFlightList();
    }

    protected final void reloadOtaDetail() {
        // Drops any queued handler message with what 1 before the presenter is asked for the
        // detail again.
        handler.removeMessages(1);
        flightPresenter.requestOtaDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        reloadOtaDetail();
        // The presenter is marked as returned only after the reload has been requested.
        flightPresenter.markReturned();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                reloadOtaDetail();
            } else if (requestCode == 5) {
                // For request code 5, vendor details open only if the user is now logged in.
                if (UserManager.getInstance().isLoggedIn()) {
                    flightPresenter.showVendorDetail();
                }
            }
        }
    }

    @Override
    public final void onLoginClosed() {
        flightPresenter.showVendorDetail();
    }

    @Override
    protected void onStart() {
        super.onStart();
        flightPresenter.onStart();
    }

    @Override
    public final void dismissLoginDialog() {
        if (loginDialog != null && loginDialog.getDialog() != null && loginDialog.getDialog().isShowing()) {
            loginDialog.dismiss();
        }
    }

    @Override
    public final void dismissInfoDialog() {
        if (infoDialog != null && infoDialog.getDialog() != null && infoDialog.getDialog().isShowing()) {
            infoDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each dialog first looks up a fragment already registered under the tag it is later shown
        // with, and falls back to a new instance.
        if (infoDialog == null) {
            infoDialog = ValueUtils.firstNonNull(
                    (OtaInfoDialog) getFragmentManager().findFragmentByTag("info_dialog"), new OtaInfoDialog());
        }
        if (loginDialog == null) {
            loginDialog = ValueUtils.firstNonNull(
                    (LoginDialog) getFragmentManager().findFragmentByTag("login_dialog"), new LoginDialog());
        }
    }

    @Override
    public void showInfoDialog(View view) {
        infoDialog.setExtraView(view);
        infoDialog.show(getFragmentManager(), "info_dialog");
    }

    @Override
    public final void showTgqInfo(FlightTgqInfoResult tgqInfoResult) {
        List<View> contentList = new ArrayList<>();
        // Only the first tips entry is used. When the tips list is empty, the dialog is left
        // unchanged, and tgqInfoResult.data must be non-null.
        if (!ArrayUtils.isEmpty(tgqInfoResult.data.tips)) {
            FlightTgqInfoResult$Tips tips = tgqInfoResult.data.tips.get(0);
            if (tips != null && !ArrayUtils.isEmpty(tips.items)) {

                for (TipItem item : tips.items) {
                    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_head_content, null);
                    // Null items are skipped. An item whose head or content is empty keeps the
                    // inflated layout's default text for that field.
                    if (item != null) {
                        if (item.head != null && !TextUtils.isEmpty(item.head.value)) {
                            TextView textview = (TextView) layout.findViewById(R.id.tv_head);
                            textview.setText(item.head.value);
                        }
                        if (item.content != null && !TextUtils.isEmpty(item.content.value)) {
                            TextView textview = (TextView) layout.findViewById(R.id.tv_content);
                            textview.setText(item.content.value);
                        }
                        contentList.add(layout);
                    }
                }
            }
            // When the first tips entry is null, the dialog still receives an empty content list.
            infoDialog.setContentViews(contentList);
            if (tips != null && !TextUtils.isEmpty(tips.title)) {
                infoDialog.setTitle(tips.title);
            }
        }
    }

    @Override
    public final void showVendors(VendorRoute route, ExchangeRate rate, int selected) {
        // Flight details come from the first flight info, and then the vendor rows are rebuilt
        // from scratch.
        OtaItemViewUtils.fillFlightInfos(this, route.finfos.get(0), (LinearLayout) findViewById(R.id.llt_ota));
        bottomLayout.removeAllViews();
        for (int i = 0; i < route.vendors.size(); i++) {
            Vendor vendor = route.vendors.get(i);
            // Row i is built with its index and a first-row flag. Prices are converted with rate,
            // so selected equal to 2 highlights the third vendor, and a value outside the list
            // highlights none.
            OtaBottomView row = new OtaBottomView(this, i == 0, i, CommonUtils.formatPrice(vendor.price, rate),
                    CommonUtils.getCurrencySymbol(), vendor.name + "  " + vendor.cabinDes);
            row.setSelected(i == selected);
            bottomLayout.addView(row);
        }
    }

    @Override
    public final void showLoginDialog() {
        loginDialog.show(getFragmentManager(), "login_dialog");
    }

    @Override
    public final void showDetail(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // CLEAR_TOP with SINGLE_TOP reuses an OrderFillActivity already on the stack instead of
        // stacking a new one. This screen then finishes without a transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setClass(this, OrderFillActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);

    }
}
