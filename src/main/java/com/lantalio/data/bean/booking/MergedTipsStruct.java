/*
 * Holds booking tip text as outbound tips, return tips and a flat list of single tips, plus a
 * collapsed line and a title; hasMoreArrow reports whether the three lists hold more than one tip
 * in total.
 */
package com.lantalio.data.bean.booking;

import com.lantalio.data.bean.base.BaseData;

import java.util.List;

public class MergedTipsStruct extends BaseData {

    public String collapsedText;

    public String tipTitle;

    public List<String> singleTips;

    public List<Tip> goTips;

    public List<Tip> backTips;

    /**
     * A null list counts as zero. For example, one goTip plus one singleTip gives 2 and returns
     * true, while a single tip in any one list returns false.
     */
    public boolean hasMoreArrow() {
        int count = 0;
        if (goTips != null) {
            count += goTips.size();
        }

        if (backTips != null) {
            count += backTips.size();
        }

        if (singleTips != null) {
            count += singleTips.size();
        }
        return count > 1;
    }

    public static class Tip extends BaseData {
        public String title;

        public List<String> tipTexts;
    }
}
