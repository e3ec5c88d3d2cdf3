package com.lantalio.data.bean.search;

/**
 * 简单的数据加载协议接口
 */
public interface IViewModel<T> {
    // 检查数据是否正确
    boolean hasDataPrepared();

    // 合并内容
    void merge(T another);

    // 包裹原始数据
    void wrap(T data);
}
