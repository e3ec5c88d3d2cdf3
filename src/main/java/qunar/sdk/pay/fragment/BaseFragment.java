/*
 * Base for the cashier fragments. It inflates a CommonPayView, and once the activity is created it
 * builds the header, the tail and then the content, each with a background color and rounded
 * corners from the cashier's style manager. It also acts as the NetworkListener: its handler wraps
 * an SDKCallback bound to this fragment. Blocking requests share one reference-counted progress
 * dialog, and their errors go to the activity. Subclasses override the setup hooks, onClick and
 * onMsgSearchComplete, and reach shared state through getCashier, payModel and navigator.
 */
package qunar.sdk.pay.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import qunar.sdk.pay.R;
import qunar.sdk.pay.activity.CashierActivity;
import qunar.sdk.pay.frame.FragmentNavigator;
import qunar.sdk.pay.frame.PayModel;
import qunar.sdk.pay.net.HandlerCallbacks.SDKCallback;
import qunar.sdk.pay.net.NetworkListener;
import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.utils.AppLogger;
import qunar.sdk.pay.utils.DensityUtils;
import qunar.sdk.pay.utils.QCashier;
import qunar.sdk.pay.view.customview.CommonPayView;

public class BaseFragment extends Fragment implements View.OnClickListener, NetworkListener {

    /**
     * This field is set in onAttach by a cast, so attaching to any Activity other than a
     * CashierActivity throws ClassCastException.
     */
    protected CashierActivity activity;
    protected Handler handler = new Handler(new SDKCallback(this));
    protected CommonPayView payView;
    ProgressDialog progressDialog = null;
    /**
     * progressCount is the number of blocking requests currently sharing the single
     * progressDialog.
     */
    int progressCount = 0;

    public enum CornerRadii {
        ROUND_TOP, ROUND_BOTTOM, ROUND_NO, ROUND_ALL
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (CashierActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qmp_sdk_fragment_selectpay, container, false);
        payView = (CommonPayView) view.findViewById(R.id.qmp_sdk_common_payview);
        return view;
    }

