/*
 * Common request fields that every request parameter class inherits, with defaults filled in at
 * construction; copy moves them from one request to another.
 */
package qunar.sdk.pay.data.request;

import qunar.sdk.pay.utils.JsonParseable;
import qunar.sdk.pay.utils.DeviceInfo;

/**
 * 请求参数的基类
 *
 */
public class BaseParam implements JsonParseable {

	private static final long serialVersionUID = 1L;
	
	public String sdkVersion = "60100004";
	/**
	 * did and location are read from DeviceInfo each time an instance is constructed, so each
	 * request carries the device values current at that moment.
	 */
	public String did = DeviceInfo.getDeviceIdOrAndroidId();// 设备ID
	public String gid = "";
	public String payToken;
	public String pack;
	public String location = DeviceInfo.getLocationString();// 公共参数，定位坐标等
	public String encoding = "UTF-8";// 公共参数，网络请求的编码
	public String avers = "20140606";
	
	/**
	 * Overwrites all eight common fields with those of other, which must not be null; fields
	 * declared by subclasses are left untouched.
	 */
	public void copy(BaseParam other){
		this.payToken = other.payToken;
		this.pack = other.pack;
		this.sdkVersion = other.sdkVersion;
		this.did = other.did;
		this.gid = other.gid;
		this.location = other.location;
		this.encoding = other.encoding;
		this.avers = other.avers;
	}
}
