/*
 * Routes a WebView's navigation events either to the base class or to an interceptor, and decides
 * how certificate errors are handled. With an interceptor, its shouldIntercept answer decides
 * every URL load, and page start, finish and error events skip the base class. Certificate errors
 * are cancelled unless the static showSslWarning flag lets the user choose.
 */
package com.lantalio.framework.browser;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

@TargetApi(8)
public final class BrowserWebViewClient extends WebViewClient {
	/**
	 * Static, so one setting applies to every instance; it is false by default, which means
	 * certificate errors are refused without asking.
	 */
	public static boolean showSslWarning = false;
	private UrlInterceptor interceptor = null;
	
	public BrowserWebViewClient() {
		
	}
	
	public BrowserWebViewClient(UrlInterceptor urlInterceptor) {
		this.interceptor = urlInterceptor;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// True keeps the WebView from loading the URL itself.
		return interceptor != null ? interceptor.shouldIntercept() : super.shouldOverrideUrlLoading(view, url);
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, final Bitmap favicon) {
		if (interceptor == null) {
			super.onPageStarted(view, url, favicon);
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		if (interceptor == null) {
			super.onPageFinished(view, url);
		}
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		if (interceptor == null) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		if (showSslWarning) {
			AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
			builder.setTitle("警告");
	        builder.setMessage("您访问的HTTPS服务证书异常，是否继续？");
	        builder.setPositiveButton("是", new SslProceedListener(this, handler));
	        builder.setNegativeButton("否", new SslCancelListener(this, handler));
	        // Not cancelable, so the handler always gets proceed or cancel from one of the two
	        // buttons.
	        builder.setCancelable(false);
	        builder.show();
		} else {
	        handler.cancel();
		}
	}

}
