/*
 * Shows modal message dialogs with one button, with two buttons, or with content supplied by a
 * ContentFiller. On API 21 and above the button dialogs come from AlertDialog.Builder. Below that
 * they inflate an app layout into a styled Dialog, wire the buttons through this package's small
 * click listeners, and set the window width and a 0.8 dim. Each public method shows nothing for a
 * finishing Activity, and every variant funnels into showDialog, showDialogWithButtonText,
 * showTwoButtonDialogWithLayout or showCustomDialog.
 */
package com.lantalio.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.presentation.ui.widget.OrderFillRefundView;
import com.lantalio.qua.R;

public final class DialogUtils
{
    public static void showDialogWithResId(final Context context, final int textId) {
        showDialog(context, context.getString(textId));
    }

    public static void showDialog(final Context context, final String text) {
        if (context instanceof Activity && ((Activity)context).isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            new AlertDialog.Builder(context).setMessage(text).setPositiveButton(context.getString(R.string.string_ok), new DismissClickListener()).create().show();
        }
        else {
            final View messageView = LayoutInflater.from(context).inflate(R.layout.dialog_payment_change, null);
            final Dialog d = new Dialog(context, R.style.atom_flight_MyDialog);
            d.setContentView(messageView);
            d.setCanceledOnTouchOutside(true);
            messageView.findViewById(R.id.btn_ok).setOnClickListener(new DialogDismissListener(d));
            ((TextView)messageView.findViewById(R.id.tv_content)).setText(text);
            final Window w = d.getWindow();
            final WindowManager.LayoutParams lp = w.getAttributes();
            lp.dimAmount = 0.8f;
            // Width is the screen width captured by ScreenUtils minus 32 dp. For example, 1080 px
            // at density 3.0 gives 1080 − 96 = 984 px.
            lp.width = (int)(ScreenUtils.screenWidth - ScreenUtils.dipToPx(32.0f));
            w.setAttributes(lp);
            // This comes after setCanceledOnTouchOutside(true) and turns cancelling off again.
            // Neither Back nor an outside touch closes the dialog; only the OK button does.
            d.setCancelable(false);
            d.show();
        }
    }

