/*
 * Base for parameter beans: newCacheKey turns the object into a string with
 * ConfigParser.serialize.
 */
package com.lantalio.bean.base;

import com.lantalio.config.ConfigParser;
import com.lantalio.tools.log.AppLogger;

import java.io.Serializable;

/**
 * 
 * BaseBaseParam
 * 管理所有的Bean基类
 */
public class BaseBaseParam implements Serializable {
	
	private static final long serialVersionUID = 1L;

    public String newCacheKey() {
		String result = null;
		try {
			result = ConfigParser.serialize(this);
		} catch (Exception e) {
			// The exception is only logged, so newCacheKey returns null and callers must handle a
			// missing key.
			AppLogger.log(e);
		}
		return result;
	}
}
