/*
 * Maps numeric payment result codes to states with Chinese labels. enumValueof scans the constants
 * in order and falls back to UNKONWN for any code not listed.
 */
package qunar.sdk.pay.data.response;

/**
 * 支付状态
 */
public enum PayState {
	SUCCESS(0, "成功"), FAILED(1, "失败"), ORDERCHANGE(2, "订单信息发生变化"),UNKONWN(-1,"未知"),PROCESSING(3, "处理中");	
	private int code;
	private String name;

	PayState(int code, String name) {
		this.code = code;
		this.name = name;
	}

	public final int getCode() {
		return this.code;
	}

	public final String getName() {
		return this.name;
	}

	public static PayState enumValueof(int code) {
		for (PayState e : values()) {
			if (e.getCode() == code) {
				return e;
			}
		}
		return PayState.UNKONWN;
	}
}
