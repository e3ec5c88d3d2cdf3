/*
 * Extends UCookie with four string fields, among them callback, isTimeOut and csrfToken.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.uc.UCookie;

public class UCParam extends UCookie {

    public String callback;

    public String QunarGlobal;

    public String isTimeOut;

    public String csrfToken;

}
