/*
 * Contract for objects that produce their own copy; ListCloneUtils calls it on each element of a
 * list.
 */
package com.lantalio.utils;

/**
 * 可克隆对象的接口
 */
public interface Copyable<O> {

    O clone();
}
