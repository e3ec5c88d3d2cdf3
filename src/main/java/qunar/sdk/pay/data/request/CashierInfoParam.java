/*
 * Cashier info request adding only userId to the common fields; the orders list keeps all nine
 * serialized fields in alphabetical order.
 */
package qunar.sdk.pay.data.request;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * 收银台信息接口参数
 * 
 */
@JSONType(orders = { "avers", "did", "encoding", "gid", "location", "pack", "payToken", "sdkVersion", "userId" })
public class CashierInfoParam extends BaseParam {

	private static final long serialVersionUID = 1L;

	public String userId;
	
	public static final String TAG = "CashierInfoParam";
}
