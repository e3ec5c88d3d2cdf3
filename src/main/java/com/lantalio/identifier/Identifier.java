/*
 * Gathers device, phone and OS details into a QueryBuilder and controls when an upload runs. start
 * checks the uploading flag and the pid stored under "__upload_pid__", then launches an UploadTask
 * with this instance. That task reports back through handleUploadSuccess or handleUploadFail. Only
 * success records the pid, so a failed upload is retried by the next start with that pid.
 */
package com.lantalio.identifier;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lantalio.data.net.ServiceConfig;
import com.lantalio.identifier.data.DeviceInfo;
import com.lantalio.identifier.data.PhoneInfo;
import com.lantalio.identifier.data.QueryBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads the device information once per pid; a failed upload is tried again on the next start.
 */
public final class Identifier {

    /**
     * Created by the first getInstance call. Any later context argument is ignored.
     */
    private static Identifier instance;

    /**
     * Holds the application context, so the singleton does not keep the caller's activity alive.
     */
    final Context context;
    final Store store;
    private final ChainedCache cache;
    /**
     * Guards against a second upload. It is set in start and cleared only by the two handle
     * methods.
     */
    private boolean uploading = false;
    /**
     * The pid of the latest upload started, which handleUploadSuccess records.
     */
    private String pid;

    private Identifier(Context context) {
        this.context = context.getApplicationContext();
        this.cache = new ChainedCache(this.context, "identifier");
        this.store = new Store();
    }

    public static synchronized Identifier getInstance(Context context) {
        if (instance == null) {
            instance = new Identifier(context);
        }
        return instance;
    }

    /**
     * Starts the upload unless one is running or this pid was already uploaded.
     */
    public synchronized void start(String pid) {
        // Skips when an upload is running, when the pid is null or empty, or when the pid equals
        // the last recorded success.
        if (uploading || TextUtils.isEmpty(pid) || pid.equals(cache.get("__upload_pid__"))) {
            return;
        }
        // The flag is set before the task starts, so a start call during the upload returns early.
        uploading = true;
        this.pid = pid;
        new UploadTask(this, pid, System.currentTimeMillis()).execute();
    }

    synchronized void handleUploadSuccess() {
        uploading = false;
        // The marker is written through the cache, so the memory copy is current at once and the
        // file follows in the background.
        cache.put("__upload_pid__", pid);
    }

    synchronized void handleUploadFail() {
        uploading = false;
    }

    void addDeviceInfo(QueryBuilder qb) {
        DeviceInfo info = new DeviceInfo();
        // The IMEI and MAC readers get the cache, so their values can be read from and kept in the
        // "identifier" file.
        info.imei = DeviceIds.getImei(context, cache);
        info.adid = DeviceIds.getAndroidId(context);
        info.mac = DeviceIds.getMac(cache);
        info.sn = DeviceIds.getSerial();
        info.packageName = context.getPackageName();
        qb.addParam("device", info.toJson());
    }

    void addPhoneInfo(QueryBuilder qb) {
        PhoneInfo info = new PhoneInfo();
        // Manufacturer and model are joined by a space.
        info.model = Build.MANUFACTURER + " " + Build.MODEL;
        // Any Throwable from the telephony calls is only logged. The phone parameter is still
        // added with whatever fields were filled before the failure.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            info.radioInfo = tm.getNetworkOperator();
            info.simSerialNumber = tm.getSimSerialNumber();
        } catch (Throwable t) {
            Logger.log(t, "read phone info");
        }
        qb.addParam("phone", info.toJson());
    }

    void addExtraInfo(QueryBuilder qb) {
        // Sends the API level number (Build.VERSION.SDK_INT), not the release name.
        qb.addParam("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        qb.addParam("time", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Where the upload goes: /identifier/upload on the host of the configured service URL.
     */
    static final class Store {

        String getUrl() {
            Uri uri = Uri.parse(ServiceConfig.getServiceUrl());
            return uri.getScheme() + "://" + uri.getEncodedAuthority() + "/identifier/upload";
        }

        /**
         * Builds a new map on each call, so callers may change it.
         */
        Map<String, String> getHeader() {
            Map<String, String> header = new HashMap<String, String>();
            header.put("Content-Type", "application/x-www-form-urlencoded");
            return header;
        }
    }
}
