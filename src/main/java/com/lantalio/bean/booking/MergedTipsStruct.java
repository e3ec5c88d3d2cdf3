/*
 * Groups tips into outbound, return and undivided lists, with a title and collapsed text.
 */
package com.lantalio.bean.booking;

import com.lantalio.bean.base.BaseData;

import java.util.List;

public class MergedTipsStruct extends BaseData
{
    
    public String tipTitle;

    public String collapsedText;

    public List<Tip> goTips;

    public List<Tip> backTips;

    public List<String> singleTips;

    /**
     * Counts the entries in all three lists, treating a null list as empty. For example, one goTip
     * plus one singleTip gives 2 and returns true, while a single tip returns false.
     */
    public boolean hasMoreArrow()
    {
        int count = 0;
        if(goTips != null)
        {
            count += goTips.size();
        }
        if(backTips != null)
        {
            count += backTips.size();
        }
        if(singleTips != null)
        {
            count += singleTips.size();
        }
        return count > 1;
    }

    public static class Tip extends BaseData
    {
        public String title;

        public List<String> tipTexts;
    }

}
