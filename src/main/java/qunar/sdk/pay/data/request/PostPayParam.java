/*
 * Pay result request that adds no fields, so it serializes only the eight common fields in the
 * listed order.
 */
package qunar.sdk.pay.data.request;

import com.alibaba.fastjson.annotation.JSONType;

// 发送支付结果请求参数
@JSONType(orders = { "avers", "did", "encoding", "gid", "location", "pack", "payToken", "sdkVersion" })
public class PostPayParam extends BaseParam {
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = "PayResultParam";
}
