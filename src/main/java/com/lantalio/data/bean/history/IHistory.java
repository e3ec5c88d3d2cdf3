package com.lantalio.data.bean.history;

import java.util.List;

/**
 * 历史记录接口
 */
public interface IHistory<T>{

    /**
     * 获取历史记录列表
     */
    List<T> getHistoryList();

    /**
     * 获取历史记录名称
     */
    String getHistoryName();

    /**
     * 获取历史记录版本
     */
    int getHistoryVersion();

    /**
     * 添加历史记录
     */
    void addHistory(T history);
    
    /**
     * 获取历史记录数目
     * @return 历史记录数目
     */
    int getCount();

}
