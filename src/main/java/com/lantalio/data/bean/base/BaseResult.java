/*
 * Serializable response base whose constructor creates a BStatus, so bstatus starts non-null.
 */
package com.lantalio.data.bean.base;

import java.io.Serializable;

public class BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public BStatus bstatus;

	public BaseResult() {
		bstatus = new BStatus();
	}

}
