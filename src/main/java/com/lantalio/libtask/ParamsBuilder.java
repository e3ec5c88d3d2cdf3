/*
 * Builds a fresh map of identity values from UserManager plus device model, Android release and
 * package name.
 */
package com.lantalio.libtask;

import android.content.Context;
import android.os.Build;

import com.lantalio.atomenv.UserManager;

import java.util.HashMap;

/**
 * The common parameters that identify this install and device.
 */
public final class ParamsBuilder {

    /**
     * The class has only static members; this private constructor blocks instances.
     */
    private ParamsBuilder() {
    }

    /**
     * Values are read when this is called, so later changes in UserManager need a new call.
     */
    public static HashMap<String, String> build(Context context) {
        UserManager user = UserManager.getInstance();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", user.getUid());
        params.put("gid", user.getGid());
        params.put("pid", user.getPid());
        params.put("cid", user.getCid());
        params.put("sid", user.getSid());
        params.put("model", Build.MODEL);
        // The release string (for example "8.1.0"), not the API level.
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("packageName", context.getPackageName());
        return params;
    }
}
