package com.lantalio.framework.browser;

/**
 * url加载拦截
 */
public interface UrlInterceptor {
	/***
	 * 拦截返回true
	 * 
	 * */
	boolean shouldIntercept();
	

}
