/*
 * Shows native dialogs for page geolocation, alert and confirm requests, and passes page progress,
 * titles and prompt messages to the owning SystemWebView's PageBridge and listeners. Prompts that
 * the PageBridge recognises are treated as bridge traffic and confirmed at once. Other prompts
 * fall back to the default WebChromeClient handling. The latest alert, confirm and before-unload
 * results and the latest unhandled prompt result are remembered, so confirmPending can release
 * them when the view is destroyed.
 */
package com.lantalio.hy.hywebview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lantalio.hy.bridge2.PageListener;

import java.util.Iterator;

final class BridgeChromeClient extends WebChromeClient
{
    final SystemWebView owner;
    /**
     * Holds the last JsResult passed to an alert, confirm or before-unload callback; each new one
     * overwrites the previous one, and the field is not cleared when its dialog resolves.
     */
    private JsResult pendingAlert = null;
    private JsPromptResult pendingPrompt = null;

    public BridgeChromeClient( SystemWebView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(final String origin,
                                                         final GeolocationPermissions.Callback callback)
    {
        // The dialog message is the requesting origin. Only OK grants access, and the grant is not
        // remembered because the third argument to invoke is false.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(owner.getWebView().getContext());
        dialog.setTitle("提示");
        dialog.setMessage(origin);
        dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface d, int which)
            {
                callback.invoke(origin, true, false);
            }
        });
        dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface d, int which)
            {
                callback.invoke(origin, false, false);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface d)
            {
                // Back press or outside touch counts as a denial, so the callback is answered on
                // every path out of the dialog.
                callback.invoke(origin, false, false);
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        // pageBridge exists only after bindPlugin has succeeded, so progress reaches a bridge only
        // for views that have one.
        if (owner.pageBridge != null)
        {
            owner.pageBridge.onProgressChanged(newProgress);
        }
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message,
                                    String defaultValue, JsPromptResult result)
    {
        boolean res = false;
        // The PageBridge returns true for bridge messages and ready replies. Those prompts are
        // confirmed at once with no dialog, and returning true tells WebView the prompt was
        // handled.
        if (owner.pageBridge != null && owner.pageBridge.handleJsMessage(defaultValue, message))
        {
            result.confirm();
            res = true;
        }
        else
        {
            if (owner.listeners != null)
            {
                for (PageListener listener : owner.listeners)
                {
                }
            }
            // Remembered so confirmPending can release the prompt if the view is torn down while
            // the default prompt is still open.
            pendingPrompt = result;
            res = super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return res;
    }

    @Override
    public final boolean onJsAlert(final WebView view, String url, String message,
                                   final JsResult result)
    {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());
        dialog.setTitle("提示");
        dialog.setMessage(message);
        // The OK listener and the cancel listener resolve the same JsResult, so every way out of
        // the dialog releases the page's blocked alert call.
        dialog.setPositiveButton(android.R.string.ok,
                new AlertOkListener(this, result));
        dialog.setOnCancelListener(new AlertCancelListener(this, result));

        // Returning true below tells WebView that this client now owns the result; the result is
        // also recorded for confirmPending.
        pendingAlert = result;
        dialog.setCancelable(true);
        dialog.create();
        dialog.show();
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message,
                                     final JsResult result)
    {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());
        dialog.setTitle("提示");
        dialog.setMessage(message);
        // OK confirms the result, while both the cancel button and dismissal cancel it, giving the
        // page's confirm call true or false.
        dialog.setPositiveButton(android.R.string.ok,
                new ConfirmOkListener(this, result));
        dialog.setNegativeButton(android.R.string.cancel,
                new ConfirmCancelListener(this, result));
        dialog.setOnCancelListener(new ConfirmDismissListener(this, result));
        pendingAlert = result;
        dialog.setCancelable(true);
        dialog.create();
        dialog.show();
        return true;
    }

    @Override
    public final boolean onJsBeforeUnload(WebView view, String url, String message,
                                          JsResult result)
    {
        // The result is only recorded here; the default handling decides what the page sees.
        pendingAlert = result;
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
        if (owner.listeners != null)
        {
            // Each registered listener receives the new title, in the order the listeners were
            // added.
            Iterator<PageListener> itor = owner.listeners.iterator();
            while (itor.hasNext())
            {
                PageListener tmp = itor.next();
                tmp.onTitleReceived(title);
            }
        }

    }

    /**
     * Confirms any remembered prompt and alert so that a page script blocked on a dialog is
     * released; SystemWebView.destroy calls this before destroying the WebView.
     */
    public final void confirmPending()
    {
        if (pendingPrompt != null)
        {
            pendingPrompt.confirm();
        }
        if (pendingAlert != null)
        {
            pendingAlert.confirm();
        }
    }
}
