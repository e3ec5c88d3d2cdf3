/*
 * Feedback request with name, phone and content, plus two string fields preset to fixed defaults
 * that callers can override.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;

public class FeedBackParam extends BaseParam {
    private static final long serialVersionUID = 1L;

    public String name;
    public String phone;
    public String content;
    public String typeStr = "2";
    public String lineStr = "com.lantalio.multiLang";
}
