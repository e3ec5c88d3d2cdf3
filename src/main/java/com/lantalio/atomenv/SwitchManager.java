/*
 * Lazily creates one shared SwitchManager, and at construction reads the JSON string under
 * "sys_switch" in the "qunar_sys" store and parses it into a map. Both stores are opened from
 * QApplication.getContext() as field initializers, before the constructor body runs, so the
 * application context must be available by the first getInstance() call.
 */
package com.lantalio.atomenv;

import android.text.TextUtils;

import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.json.JsonUtils;
import com.lantalio.f.codec.VisitorStore;

import java.util.Map;

/**
 * 开关信息
 *
 */
public class SwitchManager {

    private static SwitchManager instance = null;

    /**
     * Double-checked locking: the null test is repeated inside the lock so two racing first
     * callers cannot both construct an instance.
     */
    public static SwitchManager getInstance() {
        if (instance == null) {
            synchronized (SwitchManager.class) {
                if (instance == null) {
                    instance = new SwitchManager();
                }
            }
        }
        return instance;
    }

    // 系统数据和开关等
    protected VisitorStore sysPrefs = VisitorStore.create(QApplication.getContext(), "qunar_sys");

    private Map<String, Object> switches = null;
    private VisitorStore switchPrefs = VisitorStore.create(QApplication.getContext(), "qunar_sw");

    private SwitchManager() {
        // 开关
        String switchJson = sysPrefs.getString("sys_switch", "");
        // A missing or empty "sys_switch" value leaves switches null rather than an empty map.
        if (!TextUtils.isEmpty(switchJson)) {
            switches = JsonUtils.parseMap(switchJson);
        }
    }
}