    /**
     * Uses buttonText as the label; when it is empty, API 21+ uses the OK string, while older
     * versions keep the layout's own label. On API 21+ the AlertDialog closes itself after calling
     * listener. Below that, listener receives the Dialog and must dismiss it itself.
     */
    public static void showDialogWithButtonText(final Context context, final String text, final String buttonText, final OnClickListener listener) {
        if (context instanceof Activity && ((Activity)context).isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            String title = buttonText;
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.string_ok);
            }
            final Dialog dialog = new AlertDialog.Builder(context).setMessage(text).setPositiveButton(title, listener).create();
            // Outside touches don't close it, but Back still cancels on this path.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        else {
            final View messageView = LayoutInflater.from(context).inflate(R.layout.dialog_payment_change, null);
            final Dialog d = new Dialog(context, R.style.atom_flight_MyDialog);
            d.setContentView(messageView);
            d.setCanceledOnTouchOutside(false);
            // ForwardClickListener passes the Dialog and the button's view id as which, instead of
            // DialogInterface.BUTTON_POSITIVE.
            messageView.findViewById(R.id.btn_ok).setOnClickListener(new ForwardClickListener(listener, d));
            if (!TextUtils.isEmpty(buttonText)) {
                ((Button)messageView.findViewById(R.id.btn_ok)).setText(buttonText);
            }
            ((TextView)messageView.findViewById(R.id.tv_content)).setText(text);
            final Window w = d.getWindow();
            final WindowManager.LayoutParams lp = w.getAttributes();
            lp.dimAmount = 0.8f;
            lp.width = (int)(ScreenUtils.screenWidth - ScreenUtils.dipToPx(32.0f));
            w.setAttributes(lp);
            d.setCancelable(false);
            d.show();
        }
    }

    public static void showConfirmDialog(final Context context, final String text, final OnClickListener listener) {
        // Empty button text selects the default label.
        showDialogWithButtonText(context, text, "", listener);
    }

    public static void showTwoButtonDialog(final Context context, final String text, final String buttonOne, final String buttonTwo, final OnClickListener listenerOne, final OnClickListener listenerTwo) {
        showTwoButtonDialogWithBold(context, text, buttonOne, buttonTwo, listenerOne, listenerTwo, false);
    }

    public static void showTwoButtonDialogWithBold(final Context context, final String text, final String buttonOne, final String buttonTwo, final OnClickListener listenerOne, final OnClickListener listenerTwo, final boolean sureButtonBold) {
        showTwoButtonDialogWithLayout(context, text, buttonOne, buttonTwo, listenerOne, listenerTwo, sureButtonBold, R.layout.dialog_payment_change);
    }

    /**
     * On API 21+, buttonLeft becomes the positive button and buttonRight the negative one, and
     * btnBold and layoutRes are unused there. AlertDialog dismisses after either listener, and a
     * null listener just dismisses. Below 21, layoutRes is inflated, with btn_cancel as the left
     * button and btn_ok as the right one.
     */
    private static void showTwoButtonDialogWithLayout(final Context context, final String text, final String buttonLeft, final String buttonRight, final OnClickListener listenerLeft, final OnClickListener listenerRight, final boolean btnBold, final int layoutRes) {
        if (context instanceof Activity && ((Activity)context).isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            new AlertDialog.Builder(context).setMessage(text).setPositiveButton(buttonLeft, listenerLeft).setNegativeButton(buttonRight, listenerRight).create().show();
        }
        else {
            final View messageView = LayoutInflater.from(context).inflate(layoutRes, null);
            final Dialog d = new Dialog(context, R.style.atom_flight_MyDialog);
            d.setContentView(messageView);
            d.setCanceledOnTouchOutside(true);
            final Button btnLeft = (Button)messageView.findViewById(R.id.btn_cancel);
            btnLeft.setVisibility(View.VISIBLE);
            // A null listener gets a dismiss-only handler. A given listener is forwarded the
            // Dialog and view id and stays responsible for dismissing. The right button below
            // follows the same rule.
            if (listenerLeft == null) {
                btnLeft.setOnClickListener(new CancelDismissListener(d));
            }
            else {
                btnLeft.setOnClickListener(new CancelForwardClickListener(listenerLeft, d));
            }
            btnLeft.setText(buttonLeft);
            // The Dialog is kept as the left button's tag, so code holding only the view can reach
            // it.
            btnLeft.setTag(d);
            // Shows the divider between the two buttons.
            messageView.findViewById(R.id.view_central_line).setVisibility(View.VISIBLE);
            final Button btnRight = (Button)messageView.findViewById(R.id.btn_ok);
            if (btnBold) {
                btnRight.getPaint().setFakeBoldText(true);
            }
            if (listenerRight == null) {
                btnRight.setOnClickListener(new OkDismissListener(d));
            }
            else {
                btnRight.setOnClickListener(new OkForwardClickListener(listenerRight, d));
            }
            btnRight.setText(buttonRight);
            ((TextView)messageView.findViewById(R.id.tv_content)).setText(text);
            final Window w = d.getWindow();
            final WindowManager.LayoutParams lp = w.getAttributes();
            lp.dimAmount = 0.8f;
            lp.width = (int)(ScreenUtils.screenWidth - ScreenUtils.dipToPx(32.0f));
            w.setAttributes(lp);
            d.setCancelable(false);
            d.show();
        }
    }

    /**
     * Same as the two-button dialog but with the dialog_center layout, which only the pre-API-21
     * path inflates.
     */
    public static void showCenterDialog(final Context context, final String text, final String buttonLeft, final String buttonRight, final OnClickListener listenerLeft, final OnClickListener listenerRight) {
        showTwoButtonDialogWithLayout(context, text, buttonLeft, buttonRight, listenerLeft, listenerRight, false, R.layout.dialog_center);
    }

    public static void showRefundRulesDialog(final Context context, final ContentFiller filler, final MergedTgqRulesStruct data) {
        // Wraps the rules data in an OrderFillRefundView used as the custom bottom view.
        showCustomDialog(context, filler, new OrderFillRefundView(context, data));
    }

    /**
     * Uses the app layout on every API level. filler, which must be non-null, fills llt_content,
     * and then the bottom section is appended. Unlike the button dialogs, Back or an outside touch
     * can cancel this one.
     */
    public static void showCustomDialog(final Context context, final ContentFiller filler, final View customView) {
        if (context instanceof Activity && ((Activity)context).isFinishing()) {
            return;
        }
        final View messageView = LayoutInflater.from(context).inflate(R.layout.inter_flight_order_fill_detail_dialog, null);
        final LinearLayout contentView = (LinearLayout)messageView.findViewById(R.id.llt_content);
        filler.fillContent(contentView);
        final LinearLayout bottomView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.inter_flight_order_fill_detail_dialog_bottom, null);
        // A custom view replaces the bottom section's policy title and text, which are hidden
        // rather than removed.
        if (customView != null) {
            bottomView.findViewById(R.id.tvTicketPolicy).setVisibility(View.GONE);
            bottomView.findViewById(R.id.tvPolicyTitle).setVisibility(View.GONE);
            bottomView.addView(customView);
        }
        contentView.addView(bottomView);
        final Dialog d = new Dialog(context, R.style.atom_flight_MyDialog);
        d.setContentView(messageView);
        d.setCanceledOnTouchOutside(true);
        final Window w = d.getWindow();
        final WindowManager.LayoutParams lp = w.getAttributes();
        // Mode 0 is MeasureSpec.UNSPECIFIED, so this measures the natural height, which is then
        // capped at screen height minus 128 dp. On a 1920 px screen at density 3.0 the cap is 1920
        // − 384 = 1536. A 2000 px body gets 1536, and a 900 px one keeps 900.
        messageView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        final int height = messageView.getMeasuredHeight();
        final int maxHeight = (int)(ScreenUtils.screenHeight - ScreenUtils.dipToPx(128.0f));
        lp.width = (int)(ScreenUtils.screenWidth - ScreenUtils.dipToPx(32.0f));
        lp.height = ((height >= maxHeight) ? maxHeight : height);
        lp.dimAmount = 0.8f;
        w.setAttributes(lp);
        d.show();
    }
}