    /**
     * Both radii are in pixels and are set in onActivityCreated. If buildCornerRadii ran before
     * that, every radius would be 0.
     */
    private int roundRadius = 0;
    private int zeroRadius = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        roundRadius = DensityUtils.dip2px(getActivity(), 5.0f);
        zeroRadius = DensityUtils.dip2px(getActivity(), 0.0f);
        // Without a cashier or pay manager, the activity is finished and no setup hook runs, so
        // views that subclasses create in those hooks stay null.
        if (getCashier()==null|| getCashier().getPayManager() == null) {
            activity.finish();
            return;
        }
        // The order matters: setupContent reads the header and tail visibility that the first two
        // hooks set, and uses it to choose its corners.
        setupHeader();
        setupTail();
        setupContent();
    }

    /**
     * GradientDrawable.setCornerRadii takes eight values, as x/y pairs for the top-left,
     * top-right, bottom-right and bottom-left corners. So if 5dp maps to 10px, ROUND_TOP gives
     * {10,10,10,10,0,0,0,0}.
     */
    private float[] buildCornerRadii(CornerRadii type) {
        float[] outerR = null;
        switch (type) {
            case ROUND_ALL:
                outerR = new float[]{roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius};
                break;
            case ROUND_TOP:
                outerR = new float[]{roundRadius, roundRadius, roundRadius, roundRadius, zeroRadius, zeroRadius, zeroRadius, zeroRadius};
                break;
            case ROUND_BOTTOM:
                outerR = new float[]{zeroRadius, zeroRadius, zeroRadius, zeroRadius, roundRadius, roundRadius, roundRadius, roundRadius};
                break;
            case ROUND_NO:
            default:
                outerR = new float[]{zeroRadius, zeroRadius, zeroRadius, zeroRadius, zeroRadius, zeroRadius, zeroRadius, zeroRadius};
                break;
        }
        return outerR;
    }

    protected void setupHeader() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(getCashier().getStyleManager().getSdkColor().headColor);
        float[] outerR = buildCornerRadii(CornerRadii.ROUND_TOP);
        gd.setCornerRadii(outerR);
        // setBackground exists only from API 16. Older devices get a flat color with square
        // corners.
        if (Build.VERSION.SDK_INT >= 16) {
            payView.getHeadView().setBackground(gd);
        } else {
            payView.getHeadView().setBackgroundColor(getCashier().getStyleManager().getSdkColor().headColor);
        }
    }

    protected void setupContent() {
        float[] outerR = null;
        int showHead = payView.getHeadView().getVisibility();
        int showTail = payView.getTailView().getVisibility();
        // Both parts gone rounds every corner, only the head gone rounds the top, and only the
        // tail gone rounds the bottom. Any other mix, including INVISIBLE, leaves the corners
        // square.
        if (showHead == View.GONE && showTail == View.GONE) {
            outerR = buildCornerRadii(CornerRadii.ROUND_ALL);
        } else if (showHead == View.GONE && showTail == View.VISIBLE) {
            outerR = buildCornerRadii(CornerRadii.ROUND_TOP);
        } else if (showHead == View.VISIBLE && showTail == View.GONE) {
            outerR = buildCornerRadii(CornerRadii.ROUND_BOTTOM);
        } else {
            outerR = buildCornerRadii(CornerRadii.ROUND_NO);
        }
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(getCashier().getStyleManager().getSdkColor().contentColor);
        gd.setCornerRadii(outerR);
        if (Build.VERSION.SDK_INT >= 16) {
            payView.getContentView().setBackground(gd);
        } else {
            payView.getContentView().setBackgroundColor(getCashier().getStyleManager().getSdkColor().contentColor);
        }
    }

    protected void setupTail() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(getCashier().getStyleManager().getSdkColor().tailColor);
        float[] outerR = buildCornerRadii(CornerRadii.ROUND_BOTTOM);
        gd.setCornerRadii(outerR);
        if (Build.VERSION.SDK_INT >= 16) {
            payView.getTailView().setBackground(gd);
        } else {
            payView.getTailView().setBackgroundColor(getCashier().getStyleManager().getSdkColor().tailColor);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void hideKeyboard() {
        try {
            // When no view has focus, getCurrentFocus returns null and the resulting exception is
            // swallowed, so the call does nothing.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    @Override
    public void onNetStart(NetworkParam param) {
        // Only requests with block set show progress, close it, or report errors. Non-blocking
        // requests stay silent here.
        if (param.block) {
            onShowProgress(param);
        }
    }

    @Override
    public void onNetEnd(NetworkParam param) {
        if (param.block) {
            onCloseProgress(param);
        }
    }

    @Override
    public void onNetError(NetworkParam param, int errCode) {
        if (param.block) {
            activity.showNetworkError(param, errCode);
        }
    }

    @Override
    public void onNetCancel() {

    }

    @Override
    public void onMsgSearchComplete(NetworkParam param) {

    }

    @Override
    public void onShowProgress(NetworkParam param) {
        // No dialog is attached to an activity that is already finishing, and progressCount is not
        // incremented in that case.
        if (getActivity().isFinishing()) {
            AppLogger.logDebug("ShowProgress", " activity isFinishing cannot show progress!");
            return;
        }
        // Only the first blocking request creates the dialog, so its param alone sets the message,
        // the cancelability and the cancel listener. Later requests only raise the count: two
        // starts give 2, the first end leaves 1 with the dialog open, and the second dismisses it.
        if (this.progressDialog == null) {
            Window window = getActivity().getWindow();
            if (window != null) {
                AppLogger.logDebug("ShowProgress", "activity's window is not null show progress!");
                window.makeActive();
            }
            this.progressDialog = new ProgressDialog(getActivity());
            if (!TextUtils.isEmpty(param.progressMessage)) {
                this.progressDialog.setMessage(param.progressMessage);
            }
            this.progressDialog.setCancelable(param.cancelAble);

            this.progressDialog.setOnCancelListener(new NetCancelListener(this, param));

            this.progressDialog.show();
        }
        progressCount++;
    }

    @Override
    public void onCloseProgress(NetworkParam param) {
        // A close with no dialog open, for example after the finishing-activity skip, just resets
        // the count to 0.
        if (this.progressDialog == null) {
            this.progressCount = 0;
            return;
        }
        this.progressCount--;

        // Using <= 0 also absorbs more closes than opens, and the count is clamped back to 0.
        if (this.progressCount <= 0) {
            this.progressCount = 0;

            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            this.progressDialog = null;
        }
    }

    public void showAlert(String title, String message) {
        activity.showAlertMessage(title, message);
    }

    protected QCashier getCashier() {
        return QCashier.getCashier();
    }

    protected PayModel payModel() {
        return getCashier().getPayManager();
    }

    protected FragmentNavigator navigator() {
        return activity.payFrame;
    }

    public void showLeaveDialog() {
        activity.showLeaveCashierDialog();
    }
}
