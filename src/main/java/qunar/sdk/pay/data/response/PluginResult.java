/*
 * Holds a plugin payment reply: a flag, status text and change info, the payType string, and three
 * nested payloads, one per plugin channel. Each payload is marked JsonParseable so it can be
 * filled from the reply.
 */
package qunar.sdk.pay.data.response;

import java.util.List;

import qunar.sdk.pay.utils.JsonParseable;

public class PluginResult extends BaseResult {
	private static final long serialVersionUID = 1L;
	public static final String TAG = "PluginResult";

	public boolean flag;
	public String status;
	public String statusmsg;
	public String changeInfo;

	public String payType;
	public PaypalPayInfo payInfo;
	public AlipayPluginData aliPayInfo;
	public WetchatPluginData weixinPayInfo;
	
	public static class AlipayPluginData implements JsonParseable {
		private static final long serialVersionUID = 1L;
		public String alipayRSAPublic;
		public String succMatchURL;
		public String pluginPayType;
		public String payURL;
	}
	
	public static class WetchatPluginData implements JsonParseable{
		private static final long serialVersionUID = 1L;
		public String appId;
		public String sign;
		public String partnerId;
		public String prepayId;
		public String nonceStr;
		public String timeStamp;
		public String packageValue;		
	}
	
	public static class PaypalPayInfo implements JsonParseable{
		public String pluginPayType;
		public String payURL;
		/**
		 * Carries a list of URLs to match on return, where the Alipay payload has a single
		 * succMatchURL.
		 */
		public List<String> returnMatchURLs;
	}
}
