/*
 * Adds four string fields to UCookie, among them a CSRF token and a callback.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.uc.UCookie;

/**
 * 
 * UCParam
 * Description: 用户中心登录
 *
 */
public class UCParam extends UCookie {
	public String isTimeOut;
	public String csrfToken;
	public String QunarGlobal;
	public String callback;
}
