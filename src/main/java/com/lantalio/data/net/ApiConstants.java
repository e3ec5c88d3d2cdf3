/*
 * Holds the request names that repositories pass to sendRequest, plus getServiceUrl, which picks
 * the service address from a cached file value or a built-in default.
 */
package com.lantalio.data.net;

import com.lantalio.utils.CacheUtils;

/**
 * The name fields are public static but not final, so any code can reassign them, and later
 * requests use whatever value is current.
 */
public final class ApiConstants {

    /**
     * 国家区码列表接口
     */
    public static String prenumList = "f_prenumList";

    /**
     * 查询机票详情
     */
    public static String flightOtaList = "f_flight_otalist";

    /**
     * 订票
     */
    public static String mergedTtsAvBooking = "f_mergedTtsAvBooking";

    /**
     * 城市建议接口
     */
    public static String citySuggest = "f_citySuggest";

    /**
     * 登录接口
     */
    public static String login = "p_login";

    /**
     * 机票多国语言提示语
     */

    public static String multiLangAdvice = "f_multiLangAdvice";

    /**
     * 查询所有可用城市接口
     */

    public static String cityLoc = "f_cityLoc";

    /**
     * 查询国际城市建议
     */
    public static String commonForeignSuggestion = "f_common_foreign_suggestion";

    /**
     * 获取本地订单详情
     */
    public static String omOrderDetailV3 = "f_omOrderDetailV3";

    /**
     * 获取国家列表
     */
    public static String interCountry = "f_interCountry";

    /**
     * 检查更新
     */
    public static String checkUpdate = "f_checkUpdate";

    /**
     * 混合航线列表查询
     */
    public static String flightMixwayList = "f_fmixwaylist";

    /**
     * 往返航线列表查询
     */
    public static String flightRoundwayList = "f_froundwaylist";
    
    /**
     * Sent by FlightTgqInfoSubscriber, whose handler expects FlightTgqInfoResult.
     */
    public static String flightOtaInfo = "f_getFlightOtaInfo";

    /**
     * 校验拼音
     */
    public static String interValidatePinyin = "f_interValidatePinyin";
    
    public static String mergedTtsSubmit = "f_mergedTtsSubmit";

    public static String mergedInnerTtsSubmit = "f_mergedInnerTtsSubmit";
    
    /**
     * crash异常上报接口
     */
    public static String crashError = "f_crasherror";
    
    /**
	 * 发送验证码
	 */
	public static String sendVCode = "f_uSendVCode";
	
	/**
	 * 我的机票列表v3
	 */
	public static String flightOrderListV3 = "f_flightOrderListV3";

    /**
     * 个人中心关联召回订单
     */
    public static String ucLinkLocalOrder = "f_ucLinklocalorder";

    /**
     * 意见反馈
     */
    public static String FEEDBACK = "f_feedback";

    /**
     * Returns the object cached under the key serviceUrl when present, otherwise the default
     * address; a cached object that is not a String causes a ClassCastException at the cast.
     */
    public static String getServiceUrl() {
        Object url = CacheUtils.readObjectFromFile("serviceUrl");
        return (String) (url == null ? "http://client.example/enca" : url);
    }
}
