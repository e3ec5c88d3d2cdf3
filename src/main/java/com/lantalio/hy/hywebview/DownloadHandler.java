/*
 * Hands a WebView download to another app by opening the URL with an ACTION_VIEW intent, then
 * finishes the hosting Activity with transition animations suppressed. Among the apps able to view
 * the URL, the first system app is chosen at once. Otherwise the intent is pinned to the last
 * match whose class or package name looks like a browser. With no such match, the intent is sent
 * unpinned.
 */
package com.lantalio.hy.hywebview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.DownloadListener;

import java.lang.reflect.Field;
import java.util.List;

final class DownloadHandler implements DownloadListener {
    final SystemWebView owner;

    DownloadHandler(SystemWebView systemWebView) {
        owner = systemWebView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                      long contentLength) {

        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        i.setData(uri);
        PackageManager pm = owner.context.getPackageManager();
        // Only activities that can handle the URL are listed; an empty list skips the loop and
        // sends the intent unpinned.
        List<ResolveInfo> activities = pm.queryIntentActivities(i, 0);

        String result = null;
        boolean info = false;
        for (ResolveInfo resolveinfo : activities) {
            String packageName = resolveinfo.activityInfo.packageName;
            boolean systemApp = false;
            try {
                Field field = resolveinfo.getClass().getDeclaredField("system");
                systemApp = field.getBoolean(resolveinfo);
            } catch (Exception e) {
                // 取不到该字段时按非系统应用处理
            }

            // The first system app found wins: the intent is pinned to it and the loop stops, so
            // later matches are never examined. The owner's context must be an Activity for the
            // casts below.
            if (systemApp) {
                i.setPackage(packageName);
                owner.context.startActivity(i);
                ((Activity) owner.context).overridePendingTransition(0, 0);
                ((Activity) owner.context).finish();
                ((Activity) owner.context).overridePendingTransition(0, 0);
                info = true;
                break;
            }
            String cls = resolveinfo.activityInfo.name;
            // A later browser-like match overwrites an earlier one, so the last match in query
            // order is used.
            if (cls.contains("browser") || cls.contains("chrome") || packageName.contains("browser") || packageName.contains("chrome")) {
                result = packageName;
            }
        }
        if (!info) {
            if (result != null) {
                i.setPackage(result);
            }
            // If no activity can take the intent, the method returns and the Activity is left
            // open.
            try {
                owner.context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                return;
            }
            ((Activity) owner.context).overridePendingTransition(0, 0);
            ((Activity) owner.context).finish();
            ((Activity) owner.context).overridePendingTransition(0, 0);
        }
    }
}
