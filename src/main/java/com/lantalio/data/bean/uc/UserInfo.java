package com.lantalio.data.bean.uc;

import java.io.Serializable;

/**
 * The logged-in user, as stored inside UserResult.data.user.
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String uname;

    public String uuid;

    public String userid;

    public String prenum;

    public String phone;
}
