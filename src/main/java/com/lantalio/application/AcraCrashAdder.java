/*
 * Attaches extra context to each ACRA crash report before it is written: a JSON string of
 * ParamsBuilder's parameters with the user's vid, plus separate custom data entries for pid, vid,
 * cid, uid, the package name and version code, and whether a monkey test is running.
 */
package com.lantalio.application;

import android.app.ActivityManager;
import android.content.Context;

import com.lantalio.atomenv.UserManager;
import com.lantalio.json.JsonUtils;
import com.lantalio.libtask.ParamsBuilder;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.PackageInfoUtils;

import java.util.HashMap;

import org.acra.ACRA;
import org.acra.BeforeWriteCrashAdder;
import org.acra.util.AcraDataUtil;

final class AcraCrashAdder implements BeforeWriteCrashAdder {
    /**
     * The throwable is not read here; every value comes from global user and package state.
     */
    @Override
    public final void add(Context context, final Throwable exception) {
        // 先设置自定义参数
        AcraDataUtil.setCParam(context, buildCustomParams(context));

        // pid
        ACRA.getErrorReporter().putCustomData("pid", UserManager.getInstance().getPid());

        // vid
        ACRA.getErrorReporter().putCustomData("vid", UserManager.getInstance().getVid());

        // cid
        ACRA.getErrorReporter().putCustomData("cid", UserManager.getInstance().getCid());
        // uid
        ACRA.getErrorReporter().putCustomData("uid", UserManager.getInstance().getUid());

        // atom
        ACRA.getErrorReporter().putCustomData("atom", "[{\"packageName\":\""
                + PackageInfoUtils.getPackageName2(FlightApplication.getContext()) + "\",\"version\":\""
                + PackageInfoUtils.getVersionCode(FlightApplication.getContext()) + "\"}]");

        // The boolean becomes the text "true" or "false" through string concatenation.
        ACRA.getErrorReporter().putCustomData("monkey", ActivityManager.isUserAMonkey() + "");
    }

    private static String buildCustomParams(Context context) {
        // Starts empty so that if building or serialising the map throws, the exception is only
        // logged and an empty string is returned, keeping crash handling going.
        String paramsStr = "";
        try {
            HashMap<String, String> params = ParamsBuilder.build(context);
            // This vid replaces whatever ParamsBuilder put under the same key.
            params.put("vid", UserManager.getInstance().getVid());

            paramsStr = JsonUtils.toJsonString(params);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return paramsStr;
    }
}
