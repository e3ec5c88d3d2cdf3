/*
 * Fixed SDK constants: version strings, response header length, text encoding, result status codes
 * and a logging switch.
 */
package qunar.sdk.pay.utils;

public class QConfig {

    //SDK version
    public static final String SDK_VERSION = "60100004";

    //SDK AVERSION
    public static final String SDK_AVERS = "20140606";

    //Http响应头数据长度
    public static final int COMMON_RESPONSE_HEADER_LEN = 9;

    //编码方式
    public static final String SDK_ENCODING = "UTF-8";

    //接口返回结果
    public static final String SUCCESS = "0"; //成功
    /**
     * Status codes are strings, so compare them with equals rather than ==.
     */
    public static final String FAILED = "1"; //失败
    public static final String ORDER_CHANGE = "2";
    public static final String ONPAY = "3";

    //打印日志
    public static final boolean PRINT_LOG = false;
}
