package com.lantalio.framework.browser;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

@TargetApi(8)
public final class BrowserChromeClient extends WebChromeClient {
	private UrlInterceptor interceptor = null;
	
	public BrowserChromeClient() {
		
	}

	public BrowserChromeClient(UrlInterceptor urlInterceptor) {
		this.interceptor = urlInterceptor;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		callback.invoke(origin, true, false);
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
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
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok,
				new JsAlertPositiveListener(this, result));
		builder.setOnCancelListener(new JsAlertCancelListener(this, result));
		builder.setCancelable(true);
		builder.create();
		builder.show();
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
		builder.setOnCancelListener(new JsConfirmCancelListener(this, result));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		return true;
	}
}
