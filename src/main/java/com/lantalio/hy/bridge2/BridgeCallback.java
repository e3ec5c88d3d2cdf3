/*
 * Contract delivering a result as a string code plus data object.
 */
package com.lantalio.hy.bridge2;

/**
 * 回调接口，第一个参数为code码，第二个为data对象
 */
public interface BridgeCallback {
    void onResult(String code, Object data);
}
