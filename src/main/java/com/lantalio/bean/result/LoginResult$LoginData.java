/*
 * Login response data whose setter also records the server time in DateTimeUtils.
 */
package com.lantalio.bean.result;

import com.lantalio.atomenv.model.ServerTime;
import com.lantalio.tools.DateTimeUtils;

import java.util.Calendar;

public class LoginResult$LoginData {

    private static final long serialVersionUID = 1L;

    public ServerTime serverTime;

    // 设置服务器时间
    public void setServerTime(ServerTime serverTime) {
        this.serverTime = serverTime;
        // A null argument is stored, and the DateTimeUtils state is left untouched.
        if (serverTime == null) return;
        // Under a lock on DateTimeUtils.class, stores the server value minus the device time in
        // tslgapm; for example, tint 5000 and a device time of 3000 give 2000.
        synchronized (DateTimeUtils.class) {
            DateTimeUtils.hasServerTime = true;
            Calendar deviceCal = DateTimeUtils
                    .getCurrentDateTime();
            deviceCal.setLenient(false);
            long defferenceLong = deviceCal.getTimeInMillis();
            DateTimeUtils.tslgapm = serverTime.tint - defferenceLong;
            DateTimeUtils.tss = serverTime.tstr;
        }
    }

}
