/*
 * Application entry point that, only in the app's main process, builds the dependency component,
 * injects this object, seeds the system store with cid, pid and vid from the bundled config asset,
 * starts ACRA on a background thread, initializes analytics, image loading and device
 * identification, sends an automatic login request, and sets up the hybrid web layer with its
 * plugins and web view factory. Other processes return right after super.onCreate and leave the
 * component null.
 */
package com.lantalio.application;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.flurry.android.FlurryAgent;
import com.lantalio.atom.browser.jsbridge.BrowserBridgePlugin;
import com.lantalio.atomenv.UserManager;
import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.json.JsonUtils;
import com.lantalio.data.bean.request.LoginParam;
import com.lantalio.data.repository.LoginRepository;
import com.lantalio.f.codec.VisitorStore;
import com.lantalio.hybrid.BackPlugin;
import com.lantalio.hybrid.DeviceInfoReporter;
import com.lantalio.hybrid.HybridConfig;
import com.lantalio.hybrid.LoginPlugin;
import com.lantalio.hy.HybridManager;
import com.lantalio.hy.hywebview.xwalk.dynamic.CrossWalkInitializer;
import com.lantalio.hy.res.HybridResManager;
import com.lantalio.hy.util.CookieBridge;
import com.lantalio.hy.util.ForegroundTracker;
import com.lantalio.identifier.Identifier;
import com.lantalio.image.FrescoManager;
import com.lantalio.presentation.injection.AppComponent;
import com.lantalio.presentation.injection.ComponentBuilder;
import com.lantalio.presentation.module.ContextModule;
import com.lantalio.tools.CollectionUtils;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.ChannelReader;
import com.lantalio.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.acra.annotation.ReportsCrashes;

import qunar.sdk.location.LocationFacade;

/**
 * ACRA watches for ANRs here but not for native crashes.
 */
@ReportsCrashes(monitorANR = true, monitorNativeCrash = false)
public class FlightApplication extends QApplication {
    private AppComponent component;

    protected LoginRepository loginRepository;

    @Override public void onCreate() {
        super.onCreate();
        //only initialize in the main process
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        // If no running process matches this pid, or the list is null, processName stays null and
        // the main-process check below fails, so nothing is initialized.
        String processName = null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == myPid) {
                    processName = info.processName;
                    break;
                }
            }
        }
        // The main process is the one named exactly after the package; a process with any other
        // name stops here.
        if (!TextUtils.equals(getPackageName(), processName)) {
            return;
        }
        // Injection has to happen before the login call further down, which uses loginRepository.
        component = ComponentBuilder.builder()
                .contextModule(new ContextModule(this))
                .build();
        //inject
        component.inject(this);
        //init platform
        try {
            byte[] bytes = VisitorStore.loadAsset(this, "config");
            // The bytes are decoded with the platform default charset.
            String content = new String(bytes);
            Map<String, Object> map = JsonUtils.parseToMap(content);
            if (!CollectionUtils.isEmpty(map)) {
                VisitorStore visitorStore = VisitorStore.create(getContext(), "qunar_sys");
                String channelName = ChannelReader.getChannelName(this);
                // A non-empty channel name from ChannelReader wins over the config's cid.
                if (!TextUtils.isEmpty(channelName)) {
                    visitorStore.putString("sys_cid", channelName);
                } else {
                    visitorStore.putString("sys_cid", (String) map.get("cid"));
                }
                visitorStore.putString("sys_pid", (String) map.get("pid"));
                visitorStore.putString("sys_vid", (String) map.get("vid"));
            }
        } catch (Exception e) {
            Logger.logError("init error");
            // Any failure reading or parsing the config aborts startup with an
            // IllegalStateException.
            throw new IllegalStateException("platform error", e);
        }
        //init ACRA
        AcraInitThread acraInitThread = new AcraInitThread(this);
        // ACRA is set up concurrently, so crash reporting may not yet be active for the rest of
        // this method.
        acraInitThread.start();

        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
        FrescoManager.getInstance(this);
        Identifier.getInstance(this).start(UserManager.getInstance().getPid());
        LoginParam loginParam = new LoginParam();
        // The login request carries the network type, the last cached location when one exists,
        // and the SIM operator.
        loginParam.nt = NetworkUtils.getActiveNetworkType(getContext());
        Location location = LocationFacade.getNewestCacheLocation();
        if (location != null) {
            loginParam.lat = String.valueOf(location.getLatitude());
            loginParam.lgt = String.valueOf(location.getLongitude());
        }
        TelephonyManager tm = (TelephonyManager)QApplication.getContext().getSystemService(
                Context.TELEPHONY_SERVICE);
        loginParam.mno = tm.getSimOperator();
        loginParam.isNeedCheck = false;
        loginParam.verifysource = "appLogin";
        loginRepository.login(loginParam);
        Identifier.getInstance(this).start(UserManager.getInstance().getPid());
        HybridConfig config = HybridConfig.getInstance();

        VisitorStore sysStore = VisitorStore.create(getContext(), "qunar_sys");
        // An existing sys_scheme is kept; the app name from HybridConfig is written only when the
        // stored value is empty.
        if (sysStore.getString("sys_scheme", "").length() == 0) {
            sysStore.putString("sys_scheme", config.appName);
        }
        //init hybrid
        CookieSyncManager.createInstance(getContext());
        // CookieSyncManager.createInstance must run before CookieSyncManager.getInstance can be
        // used, so it comes ahead of the hybrid cookie and manager setup.
        CookieBridge.clearCookies();
        HybridManager.getInstance();
        HybridManager.setLogListener(new DeviceInfoReporter());
        HybridManager.getInstance().setEnabled(config.loginEnabled);
        HybridResManager.init(this);

        // Plugins are registered by fully qualified class name.
        List<String> methods = new ArrayList<String>();
        methods.add(BrowserBridgePlugin.class.getName());
        methods.add(LoginPlugin.class.getName());
        methods.add(BackPlugin.class.getName());
        //register plugins
        HybridManager.getInstance();
        HybridManager.registerPlugins(methods);

        // Below API level 14 ForegroundTracker is never registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ForegroundTracker.register(this);
        }
        HybridManager.getInstance().setWebViewFactory(new HybridWebViewFactory());
        CrossWalkInitializer.getInstance(this);
        CrossWalkInitializer.sendCrossRequest2();
    }

    public final AppComponent getAppComponent() {
        // Null when onCreate returned early in a non-main process.
        return component;
    }
}
