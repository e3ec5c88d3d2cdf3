/*
 * A BaseResult subclass holding one purchase note: title, text, postScript, color, collapsed and
 * expanded texts, and a parent title.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class InlandBookingResult$PurchaseNoteStruct extends  BaseResult {
    public String title;
    public String text;
    public String postScript;
    public int color;
    // 需要展开收起
    public String unSelectedText;
    public String selectedText;

    public String parentTitle;
}
