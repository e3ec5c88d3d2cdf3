package com.lantalio.data.bean.result;

import com.lantalio.atomenv.model.ServerTime;
import com.lantalio.tools.DateTimeUtils;

import java.util.Calendar;

public class LoginResult$LoginData {
    private static final long serialVersionUID = 1L;

    /**
     * 服务器时间
     */
    public ServerTime serverTime;

    /**
     * A null argument keeps the earlier offset. Otherwise DateTimeUtils' static state changes too,
     * under its class lock.
     */
    public void setServerTime(ServerTime serverTime) {
        this.serverTime = serverTime;
        if (null == serverTime) {
            return;
        }
        synchronized (DateTimeUtils.class) {
            DateTimeUtils.hasServerTime = true;
            Calendar ct = DateTimeUtils.getCurrentDateTime();
            ct.setLenient(false);
            long gap = ct.getTimeInMillis();
            // Offset is server millis minus getCurrentDateTime millis, e.g. 1000500 - 1000000 =
            // 500.
            DateTimeUtils.tslgapm = serverTime.tint - gap;
            DateTimeUtils.tss = serverTime.tstr;
        }
    }

}
