/*
 * Dismisses a confirm dialog that was cancelled, for example with back, and cancels its JsResult,
 * so the page's confirm() call returns false.
 */
package com.lantalio.framework.browser;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmCancelListener implements DialogInterface.OnCancelListener {
	private final JsResult result;
	private final BrowserChromeClient owner;
	
	JsConfirmCancelListener(BrowserChromeClient owner, final JsResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		result.cancel();
	}
}
