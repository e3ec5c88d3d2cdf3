package com.lantalio.crash;

/** 用来获取日志内容 */
public interface LogSource {

    /** 获取日志内容 */
    String getLogContent();
}
