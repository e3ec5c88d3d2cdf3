/*
 * Holds the reply to a card payment request: status and result codes, price and serial number,
 * bank and card details, bind-card promotion text, recommendations and per-field refresh rules.
 * Nested types model each recommendation, with its view info and labelled activities, and the
 * refresh rules, with one RefreshField per input such as phone, password or cvv2. BankPayFragment
 * hands this result to NeedPayView.applyRefreshFields just before its failure dialog is shown.
 */
package qunar.sdk.pay.data.response;

import java.util.ArrayList;

import qunar.sdk.pay.utils.JsonParseable;

public class TTSPayResult extends BaseResult {

	private static final long serialVersionUID = 1L;
	public final static String TAG = "TTSPayResult";

	/**
	 * These defaults keep status, statusmsg and serialNumber non-null and price at "0" when a
	 * reply omits them. The other strings and the nested objects start as null.
	 */
	public boolean flag = false;
	public String status = "";
	public String statusmsg = "";
	public String price = "0";
	public String serialNumber = "";
	public String payResultCode;//ok成功，与其他状态
	public String payResultMsg;
	public String bindCardDesc;
	public String amount;

	// 订单信息
	public String orderLine;

	public String bankName;
	public String bankCard;
	public String phone;

	// 绑卡优惠活动
	public String bindCardActivities;
	public String bindCardRule;

	public boolean isChecked;

	// 定义返回复核规则
	public RefreshFields refreshPayinfo;

	// 主动询问信息
	public String changeInfo;

	public ArrayList<Recommend> recommends;

	public static class Recommend implements JsonParseable {
		private static final long serialVersionUID = 1L;
		public String clientUrl;
		public ViewInfo viewInfo;
	}

	public static class ViewInfo implements JsonParseable {
		private static final long serialVersionUID = 1L;
		public String icon;
		public String id;
		public String title;
		public String content;
		public ArrayList<Activity> activity;
	}

	public static class Activity implements JsonParseable {
		private static final long serialVersionUID = 1L;
		public String label;
		public int colorType;
	}

	public static class RefreshFields implements JsonParseable {
		private static final long serialVersionUID = 1L;
		public RefreshField phone;
		public RefreshField password;
		public RefreshField cardHolderId;
		public RefreshField cardHolderName;
		public RefreshField cvv2;
		public RefreshField telCode;
		public RefreshField expiredDate;
	}

	public static class RefreshField implements JsonParseable {
		private static final long serialVersionUID = 1L;
		public String action;
		public String value;
		public static final String SETVALUE_ACTION = "SETVALUE";
	}

	/**
	 * This setter stores the value into price, so the amount field is left untouched by it.
	 */
	public void setAmount(String amount) {
		this.price = amount;
	}

	/**
	 * Builds an instance with fixed literal values in every scalar field, flag and isChecked
	 * false, and an empty recommends list. refreshPayinfo and changeInfo stay null. price ("3564")
	 * and amount ("3") are assigned directly and separately here, so the two can differ.
	 */
	public static TTSPayResult create() {
		TTSPayResult payResult = new TTSPayResult();
		payResult.flag = false;
		payResult.status = "pay.status";
		payResult.statusmsg = "pay.statusmsg";
		payResult.price = "3564";
		payResult.serialNumber = "pom1234567890987";
		payResult.amount = "3";
		payResult.payResultCode = "ok";
		payResult.payResultMsg = "支付成功";
		payResult.bindCardDesc = "中信银行-信用卡";
		payResult.orderLine = "普通";
		payResult.bankName = "中信银行";
		payResult.bankCard = "66487676767676767";
		payResult.phone = "13800000000";
		payResult.bindCardActivities = "绑卡返现活动内容";
		payResult.bindCardRule = "pay.bindCardRule";
		payResult.isChecked = false;
		payResult.recommends = new ArrayList<Recommend>();
		return payResult;
	}

}
