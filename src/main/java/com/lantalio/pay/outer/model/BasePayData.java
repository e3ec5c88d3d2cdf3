/*
 * Serializable payment data holding a PayInfo and one extension value, plus a static helper that
 * parses a JSON string into PayInfo with fastjson.
 */
package com.lantalio.pay.outer.model;

import com.alibaba.fastjson.JSON;
import com.lantalio.pay.PayInfo;
import com.lantalio.tools.log.AppLogger;

import java.io.Serializable;

public class BasePayData implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String TAG = "BasePayData";

    public PayInfo payInfo; //支付信息
    public Serializable EXT_UNIQUE;//扩展特殊字段

    /**
	 * 解析普通支付信息，对应字段payInfo
	 */
	public static PayInfo parsePayInfo(final String strData) {
		// Stays null when parsing throws; the exception is only logged, so callers must check the
		// result for null.
		PayInfo info = null;
		try {
			info = JSON.parseObject(strData, PayInfo.class);
		} catch (Exception e) {
			AppLogger.logException(e);
		}
		return info;
	}
}
