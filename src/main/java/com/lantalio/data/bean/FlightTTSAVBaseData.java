/*
 * Abstract base for package list and booking page results, extending BaseResultData. Subclasses
 * report whether a child/baby note exists and supply merged tgq rules, notices, prompts and tips.
 * The base holds the flight type, a local source value and the passenger count shared by both
 * pages.
 */
package com.lantalio.data.bean;

import com.lantalio.data.bean.base.BaseResultData;
import com.lantalio.data.bean.booking.MergedNoticesStruct;
import com.lantalio.data.bean.booking.MergedPromptsStruct;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.booking.MergedTipsStruct;

/**
 * 套餐列表和订舱页的父类
 * 
 *
 */
public abstract class FlightTTSAVBaseData extends BaseResultData {
    private static final long serialVersionUID = 1L;

    /**
     * Nothing in this class copies 9 into passengerCount. That int reads 0 until the server value
     * is assigned.
     */
    public static final int DEFAULT_PASSENGERS_MAX_COUNT = 9;// 默认订舱最大乘机人数

    abstract public boolean hasChildBabyNote();

    abstract public MergedTgqRulesStruct getMergedTgqRules();

    abstract public MergedNoticesStruct getMergedNotices();

    abstract public MergedPromptsStruct getMergedPrompts();

    abstract public MergedTipsStruct getMergedTips();

    public int flightType;
    
    public int localFromSource;//国际使用
    
    public int passengerCount;//国内使用:服务端传过来，订舱页需要，如果没有则默认为9
}
