/*
 * Serializable pre-payment response that is both a BaseResult and its own BaseData, so one object
 * can stand as the result and its payload. It carries fields for several channels side by side:
 * WeChat info, qmp fields such as payType, payErrInfo and qmpayOrderExtData, the raw payTypeInfo,
 * and older form, URL, price, order and URL-matching fields, all public.
 */
package com.lantalio.pay.outer.model;

import com.lantalio.patch.model.response.BaseResult;
import com.lantalio.patch.model.response.BaseResult$BaseData;
import com.lantalio.pay.PayInfo$PayTypeInfo;

import java.util.List;

/**
 * 接口prePay返回的支付处理结果
 *
 */
public class BasePrePayData extends BaseResult implements BaseResult$BaseData {
	private static final long serialVersionUID = 1L;
	/** 微信支付结果 */
	public BasePrePayData$WeiXinPayInfo weixinPayInfo;

	/** qmp支付结果字段 */
	public String payType;//string:支付方式

	public String extparams;

	public BasePrePayData$PayErrorInfo payErrInfo;//object:错误信息

	public BasePrePayData$QmpayOrderExtData qmpayOrderExtData;//object:qmp下单扩展参数

	public String domain;//base domain

	public String business;//qmp pay business

	public String payWrapperId;//支付渠道wrapperId

	/** 原始返回结果 */
	public PayInfo$PayTypeInfo payTypeInfo;
	/** 原q接口信息 */
	public String payForm;
	public String payURL;
	public String newprice;
	public String oldprice;
	public String qorderid;
	public List<String> returnMatchURLs;
	public String payToken;
	public String succMatchURL;

	public BasePrePayData$PayInfo payInfo;

	public BasePrePayData$QueryInfo queryInfo;

}
