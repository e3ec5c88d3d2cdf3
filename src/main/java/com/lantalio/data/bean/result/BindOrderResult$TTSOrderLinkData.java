/*
 * Serializable payload with two string lists, succlist and faillist, both initialised empty so
 * they start non-null.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BindOrderResult$TTSOrderLinkData implements Serializable{
	private static final long serialVersionUID = 1L;
	public List<String> succlist = new ArrayList<String>();
	public List<String> faillist = new ArrayList<String>();
}
