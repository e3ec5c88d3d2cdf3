/*
 * Supplies device identity and environment values, mostly read from the "qunar_sys" store, with
 * some computed on first use and written back so later calls return the same value. getUid falls
 * back from the stored value to DeviceIdUtil and then to getGid; getGid reconciles the stored
 * "sys_gid" with a ".unique" file in external storage and rewrites both when they disagree; getCid
 * tries a native library, then a system file, then the store. Most failures along these paths are
 * caught and the next source is tried.
 */
package com.lantalio.atomenv.device;

import android.os.Environment;
import android.text.TextUtils;

import com.lantalio.atomenv.DeviceIdUtil;
import com.lantalio.atomenv.EnvProvider;
import com.lantalio.atomenv.jni.CidInfo;
import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.f.codec.VisitorStore;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import qunar.lego.utils.Goblin;

/**
 * @classDesc 与设备相关的数据
 *
 */
public final class DeviceEnvProvider implements EnvProvider {

    protected VisitorStore sysPrefs = VisitorStore.create(QApplication.getContext(), "qunar_sys");
    private VisitorStore switchPrefs = VisitorStore.create(QApplication.getContext(), "qunar_sw");

    private VisitorStore adPrefs = VisitorStore.create(QApplication.getContext(), "qunar_ad");
    private VisitorStore globalPrefs = VisitorStore.create(QApplication.getContext(), "qunar_global");


    @Override
    public final String getUid() {
        // Once a non-empty value is stored it is returned directly on later calls without
        // consulting DeviceIdUtil or getGid.
        String uid = sysPrefs.getString("sys_uid", "");
        if (TextUtils.isEmpty(uid)) {
            uid = DeviceIdUtil.getDeviceId();
            if (TextUtils.isEmpty(uid)) {
                uid = getGid();
            }
            // The result is stored even when it is ""; since an empty value fails the check above,
            // the next call repeats the whole lookup.
            sysPrefs.putString("sys_uid", uid);
        }
        return uid;
    }

    @Override
    public final String getPid() {
        // "_10010" is returned only when no "sys_pid" value has been stored.
        return sysPrefs.getString("sys_pid", "_10010");
    }

    @Override
    public final String getVid() {
        return sysPrefs.getString("sys_vid", "");
    }

    static {
        // Runs once at class load; a load failure is swallowed so the class still loads, and the
        // native call in getCid then throws and is caught there.
        try {
            System.loadLibrary("cid-info");
        } catch (Throwable e) {
        }
    }

    @Override
    public final String getCid() {
        try {
            // Sources are tried in order: native value, then the first line of the system file,
            // each passed through Goblin.da and rebuilt with the platform default charset; the
            // first non-empty one wins.
            String cid = new CidInfo().stringFromJNI();
            if (!TextUtils.isEmpty(cid)) {
                return new String(Goblin.da(cid.getBytes()));
            }
        } catch (Throwable e1) {
        }
        try {
            String cid = readFirstLine("/system/etc/Cinfo.conf");
            if (!TextUtils.isEmpty(cid)) {
                return new String(Goblin.da(cid.getBytes()));
            }
        } catch (Throwable e) {
        }
		// The stored fallback is returned as-is, without the Goblin.da step applied to the other
		// two sources.
		return sysPrefs.getString("sys_cid", "");
    }

    /**
     * Returns null for an empty path, "" when the file is absent or not a regular file, and
     * otherwise the first line, which is null for an empty file; on a read error it prints the
     * trace and returns "" unless a line was already read.
     */
    private static String readFirstLine(String path) {
        BufferedReader reader = null;
        String result = null;
        if (TextUtils.isEmpty(path)) {
            return result;
        }
        File file = new File(path);
        result = "";
        if ((file.exists()) && (file.isFile())) {
            try {
                reader = new BufferedReader(new FileReader(file));
                result = reader.readLine();
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final String getSid() {
        return sysPrefs.getString("sys_sid", "");
    }

    /**
     * Memoises the resolved value; it is only set when non-empty, so while it stays "" every
     * getGid call redoes the store and file lookup.
     */
    protected String cachedGid = "";

    @Override
    public final String getGid() {
        try {
            if (TextUtils.isEmpty(cachedGid)) {
                String gid = null;
                String uni = sysPrefs.getString("sys_gid", "");
                try {
                    // The file is consulted only when external storage reports MEDIA_MOUNTED;
                    // otherwise gid stays null and the stored value decides.
                    String SDCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? Environment.getExternalStorageDirectory().getPath() : null;
                    if (SDCard != null) {
                        String uuidFilePath = SDCard + "/Android/";
                        File uuidFile = new File(uuidFilePath, ".unique");
                        if (uuidFile.exists()) {
                            BufferedReader reader = null;
                            try {
                                // 1.创建BufferedReader流
                                reader = new BufferedReader(new InputStreamReader(new FileInputStream(uuidFile)));
                                // 2.读取第一行内容
                                gid = reader.readLine();

                            } finally {
                                try {
                                    if (reader != null) {
                                        reader.close();
                                    }
                                } catch (IOException e) {
                                    // 打印错误日志
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A read failure is logged and gid keeps whatever was read before it, null if
                    // nothing.
                    com.lantalio.tools.log.Logger.error(e);
                }

                // 使用uni还是gid?
                if ((gid == null) || (uni == null) || (!uni.equals(gid))) {
                    if (!TextUtils.isEmpty(uni)) // uni不为空
                    {
                        cachedGid = uni;
                        persistGid(cachedGid);
                    } else if (!TextUtils.isEmpty(gid)) // gid不为空
                    {
                        cachedGid = gid;
                        persistGid(cachedGid);
                    }
                } else {
                    cachedGid = uni;
                }
            }

            return cachedGid;
        } catch (Throwable e) {
            // Any Throwable escaping the lookup is logged and "" is returned, leaving cachedGid
            // unset so the next call tries again.
            com.lantalio.tools.log.Logger.error(e);
        }
        return "";
    }

    private void persistGid(String gid) {
        com.lantalio.tools.log.Logger.info(gid);

        // The store is written before the file so a failed file write still leaves the value
        // persisted in preferences.
        sysPrefs.putString("sys_gid", gid);

        // 技术优化：即便数据存储失败（例如 SD 卡读写权限问题），也不影响正常业务操作
        BufferedWriter writer = null;
        try {
            String SDCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? Environment.getExternalStorageDirectory().getPath() : null;
            if (SDCard != null) {
                String uuidFilePath = SDCard + "/Android/";
                File uuidFile = new File(uuidFilePath, ".unique");

                // false opens the file for overwrite, replacing any earlier content; the value is
                // written with no trailing newline, and a missing "Android" directory makes this
                // throw, which is logged below.
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(uuidFile, false)));
                writer.write(gid);
                writer.flush();
            }
        } catch (Exception e) {
            com.lantalio.tools.log.Logger.error(e);
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
            }
        }
    }


    @Override
    public final String getScheme() {
        return sysPrefs.getString("sys_scheme", "");
    }

    @Override
    public final String getMac() {
        // The MAC lookup runs only until a "sys_mac" key exists; if getMacAddress throws nothing
        // is stored, "" is returned and the next call retries.
        if (!sysPrefs.contains("sys_mac")) {
            try {
                String mac = DeviceIdUtil.getMacAddress();
                sysPrefs.putString("sys_mac", mac);
            } catch (Throwable e) {
            }
        }
        return sysPrefs.getString("sys_mac", "");
    }

    @Override
    public final boolean isRelease() {
        // Always reports true; nothing is read from storage.
        return true;
    }

}
