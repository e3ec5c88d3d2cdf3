/*
 * Payload carried by BindOrderResult.data: two string lists, succlist for succeeded entries and
 * faillist for failed ones, each starting as an empty ArrayList.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BindOrderResult$TTSOrderLinkData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public List<String> succlist = new ArrayList<String>();
	public List<String> faillist = new ArrayList<String>();
}
