/*
 * Verification code request carrying card, bank, mobile and vendor details on top of the common
 * fields, serialized in the alphabetical order given.
 */
package qunar.sdk.pay.data.request;

import com.alibaba.fastjson.annotation.JSONType;

// 发送验证码请求参数
@JSONType(orders = { "avers", "bankName", "cardNo", "cardType", "did", "encoding", "gid", "location", "mobile", "pack", "payToken", "sdkVersion", "userId", "vcodeType", "venderId" })
public class PayVerifyCodeParam extends BaseParam {
	private static final long serialVersionUID = 1L;

	// Named verification code type values; vcodeType is declared as a String, so these ints must
	// be turned into text to fill it.
	public static final int TYPE_BALANCE_PAY = 1;
	public static final int TYPE_OTHER = 3;

	public String venderId;
	public String cardType;
	public String cardNo;
	public String mobile;
	public String vcodeType;
	public String userId;
	public String bankName;
}
