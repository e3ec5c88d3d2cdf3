/*
 * Hands each download that starts in the pay activity's web page to whatever app handles its URL,
 * through an ACTION_VIEW intent started from that activity.
 */
package qunar.sdk.pay.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import qunar.sdk.pay.utils.AppLogger;

/**
 * A download link on the pay page is handed to the app that opens it.
 */
class WebDownloadListener implements DownloadListener {

    final WebPayActivity activity;

    WebDownloadListener(WebPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // With no app to open the URL, the error is only logged and the download goes nowhere.
            AppLogger.logError(e);
        }
    }
}
