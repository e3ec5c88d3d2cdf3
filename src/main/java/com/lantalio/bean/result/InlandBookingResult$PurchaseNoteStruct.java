/*
 * Purchase note for a child, special child or baby ticket, with a title, texts for the selected
 * and unselected states, and a color.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

public class InlandBookingResult$PurchaseNoteStruct extends BaseResult {
    public String title;
    public String text;
    public int color;
    public String selectedText;
    public String unSelectedText;
    public String parentTitle;
    public String postScript;
}
