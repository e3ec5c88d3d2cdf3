/*
 * Feedback form request holding the sender's name, phone, message and two preset strings.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;

public class FeedBackParam extends BaseParam {
    private static final long serialVersionUID = 1;
    public String name;
    public String phone;
    public String content;
    public String typeStr;
    public String lineStr;

    /**
     * Fills typeStr and lineStr up front, so they are sent even when a caller fills only name,
     * phone and content; both can still be overwritten afterwards.
     */
    public FeedBackParam() {
        typeStr = "2";
        lineStr = "com.lantalio.multiLang";
    }

}
