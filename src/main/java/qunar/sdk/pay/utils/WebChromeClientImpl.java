/*
 * Turns WebView browser events into native dialogs and forwards progress and title updates to an
 * IWebCallback. Alerts, confirms and location requests each get an AlertDialog whose every exit
 * path answers the waiting page, so no script or permission request stays pending. The location
 * dialog takes its context from the last progress or title event, since that callback supplies no
 * view.
 */
package qunar.sdk.pay.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeClientImpl extends WebChromeClient {
    private final WebViewUtils$IWebCallback callback;

    /**
     * Set by onProgressChanged and onReceivedTitle; stays null until one of them fires.
     */
    private Context viewContext;

    public WebChromeClientImpl(WebViewUtils$IWebCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // Without a context no dialog can be built, so the request is denied at once.
        if (viewContext == null) {
            callback.invoke(origin, false, false);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(viewContext);
        builder.setTitle("提示");
        builder.setMessage(origin + " 请求获取您的位置信息");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The third argument false means the grant is not remembered, so the page is asked
                // again on its next request.
                callback.invoke(origin, true, false);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callback.invoke(origin, false, false);
            }
        });
        // A back-key cancel also denies, so the callback is answered whichever way the dialog
        // closes.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.invoke(origin, false, false);
            }
        });
        builder.setCancelable(true);
        builder.create();
        builder.show();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        viewContext = view.getContext();
        callback.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        viewContext = view.getContext();
        callback.onReceivedTitle(view, title);
    }

    /**
     * Returning true tells the WebView this client shows the alert itself and will settle result
     * through the attached listeners.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new JsConfirmListener(this, result));
        builder.setOnCancelListener(new JsCancelListener(this, result));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        return true;
    }

    /**
     * OK confirms, while Cancel and a cancelled dialog both cancel, so the page's confirm call
     * gets true or false.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String s, String str, JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        builder.setTitle("提示");
        builder.setMessage(str);
        builder.setPositiveButton(android.R.string.ok, new JsConfirmClickListener(this, jsResult));
        builder.setNegativeButton(android.R.string.cancel, new JsCancelClickListener(this, jsResult));
        builder.setOnCancelListener(new JsCancelDialogListener(this, jsResult));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        return true;
    }
}
