/*
 * Hands a download URL to another app as a view intent, then finishes the hosting activity with
 * transitions suppressed. Among the activities that resolve the intent, the first one flagged as a
 * system app is launched at once; otherwise the last one whose package or class name contains
 * "browser" or "chrome" is used, and if none match, the intent is sent with no package set. The
 * WebView's context must be an Activity, since it is cast to one for finishing.
 */
package com.lantalio.framework.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.DownloadListener;

import java.lang.reflect.Field;
import java.util.List;

final class BrowserDownloadListener implements DownloadListener {
	private final QWebView webView;

	BrowserDownloadListener(QWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(url));
		PackageManager pm = webView.getContext().getPackageManager();
		List<ResolveInfo> infoList = pm.queryIntentActivities(intent, 0);
		String defaultPackageName = null;
		for (final ResolveInfo info : infoList) {
			final String packageName = info.activityInfo.packageName;
			boolean isSystemApp = false;
			try {
				// Read reflectively; if the field is missing or unreadable, the exception is
				// swallowed and the entry counts as non-system.
				Field field = info.getClass().getDeclaredField("system");
				isSystemApp = field.getBoolean(info);
			} catch (Exception e) {
			}

			if (isSystemApp) {
				intent.setPackage(packageName);
				webView.getContext().startActivity(intent);
				((Activity) webView.getContext()).overridePendingTransition(0, 0);
				((Activity) webView.getContext()).finish();
				((Activity) webView.getContext()).overridePendingTransition(0, 0);
				return;
			} else {
				final String className = info.activityInfo.name;
				// remember the last browser-like handler as fallback
				if (!className.contains("browser") && !className.contains("chrome")
						&& !packageName.contains("browser") && !packageName.contains("chrome"))
					continue;
				// Example: non-system resolvers com.a.browser then com.b.chrome leave com.b.chrome
				// here.
				defaultPackageName = packageName;
			}
		}
		if (defaultPackageName != null)
			intent.setPackage(defaultPackageName);
		webView.getContext().startActivity(intent);
		((Activity) webView.getContext()).overridePendingTransition(0, 0);
		((Activity) webView.getContext()).finish();
		((Activity) webView.getContext()).overridePendingTransition(0, 0);
	}
}
