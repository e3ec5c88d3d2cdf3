package com.lantalio.data.bean.result;

/**
 * One delivery option. The fee is kept as a string, not a number.
 */
public class Distribution {
	public String id; // 配送方式id
	public String price; // 配送费
	public String method; // 配送方式key
	public String methodDesc; // 配送方式
	public String comment; // 配送说明
	public boolean needPostcode; // 是否需要获取邮编
}
