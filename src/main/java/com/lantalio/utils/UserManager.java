/*
 * Reads and clears the logged-in user's data. The login result is held as JSON by
 * com.lantalio.atomenv.UserManager. The static getters fetch it on every call, parse it into a
 * UserResult and take out the user, falling back to "" or null when any part is missing. logout
 * clears that store, blanks the local login fields in the default SharePreference, overwrites
 * three web cookies with "null" and removes the cached uc_ entries.
 */
package com.lantalio.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.data.bean.uc.UserInfo;
import com.lantalio.data.bean.uc.UserResult;
import com.lantalio.hy.util.CookieUtils;
import com.lantalio.json.JsonUtils;
import com.lantalio.storage.SharePreference;

public class UserManager {

    /**
     * Created lazily by getInstance from QApplication's context; only logout needs the instance.
     */
    private static UserManager instance = null;

    private Context context;

    private SharePreference store;

    private int timeoutSeconds = 60;

    private UserManager(Context context) {
        this.context = context;
        this.store = SharePreference.getDefault(context);
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(QApplication.getContext());
                }
            }
        }
        return instance;
    }

    public static String getUserName() {
        UserInfo user = getUserInfo();
        // Each getter parses the stored JSON again. A missing user gives "", but a user whose
        // field is null gives null.
        return user != null ? user.uname : "";
    }

    public static String getUserUuid() {
        UserInfo user = getUserInfo();
        return user != null ? user.uuid : "";
    }
    public static String getUserId() {
        UserInfo user = getUserInfo();
        return user != null ? user.userid : "";
    }
    /**
     * 保存用户登录结果
     */
    public static void saveUser(UserResult result) {
        // A null result is ignored, so this method cannot clear a stored login; logout does that.
        if (result != null) {
            com.lantalio.atomenv.UserManager.getInstance().saveUserResult(JsonUtils.toJson(result));
        }
    }

    public static boolean isLoggedIn() {
        UserInfo user = getUserInfo();
        // A user whose uuid is empty counts as logged out.
        return user != null && !TextUtils.isEmpty(user.uuid);
    }

    public static UserInfo getUserInfo() {
        String userResultJson = com.lantalio.atomenv.UserManager.getInstance()
                .getUserResultJson();
        if (!TextUtils.isEmpty(userResultJson)) {
            UserResult userResult = JsonUtils.fromJson(userResultJson, UserResult.class);
            // If any layer is missing (the JSON, data or the user), the result is null.
            if (userResult != null && userResult.data != null
                    && userResult.data.getUser() != null) {
                return userResult.data.getUser();
            }
        }
        return null;
    }

    /**
     * 退出登录
     */
    public final void logout() {
        //1.AtomEnv中删除
        com.lantalio.atomenv.UserManager.getInstance().logout();
        // The shared login store is cleared first, so the static getters report logged out even
        // before the local fields are blanked.
        com.lantalio.atomenv.UserManager.getInstance().clearUcLoginToken();
        //2.Flight中删除
        store.putString("phone", "");
        // These keys are set to "" rather than removed, so a later read with a default gets "" and
        // not the default.
        store.putString("securitiedPhone", "");
        store.putString("uuid", "");
        store.putString("username", "");
        store.putString("displayName", "");
        store.putString("expireTime", "");
        store.putString("isActive", "");
        store.putString("qcookie", "");
        store.putString("vcookie", "");
        store.putString("tcookie", "");
        store.putString("userid", "");
        store.putString("email", "");
        store.putString("securitiedEmail", "");
        store.putString("modifyPhone", "");
        // H5清理
        CookieUtils.setCookie("travel.example", "_v", "null");
        // The web pages' login cookies are overwritten with the literal string "null" rather than
        // deleted.
        CookieUtils.setCookie("travel.example", "_t", "null");
        CookieUtils.setCookie("travel.example", "_q", "null");

        // uc
        store.remove("uc_state");
        // Cached user-center entries are removed outright, unlike the login fields above.
        store.remove("uc_balance");
        store.remove("uc_balanceCorner");
        store.remove("uc_hotelRedenvelope");
        store.remove("uc_vouchersItem");
        store.remove("uc_banksItem");
    }

}
