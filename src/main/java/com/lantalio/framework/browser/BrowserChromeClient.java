/*
 * Shows native dialogs for a WebView's JavaScript alert and confirm calls and for geolocation
 * requests, and answers each one through its JsResult or permission callback. The dialog listeners
 * live in separate classes that receive this client and the pending result. When an interceptor is
 * supplied, progress and title events are not passed to the base class; here the interceptor is
 * only checked for null.
 */
package com.lantalio.framework.browser;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

@TargetApi(8)
public final class BrowserChromeClient extends WebChromeClient {
	/**
	 * Stays null for the no-argument constructor, in which case progress and title events go to
	 * the base class.
	 */
	private UrlInterceptor interceptor = null;
	// The page's context, kept from progress reports for the location prompt's dialog.
	private Context context = null;
	
	public BrowserChromeClient() {
		
	}

	public BrowserChromeClient(UrlInterceptor urlInterceptor) {
		this.interceptor = urlInterceptor;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		// The user is asked each time; with no page seen yet there is no dialog, so it is denied.
		if (context == null) {
			callback.invoke(origin, false, false);
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage(origin);
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// OK grants and Cancel denies; the last argument false means the answer is not
				// remembered for the origin.
				callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
			}
		};
		builder.setPositiveButton(android.R.string.ok, answer);
		builder.setNegativeButton(android.R.string.cancel, answer);
		// Cancelling the dialog, for example with back, also denies, so the callback is answered
		// on every way out of the dialog.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				callback.invoke(origin, false, false);
			}
		});
		builder.setCancelable(true);
		builder.show();
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		// Refreshed on every report, so a later location prompt uses the most recent view's
		// context.
		context = view.getContext();
		if (interceptor == null) {
			super.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		if (interceptor == null) {
			super.onReceivedTitle(view, title);
		}
	}
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Uses the calling view's context, not the stored one, so alerts work even before any
		// progress report.
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok,
				new JsAlertPositiveListener(this, result));
		builder.setOnCancelListener(new JsAlertCancelListener(this, result));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Returning true tells the WebView this client shows the dialog and will confirm or cancel
		// the result itself.
		return true;
	}

	@Override
	public final boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok,
				new JsConfirmPositiveListener(this, result));
		builder.setNegativeButton(android.R.string.cancel,
				new JsConfirmNegativeListener(this, result));
		// OK makes the page's confirm() return true; the Cancel button and cancelling the dialog
		// both make it return false.
		builder.setOnCancelListener(new JsConfirmCancelListener(this, result));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		return true;
	}
}
