/*
 * Guards a single state byte with the instance lock; isIdle is true in the initial and failed
 * states, so a success blocks later requests.
 */
package com.lantalio.hy.hywebview.xwalk.dynamic;

import java.io.Serializable;

/**
 * 请求状态 (0 空闲, 1 请求中, 2 成功, 3 失败), 同一时刻只允许发起一次请求
 */
public abstract class RequestState<T extends Serializable> {

    private byte state;

    public RequestState() {
        state = 0;
    }

    public final synchronized boolean isIdle() {
        return state == 0 || state == 3;
    }

    public final synchronized void setState(byte state) {
        this.state = state;
    }
}
