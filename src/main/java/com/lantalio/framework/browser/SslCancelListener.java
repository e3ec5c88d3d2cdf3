/*
 * Handles the negative button of the certificate warning by cancelling the SslErrorHandler, which
 * stops loading the page whose certificate failed.
 */
package com.lantalio.framework.browser;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

final class SslCancelListener implements DialogInterface.OnClickListener {
	private final SslErrorHandler handler;
	private final BrowserWebViewClient owner;
	
	SslCancelListener(BrowserWebViewClient owner, SslErrorHandler handler) {
		this.owner = owner;
		this.handler = handler;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.cancel();
	}
}
