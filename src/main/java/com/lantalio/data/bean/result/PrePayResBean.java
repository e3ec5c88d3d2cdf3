/*
 * Pre-payment response with tips, order infos, currency, total prices, a pay token and a price
 * change notice, all kept in private fields.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.booking.MergedTipsStruct.Tip;
import com.lantalio.data.bean.payment.OrderInfo;

public class PrePayResBean {
	/**
	 * Tip is the nested type from MergedTipsStruct, the same type used for booking tips.
	 */
	private Tip[] tips;

	private OrderInfo[] orderInfos;

	private String currency;
	private String totalPrice; //币种货币符号 和价格
	private String payToken;

	private String totalRmbPrice; //人民币价格,如： ￥200
	private String newTotalPrice; //修改后的总价，如：￥300.00
	private String priceChangeNotice;//价格修改的通知语
}
