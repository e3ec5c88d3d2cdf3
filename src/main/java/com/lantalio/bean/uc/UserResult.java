/*
 * User response whose data wraps a single UserInfo, read through getUser. The UserInfo stays null
 * until setUser or deserialization assigns it.
 */
package com.lantalio.bean.uc;

import com.lantalio.bean.base.BaseResult;

import java.io.Serializable;

public class UserResult extends BaseResult {
    public static final String TAG = "UserResult";

    private static final long serialVersionUID = 1L;

    public static class UserData implements Serializable {
        private static final long serialVersionUID = 1L;
        public UserInfo user = null;

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public UserInfo getUser() {
            return user;
        }

    }
    public UserData data;
}
