/*
 * Base activity that wraps the layout given to setContentView in a frame holding a vertical
 * content layout, with a generated back toolbar on top. After wrapping, it injects views and calls
 * the onContentViewInflated and onInitViews hooks. It keeps the launch extras, or the restored
 * state, in extras and writes them back on save so they survive recreation. Navigation helpers
 * build intents from a class and an optional bundle. Loading, error and content states on the
 * optional load_content_panel are switched by tasks handed to runOnUiThread. The net-error path
 * resets loading and offers a retry that reaches onRetry.
 */
package com.lantalio.presentation.ui.activity.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lantalio.application.FlightApplication;
import com.lantalio.data.callback.PageDataStateDelegate;
import com.lantalio.presentation.injection.AppComponent2;
import com.lantalio.presentation.module.ActivityModule;
import com.lantalio.presentation.mvp.view.ActivityNavigator;
import com.lantalio.presentation.mvp.view.MessageView;
import com.lantalio.presentation.mvp.view.SnackbarView;
import com.lantalio.presentation.ui.activity.other.MainActivity;
import com.lantalio.presentation.ui.fragment.OrderListFragment;
import com.lantalio.presentation.ui.widget.load.ErrorInfoIndicator;
import com.lantalio.presentation.ui.widget.load.Indicator;
import com.lantalio.qua.R;
import com.lantalio.e.marker.EmptyMarker;
import com.lantalio.e.marker.MarkerInterface;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.LocaleManager;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

public abstract class BaseActivity extends FlightBaseActivity implements MessageView, SnackbarView, ActivityNavigator {

    private static EmptyMarker shakeListener;
    ErrorInfoIndicator errorInfoIndicator;
    @InjectView(value = R.id.load_content_panel, optional = true)
    ViewGroup mAreaContentPanel;
    /**
     * Event name logged when the user leaves through the toolbar back button or the home menu
     * item. A null or empty name means nothing is logged.
     */
    private String mLeftLogEventName;
    private MarkerInterface onShakeListener;
    protected ViewGroup contentLayout;
    /**
     * Holds the launch extras or the restored state. After onCreate it is never null, and
     * onSaveInstanceState copies it into the saved state.
     */
    protected Bundle extras;
    /**
     * Built by the first showProgressDialog call and reused on later calls.
     */
    protected AlertDialog loadingDialog;
    protected Indicator dialogIndicator;
    Indicator mLoadingIndicator;
    public Toolbar toolbar;

    /**
     * Chooses the finish animation: true slides the activity out to the right, false slides it
     * down. inflateContent sets it from its flag, and setContentView(View) always sets true.
     */
    private boolean mIsIconType = true;

