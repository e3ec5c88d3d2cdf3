/*
 * Login request that, when constructed, takes rcid from EnvManager and writes every declared field
 * of Build and Build.VERSION into buildMsg as one JSON object mapping field name to string value.
 */
package com.lantalio.data.bean.request;

import android.os.Build;

import com.lantalio.atomenv.EnvManager;
import com.lantalio.data.bean.base.BaseParam;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class LoginParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    public String cat;

    public String rcid;

    public String mno;

    public String lgt;

    public String lat;

    public String nt;

    public String verifysource;

    public String buildMsg;

    public LoginParam() {
        rcid = EnvManager.getInstance().getCid();
        // An exception in either loop, for example toString on a field whose value is null, is
        // caught and printed. buildMsg then stays null because it is assigned only after both
        // loops finish.
        try {
            // 收集Build及Build.VERSION的全部静态字段
            Field[] mObjFields = android.os.Build.class.getDeclaredFields();
            JSONObject mObjJson = new JSONObject();
            for (Field filed : mObjFields) {
                filed.setAccessible(true);
                mObjJson.put(filed.getName(), filed.get(null).toString());
            }

            Field[] verObjFields = Build.VERSION.class.getDeclaredFields();
            for (Field filed : verObjFields) {
                filed.setAccessible(true);
                // VERSION fields go into the same JSON object, so a name declared in both classes
                // keeps the VERSION value.
                mObjJson.put(filed.getName(), filed.get(null).toString());
            }
            buildMsg = mObjJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
