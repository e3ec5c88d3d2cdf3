package qunar.sdk.pay.utils;

import java.io.Serializable;

/**
 * 用于标记可被 json 反序列化的数据对象
 */
public interface JsonParseable extends Serializable {
}
