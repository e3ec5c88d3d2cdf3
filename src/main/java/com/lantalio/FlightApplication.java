/*
 * Runs once per process start and prepares the app in a fixed order. It reads the stored "config"
 * bytes, parses them into a map and copies cid, pid and vid into the "qunar_sys" preferences; any
 * failure there stops start-up with an IllegalStateException. It then sets up ACRA crash reporting
 * with an extra sender and custom package data, and runs AppInitializer. Last, it builds a
 * LoginParam from the network type, the cached location and the SIM operator, and starts a login.
 */
package com.lantalio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lantalio.startup.AppInitializer;
import com.lantalio.bean.request.LoginParam;
import com.lantalio.parser.ConfigParser;
import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.login.LoginManager;
import com.lantalio.storage.PrefsStore;
import com.lantalio.tools.Logger;
import com.lantalio.tools.log.AppLogger;

import java.util.Map;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

import qunar.sdk.location.LocationFacade;

/**
 * Crash reports go out as JSON with an HTTP PUT, and are not sent while the app shuts down.
 */
@ReportsCrashes(sendReportsAtShutdown = false, reportType = HttpSender.Type.JSON, httpMethod = HttpSender.Method.PUT)
public class FlightApplication extends QApplication {

    /**
     * Created first in onCreate, so it exists before the login call at the end of that method uses
     * it.
     */
    protected LoginManager loginHelper;

    @Override
    public void onCreate() {
        super.onCreate();

        loginHelper = new LoginManager(this);

        /* 读取config数据，写入系统配置 */
        try{
            byte[] configBytes = PrefsStore.loadBytes(this, "config");
            // Decodes with the platform default charset.
            String configString = new String(configBytes);
            Map<String, Object> config = ConfigParser.parse(configString);
            // The system ids are written only when Logger.isEmpty reports the parsed map as
            // non-empty.
            if(!Logger.isEmpty(config)){
                PrefsStore prefsStore = PrefsStore.open(QApplication.getContext(), "qunar_sys");
                prefsStore.put("sys_cid", (String) config.get("cid"));
                prefsStore.put("sys_pid", (String) config.get("pid"));
                prefsStore.put("sys_vid", (String) config.get("vid"));
            }
        } catch (Exception e) {
            AppLogger.error("init error");
            // This exception escapes onCreate before ACRA.init runs, so a config failure,
            // including a ClassCastException from a non-String id, is not seen by the crash
            // reporters.
            throw new IllegalStateException("platform error", e);
        }

        ACRA.init(this);
        // The extra sender is added only after ACRA.init, because the error reporter it is added
        // to is set up by that call.
        ACRA.getErrorReporter().addReportSender(
                new ErrorReportSender(FlightApplication.this));
        try {
            PackageInfo pinfo = this.getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            // The value is a one-element JSON array; for example, versionCode 12 gives
            // "version":"12" next to the package name.
            ACRA.getErrorReporter().putCustomData(
                    "atom",
                    "[{\"packageName\":\"" + pinfo.packageName + "\",\"version\":\""
                            + pinfo.versionCode + "\"}]");
        } catch (Exception e) {
            // A failed package lookup is only logged, and reports then go out without the "atom"
            // entry.
            AppLogger.logException(e);
        }
        // Runs after crash reporting is set up, so a crash inside it reaches the reporters.
        AppInitializer.init(this);

        LoginParam param = new LoginParam();
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // nt is null when the device has no active network.
        param.nt = activeNetworkInfo != null ? activeNetworkInfo.getTypeName() : null;
        // Only the last cached fix is used; when there is none, lat and lgt stay unset.
        Location location = LocationFacade.getNewestCacheLocation();
        if (location != null) {
            param.lat = String.valueOf(location.getLatitude());
            param.lgt = String.valueOf(location.getLongitude());
        }
        param.mno = ((TelephonyManager) QApplication.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        param.verifysource = "appLogin";

        // The login is started on every application start, with a CrashReportSender passed as its
        // last argument.
        loginHelper.login(getContext(), param, new CrashReportSender(FlightApplication.this));
    }
}
