/*
 * Login request that, on construction, takes the rcid from GlobalEnv and writes every declared
 * field of android.os.Build and Build.VERSION into one JSON string in buildMsg, using field names
 * as keys and toString text as values.
 */
package com.lantalio.bean.request;

import android.os.Build;

import com.lantalio.atomenv.GlobalEnv;
import com.lantalio.bean.base.BaseParam;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class LoginParam extends BaseParam {
    private static final long serialVersionUID = 1L;

    public String cat;

    public String lgt;
    public String lat;

    public String rcid;
    public String mno;
    public String nt;

    public String verifysource;
    public String buildMsg;

    public LoginParam() {
        super();
        rcid = GlobalEnv.getInstance().getRcid();
        try {
            // Each static field is read with get(null), and setAccessible lets non-public ones be
            // read too. Both classes write into the same JSONObject, so a VERSION field sharing a
            // name with a Build field replaces it.
            Field[] properties = android.os.Build.class.getDeclaredFields();
            JSONObject object = new JSONObject();
            for (Field field : properties) {
                field.setAccessible(true);
                object.put(field.getName(), field.get(null).toString());
            }
            Field[] vers = android.os.Build.VERSION.class.getDeclaredFields();
            for (Field field : vers) {
                field.setAccessible(true);
                object.put(field.getName(), field.get(null).toString());
            }
            buildMsg = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
