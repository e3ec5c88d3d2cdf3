/*
 * Handles the Cancel button of a confirm dialog: it dismisses the dialog and cancels the JsResult,
 * so the page's confirm() call returns false.
 */
package com.lantalio.framework.browser;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmNegativeListener implements DialogInterface.OnClickListener {
	private final JsResult result;
	private final BrowserChromeClient owner;
	
	JsConfirmNegativeListener(BrowserChromeClient owner, final JsResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		result.cancel();
	}
}
