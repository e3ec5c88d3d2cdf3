/*
 * Gives every page a shared frame and helpers: setContentView wraps the page layout in a
 * FrameLayout holding a vertical LinearLayout with a TitleBarView on top, then injects annotated
 * views and calls the setInitialData and setListener hooks in that order. State passed between
 * pages lives in myBundle, filled in onCreate from saved state or intent extras and written back
 * in onSaveInstanceState. Loading, error and retry indicators are posted to the UI thread. The
 * loading dialog is built once and reused, and finish picks its exit animation from the icon-type
 * flag that setContentView records.
 */
package com.lantalio.activity.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lantalio.common.PageDataStateDelegate;
import com.lantalio.common.PageHost;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;
import com.lantalio.util.CacheStore;
import com.lantalio.widget.TitleBarView;
import com.lantalio.widget.load.ErrorInfoIndicator;
import com.lantalio.widget.load.Indicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseActivity extends FlightBaseActivity implements PageHost {

    /**
     * Page arguments; after onCreate it is never null, and its contents are copied into the saved
     * state so a recreated page sees the same values.
     */
    protected Bundle myBundle;
    protected ViewGroup mRoot;
    protected TitleBarView mTitleBar;
    /* 是否是图标 */
    private boolean mIsIconType;
    protected AlertDialog mLoadingDialog;
    protected Indicator mLoadingDialogIndicator;

    Indicator mLoadingIndicator;
    /**
     * Filled by ViewInjector.inject from the page layout; while it is null, every indicator and
     * error helper below does nothing.
     */
    @ViewInject(id = R.id.load_content_panel, required = true)
    ViewGroup mAreaContentPanel;
    ErrorInfoIndicator errorInfoIndicator;


    /**
     * Saved state wins over the launching intent's extras, and an empty Bundle is the fallback, so
     * subclasses can read myBundle without null checks. setLanguage runs before any subclass
     * inflates its layout, so inflated strings resolve in the chosen language.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLanguage();
        if (savedInstanceState != null) {
            myBundle = savedInstanceState;
        } else {
            myBundle = getIntent().getExtras();
        }
        if (myBundle == null) {
            myBundle = new Bundle();
        }
    }

    /**
     * save data which in myBundle
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Merging myBundle into outState is what lets onCreate get it back from savedInstanceState
        // after the page is recreated.
        if (myBundle != null) {
            outState.putAll(myBundle);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Called by setContentView after views are injected and before setListener, so both hooks may
     * use injected fields.
     */
    protected abstract void setInitialData();

    protected abstract void setListener();

    /**
     * Both single-argument overloads default to the icon-type style.
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(layoutResID, true);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, true);
    }

    /**
     * Only this overload applies the AppTheme_PopAnim theme for non-icon pages, and it does so
     * before inflating so the layout is built under that theme.
     */
    public void setContentView(int layoutResID, boolean isIconType) {
        mIsIconType = isIconType;
        if (!mIsIconType) {
            setTheme(R.style.AppTheme_PopAnim);
        }
        ViewGroup realGenRootView = genRealRootView();
        mRoot = genRootView();
        mTitleBar = new TitleBarView(this, isIconType);

        // Added first, so in the vertical root the title bar sits above the inflated content.
        mRoot.addView(mTitleBar, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        getLayoutInflater().inflate(layoutResID, mRoot, true);
        realGenRootView.addView(mRoot, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        super.setContentView(realGenRootView);
        // Injection must follow super.setContentView, since annotated fields are looked up in the
        // installed view tree; the hooks then run with those fields filled.
        ViewInjector.inject(this);
        setInitialData();
        setListener();
    }

    public void setContentView(View view, boolean isIconType) {
        mIsIconType = isIconType;
        ViewGroup realGenRootView = genRealRootView();
        mRoot = genRootView();
        mTitleBar = new TitleBarView(this, isIconType);
        mRoot.addView(mTitleBar, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mRoot.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        realGenRootView.addView(mRoot, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        super.setContentView(realGenRootView);
        ViewInjector.inject(this);
        setInitialData();
        setListener();
    }

    /**
     * Subclasses may override either factory; each setContentView call asks genRealRootView for
     * the outer container first and genRootView for the inner one second.
     */
    public ViewGroup genRootView() {
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

    public ViewGroup genRealRootView() {
        return new FrameLayout(this);
    }



    public Context getContext() {
        return this;
    }

    /**
     * start an Activity without bundle data
     *
     * @param cls the activity wanna launch
     */
    public void qStartActivity(Class<? extends Activity> cls) {
        qStartActivity(cls, null);
    }

    /**
     * start an Activity
     *
     * @param bundle the data pass to the next activity
     * @param cls    the activity wanna launch
     */
    public void qStartActivity(Class<? extends Activity> cls, Bundle bundle) {
        Intent i = new Intent();
        if (bundle != null) {
            i.putExtras(bundle);
        }

        // With CLEAR_TOP and SINGLE_TOP, if cls is already in the task, the pages above it are
        // closed and that instance receives the intent in onNewIntent instead of a new one being
        // created.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(this, cls);
        startActivity(i);
    }

    /**
     * start an Activity With Activity Result.
     *
     * @param bundle         the data pass to the next activity
     * @param cls            the activity wanna launch
     * @param requestCode    the request code identify the next activity
     */
    public void qStartActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
    	// Unlike qStartActivity, no launch flags are set, so a new instance is started and its
    	// result comes back to onActivityResult under requestCode.
    	Intent i = new Intent();
        if (bundle != null) {
            i.putExtras(bundle);
        }
    	
    	i.setClass(this, cls);
    	startActivityForResult(i, requestCode);
    }
    
    /**
     * back to special activity without bundle
     * 
     * @param cls
     *            the special activity
     */
    public void qBackToActivity(Class<? extends Activity> cls) {
        qBackToActivity(cls, null);
    }

    /**
     * back to special activity
     * 
     * @param bundle
     *            the data pass to the destination
     * @param cls
     *            the special activity
     */
    public void qBackToActivity(Class<? extends Activity> cls, Bundle bundle) {
        Intent i = new Intent();
        i.setClass(this, cls);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        // Same flags as qStartActivity, then this page finishes through the overridden finish and
        // its exit animation.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    /**
     * 向上级页面返回数据。上级页面需要在onActivityResult中使用。
     * 
     * @param resultCode
     * @param bundle
     */
    public void qBackForResult(int resultCode, Bundle bundle) {
        // An Intent is always passed to setResult, empty when bundle is null, so the caller's
        // onActivityResult gets non-null data.
        Intent i = new Intent();
        if (bundle != null) {
            i.putExtras(bundle);
        }
        setResult(resultCode, i);
        finish();
    }

    /**
     * hide the loading tip
     */
    public void hideIndicator() {
        // Posting through runOnUiThread lets background threads call this; on the UI thread the
        // task runs at once.
        if (mAreaContentPanel != null) {
            runOnUiThread(new HideIndicatorTask(this));
        }
    }

    /**
     * show the page loading indicator in the content panel
     */
    public void showPageIndicator() {
        if (mAreaContentPanel != null) {
            runOnUiThread(new ShowPageIndicatorTask(this));
        }
    }

    /**
     * show the dialog progress
     */
    public void showLoadingDialog() {
        // The dialog is built once and then reused; later calls only show the indicator again and
        // redisplay the dialog.
        if (mLoadingDialog == null) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
            LinearLayout mLL = new LinearLayout(getContext());
            mLL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            if (mLoadingDialogIndicator == null) {
                mLoadingDialogIndicator = new Indicator(this, null, R.layout.ctl_indicator_dialog);
            }
            mLoadingDialogIndicator.show();
            // A view can have only one parent, so any previous container is emptied before the
            // indicator is added to the new layout.
            if (mLoadingDialogIndicator.getParent() != null) {
                ((ViewGroup) mLoadingDialogIndicator.getParent()).removeAllViews();
            }
            mLL.addView(mLoadingDialogIndicator);
            mBuilder.setView(mLL);
            // Back cannot cancel the dialog; it stays until hideLoadingDialog dismisses it.
            mBuilder.setCancelable(false);
            mLoadingDialog = mBuilder.create();
        } else if (mLoadingDialogIndicator != null) {
            mLoadingDialogIndicator.show();
        }
        mLoadingDialog.show();
    }

    /**
     * hide the dialog progress
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * hide the error indicator
     */
    public void hideErrorIndicate() {
        if (mAreaContentPanel != null) {
            runOnUiThread(new HideErrorTask(this));
        }
    }

    /**
     * show error message in the layout
     * 
     * @param text
     *            the error message
     */
    public void showErrorIndicate(String text) {
        if (mAreaContentPanel != null) {
            runOnUiThread(new ShowErrorTask(this, text));
        }
    }

    /**
     * show error message in the layout with retry handler
     * 
     * @param text
     *            the error message
     * @param delegate
     *            the retry action
     */
    protected void showErrorIndicate(String text, PageDataStateDelegate delegate) {
        if (mAreaContentPanel != null) {
            runOnUiThread(new ShowErrorWithRetryTask(this, text, delegate));
        }
    }

    protected void showErrorIndicate(String text,String retryLabel, PageDataStateDelegate delegate) {
        if (mAreaContentPanel != null) {
            runOnUiThread(new ShowErrorWithRetryLabelTask(this, text,retryLabel, delegate));
        }
    }

    /**
     * No-op default for subclasses to override.
     */
    protected void loadDataAsync(boolean force) {

    }

    /**
     * the BaseActivity specify the retry action when call message.what == -1
     */
    @Override
    protected void handleMessage(Message msg) {
        // Message what -1 clears the loading dialog, error view and page indicator before showing
        // the net_user_error text with a retry action, so only the error view stays visible.
        if (msg.what == -1) {
            hideLoadingDialog();
            hideErrorIndicate();
            hideIndicator();
            showErrorIndicate(getString(R.string.net_user_error), new RetryTask(this));
        }
    }

    @Override
    public void finish() {
        // The exit animation chosen by mIsIconType replaces the default one.
        super.finish();
        // overridePendingTransition must follow super.finish(); the enter animation is 0 and the
        // exit is R.anim.right for icon-type pages and R.anim.down otherwise.
        if (mIsIconType) {
            overridePendingTransition(0, R.anim.right);
        } else {
            overridePendingTransition(0, R.anim.down);
        }
    }

    protected void setLanguage() {
        // A missing cached value falls back to index 0, English.
        Integer index = (Integer) CacheStore.get("language_index");
        if (index == null) {
            index = 0;
        }

        Locale mLocale = getLocale(index);
        Configuration conf = getResources().getConfiguration();
        // The configuration and the process default Locale are updated together so later resource
        // lookups and locale-aware formatting follow the same language.
        if (conf.locale != mLocale) {
            conf.locale = mLocale;
            getResources().updateConfiguration(conf, null);
            Locale.setDefault(conf.locale);
        }
    }

    /**
     * Index 0 maps to English and 1 to Chinese; any other index is out of range for the two-entry
     * list.
     */
    private Locale getLocale(int index) {
        List<Locale> lists = new ArrayList<Locale>(2);
        lists.add(Locale.ENGLISH);
        lists.add(Locale.CHINESE);
        return lists.get(index);
    }

    /**
     * Skips the exit animation override; the remote managers are still released in
     * FlightBaseActivity.onDestroy().
     */
    public void finishWithoutAnim() {
        super.finish();
    }

}
