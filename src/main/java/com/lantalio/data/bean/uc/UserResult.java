/*
 * Result wrapper that extends BaseResult with a data field whose nested serializable UserData
 * holds one UserInfo, reached through a plain getter and setter.
 */
package com.lantalio.data.bean.uc;

import com.lantalio.data.bean.base.BaseResult;

import java.io.Serializable;

public class UserResult extends BaseResult
{
    public static final String TAG = "UserResult";
    private static final long serialVersionUID = 1L;

    public UserData data;

    public static class UserData implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Starts as null, so callers must check it before use.
         */
        public UserInfo user = null;

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public UserInfo getUser() {
            return user;
        }

    }
}