    /**
     * Lets the toolbar's back listener log the back event.
     */
    static void logLeftEvent(BaseActivity activity) {
        activity.logLeftEventIfSet();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleManager.applyLocale(getResources());

        // Restored state takes precedence over the intent extras because onSaveInstanceState wrote
        // the extras into it. A fresh start without extras falls back to an empty bundle, so later
        // lookups need no null check.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        if (extras == null) {
            extras = new Bundle();
        }
    }

    public final AppComponent2 getAppComponent() {
        return ((FlightApplication) getApplication()).getAppComponent();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (onShakeListener != null) {
            onShakeListener = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The extras go into the saved state so that onCreate reads them back as extras after
        // recreation.
        if (extras != null) {
            outState.putAll(extras);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setContentView(int resId) {
        // Layouts set by resource id use the right-slide finish animation.
        inflateContent(resId, true);
    }

    @Override
    public void setContentView(View resId) {
        mIsIconType = true;
        ViewGroup root = createRootLayout();
        contentLayout = createContentLayout();
        initToolbar();
        // -1 is MATCH_PARENT, so the view fills the content layout in both directions.
        contentLayout.addView(resId, -1, -1);
        root.addView(contentLayout, -1, -1);
        super.setContentView(root);
        ViewInjector.inject(this);
        onContentViewInflated();
        onInitViews();
    }

    public final void inflateContent(int layoutId, boolean b) {
        mIsIconType = b;
        ViewGroup root = createRootLayout();
        contentLayout = createContentLayout();
        initToolbar();
        getLayoutInflater().inflate(layoutId, contentLayout, true);
        root.addView(contentLayout, -1, -1);
        super.setContentView(root);
        ViewInjector.inject(this);
        onContentViewInflated();
        onInitViews();
    }

    /**
     * Must run after contentLayout exists, since it adds the toolbar there, spanning the width
     * (-1) and wrapping its height (-2).
     */
    private void initToolbar() {
        this.toolbar = new Toolbar(this);
        toolbar.setPopupTheme(R.style.toolbar_style);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from Lollipop, so older devices get a toolbar without a
            // shadow.
            toolbar.setElevation(16);
        }
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_primary));
        toolbar.setTitleTextColor(getResources().getColor(R.color.inter_flight_common_white));
        toolbar.setTitle("");
        contentLayout.addView(toolbar, -1, -2);
    }

    protected void onContentViewInflated() {

    }

    protected void onInitViews() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes back and logs the leave event, like the toolbar button. Every item,
        // handled or not, is reported as consumed by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                logLeftEventIfSet();
                break;
            default:
                break;
        }

        return true;
    }

    protected final void setLeftLogEventName(String eventName) {
        mLeftLogEventName = eventName;
    }

    private void logLeftEventIfSet() {
        if (!TextUtils.isEmpty(mLeftLogEventName)) {
            LocaleEventLogger.logEventWithLocale(mLeftLogEventName);
        }
    }

    private ViewGroup createContentLayout() {
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        return contentLayout;
    }

    private ViewGroup createRootLayout() {
        return new FrameLayout(this);
    }

    @Override
    public final void replaceActivity(Class<? extends Activity> cls, Bundle bundle) {
        // Starts the class without the enter animation. Unlike openActivity, it leaves this
        // activity running.
        startActivityWithFlag(cls, bundle, false);
    }

    @Override
    public final void startActivityWithFlag(Class<? extends Activity> cls, Bundle bundle, boolean hasAnim) {
        Intent intent = new Intent();

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // SINGLE_TOP with CLEAR_TOP reuses an instance of the target already in the task and
        // closes the activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(this, cls);
        startActivity(intent);

        if (hasAnim) {
            // The new activity slides up while this one stays still.
            overridePendingTransition(R.anim.up, R.anim.none);
        }
    }

    @Override
    public final void startActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        startActivityForResultWithFlag(cls, bundle, requestCode, false);
    }

    @Override
    public final void startActivityForResultWithFlag(Class<? extends Activity> cls, Bundle bundle, int requestCode, boolean hasAnim) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // Unlike startActivityWithFlag, no task flags are set here.
        intent.setClass(this, cls);
        startActivityForResult(intent, requestCode);
        if (hasAnim) {
            overridePendingTransition(R.anim.up, R.anim.none);
        }
    }

    @Override
    public final void startActivity2(Class<? extends Activity> cls) {
        openActivity(cls, null);
    }

    @Override
    public final void openActivity(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final void finishWithResult(Bundle data) {
        // A null bundle still returns RESULT_OK, with an empty intent. finish then applies the
        // usual exit animation.
        Intent intent = new Intent();
        if (data != null) {
            intent.putExtras(data);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void startFragment(Class<? extends Fragment> fragment) {
        // Only the order list fragment is handled, by starting MainActivity. Any other fragment
        // class does nothing.
        if (fragment.equals(OrderListFragment.class)) {
            MainActivity.start(this);
        }
    }

    /**
     * The panel state methods below do nothing without load_content_panel. Otherwise they hand a
     * task to runOnUiThread, so they may be called from any thread.
     */
    public final void hideContentLoading() {
        if (mAreaContentPanel == null)
            return;
        runOnUiThread(new RemoveLoadingIndicatorTask(this));
    }

    public final void showContentLoading() {
        if (mAreaContentPanel == null)
            return;
        runOnUiThread(new ShowLoadingIndicatorTask(this));
    }

    public final void showProgressDialog() {
        // The first call builds a non-cancelable dialog around a lazily created indicator. Later
        // calls only show the existing indicator and dialog again.
        if (loadingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LinearLayout layout = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
            if (dialogIndicator == null) {
                dialogIndicator = new Indicator(this, null, R.layout.ctl_indicator_dialog);
            }
            dialogIndicator.show();
            // A view can have only one parent, so the indicator is detached from any former
            // container before being added.
            if (dialogIndicator.getParent() != null) {
                ((ViewGroup) dialogIndicator.getParent()).removeAllViews();
            }
            layout.addView(dialogIndicator);
            builder.setView(layout);
            builder.setCancelable(false);
            loadingDialog = builder.create();
        } else {
            if (dialogIndicator != null) {
                dialogIndicator.show();
            }
        }
        loadingDialog.show();
    }

    public final void dismissProgressDialog() {
        // Does nothing before the first showProgressDialog. Building the dialog there also sets
        // dialogIndicator, so hide has a target.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            dialogIndicator.hide();
        }
    }

    public final void showLoading() {
        if (mAreaContentPanel == null)
            return;
        runOnUiThread(new RemoveErrorInfoIndicatorTask(this));
    }

    public final void showError(String hint) {
        if (mAreaContentPanel == null)
            return;
        runOnUiThread(new ShowErrorInfoIndicatorTask(this, hint));
    }

    public final void showContent() {
        if (mAreaContentPanel == null)
            return;
        runOnUiThread(new ShowBlankViewTask(this));
    }

    /**
     * The delegate is what the retry action calls. handleNetError passes NetErrorCallback, which
     * forwards to this activity's onRetry.
     */
    public final void showErrorWithRetry(String hint, PageDataStateDelegate c) {
        if (mAreaContentPanel == null)
            return;
        runOnUiThread(new ShowErrorInfoWithCallbackTask(this, hint, c));
    }

    /**
     * The single confirm button runs EditTextDialogListener, which trims the field's text, moves
     * the cursor to its end and refocuses it through focusEditText.
     */
    public final void showEditTextDialog(EditText editText, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.string_notice).setMessage(msg)
                .setPositiveButton(R.string.string_sure, new EditTextDialogListener(this, editText)).create();

        dialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Goes through DialogUtils.showDialog, the same call as showMessage. showToast2 is the
        // method that uses an Android Toast.
        DialogUtils.showDialog(this, msg);
    }

    @Override
    public final void showDialog(String message, DialogInterface.OnClickListener buttonClickListener) {
        DialogUtils.showConfirmDialog(this, message, buttonClickListener);
    }

    @Override
    public final void showDialog(String message, String buttonText, DialogInterface.OnClickListener buttonClickListener) {
        DialogUtils.showDialogWithButtonText(this, message, buttonText, buttonClickListener);
    }

    @Override
    public final void showMessage(String message) {
        DialogUtils.showDialog(this, message);
    }

    @Override
    public final void showConfirmDialog(String msg, String confirmText, String cancelText, DialogInterface.OnClickListener confirmClickListener, DialogInterface.OnClickListener cancelClickListener) {
        DialogUtils.showTwoButtonDialog(this, msg, confirmText, cancelText, confirmClickListener, cancelClickListener);
    }

    @Override
    protected void handleMessage(Message m) {
        // Ends every loading state whatever the message holds, using the same three steps as
        // resetLoadingState.
        dismissProgressDialog();
        showLoading();
        hideContentLoading();
    }

    @Override
    protected void handleNetError(int serviceKey) {
        // The service key is ignored. Loading is reset, then the panel shows the network error
        // text with a retry. Without a load panel, only the dialog is dismissed.
        resetLoadingState();
        showErrorWithRetry(getString(R.string.net_user_error), new NetErrorCallback(this));
    }

    public final void resetLoadingState() {
        // Closes the progress dialog, then clears the panel indicators. Each step is skipped when
        // its dialog or panel is missing.
        dismissProgressDialog();
        showLoading();
        hideContentLoading();
    }

    /**
     * Called when the user retries after handleNetError. It does nothing unless a subclass
     * overrides it.
     */
    protected void onRetry() {
    }

    protected final DialogInterface.OnClickListener createBackToListListener() {
        return new BackToListListener(this);
    }

    protected final DialogInterface.OnClickListener createDismissListener() {
        return new DismissListener(this);
    }


    public final ActivityModule createActivityHelper() {
        return new ActivityModule(this);
    }

    @Override
    public void finish() {
        // The animation is set after super.finish so it replaces the default exit transition.
        // finishWithoutTransition bypasses this.
        super.finish();
        if (mIsIconType) {
            overridePendingTransition(R.anim.none, R.anim.right);
        } else {
            overridePendingTransition(R.anim.none, R.anim.down);
        }
    }

    @Override
    public final void showToast3(String msg) {
        // Replaces FlightBaseActivity's toast with a long Snackbar on contentLayout, so
        // setContentView must have run first.
        Snackbar.make(contentLayout, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Makes the given toolbar the action bar, so its menu and back button reach this activity.
     */
    public final void setupToolbar(Toolbar bar) {
        setSupportActionBar(bar);
    }

    /**
     * Closes every activity of the app.
     */
    public final void exitApp() {
        finishAffinity();
    }

    /**
     * Runs the tasks directly on the calling thread, without runOnUiThread and without the panel
     * check the public methods make.
     */
    final void hideLoadingIndicator() {
        new RemoveLoadingIndicatorTask(this).run();
    }

    final void hideErrorInfoIndicator() {
        new RemoveErrorInfoIndicatorTask(this).run();
    }

    public void onPageShow() {
    }

    public void showError() {
        // With no hint given, the network error text goes to a dialog instead of the content
        // panel.
        showMessage(getString(R.string.net_user_error));
    }

    public void hideLoading() {
        resetLoadingState();
    }

    public void showToast2(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage2(String msg) {
        showMessage(msg);
    }

    public void showPageState(String msg, PageDataStateDelegate delegate) {
        showErrorWithRetry(msg, delegate);
    }

    public final void finishWithoutTransition() {
        // Calls the framework finish directly, so no exit animation is overridden.
        super.finish();
    }

}
