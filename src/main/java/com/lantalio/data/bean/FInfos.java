/*
 * Serializable description of a trip's flight segments: a title, a short and a full description,
 * go and back FlightInfo lists with transfer notices per direction, trip days, and one
 * OptimizeInfo per direction holding texts for a collapsed view. FlightUniTTSAVParam sends a list
 * of these as the segments to quote. The collapsible flag is a separate field. Nothing here links
 * it to the OptimizeInfo values, so whoever fills the object keeps the two in step.
 */
package com.lantalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class FInfos implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 标题，包含日期和地点
     */
    public String title;

    /** 起飞城市，到达城市，航空公司名列表 ， 至多保留三条*/
    public String desc;
    
    /** 起飞城市，到达城市，航空公司名列表 ， 全数据*/
    public String topDesc;

    /**
     * Go-direction segments; goTransNotice carries the transfer notices for this same direction.
     */
    public List<FlightInfo> goInfos;

    /**
     * Return-direction segments, paired with backTransNotice in the same way as goInfos is paired
     * with goTransNotice.
     */
    public List<FlightInfo> backInfos;

    /** 去程的航班转机段转机机场提示语 **/
    public List<String> goTransNotice;

    /** 返程的航班转机段转机机场提示语 **/
    public List<String> backTransNotice;

    /** 行程天数 */
    public String tripDays;

    /**
     * Collapsed-view texts for the go direction; backOptimizeInfo holds the same set for the
     * return.
     */
    public OptimizeInfo goOptimizeInfo;

    public OptimizeInfo backOptimizeInfo;

    /**航班是否有折叠样式*/
    public boolean collapsible;

    /**
     * Declares no serialVersionUID, so Java derives one from the class shape, and adding or
     * removing a field changes the serialized form's id.
     */
    public static class OptimizeInfo implements Serializable{
        /**
         * 折叠主文本
         */
        public String collapeLabel;
        /**
         * 折叠主文本颜色
         */
        public int collapeLabelColor;
        /**
         * 以折叠左下角文本
         */
        public String collapeDetailLabel;
        /**
         * 折叠状态下的航班号
         */
        public String collapeAirlineInfo;
        /**
         * 折叠状态下的起飞时间
         */
        public String collapeDepTime;
        /**
         * 折叠状态下的到达时间
         */
        public String collapeArriTime;
        /**
         * 折叠状态下的起飞日期
         */
        public String collapeDepDate;
        /**
         * 折叠状态下的到达日期
         */
        public String collapeArriDate;
        /**
         * 折叠状态下的起飞城市
         */
        public String collapeDepCity;
        /**
         * 折叠状态下的到达城市
         */
        public String collapeArriCity;
        /**
         * 折叠状态下的起飞机场简称
         */
        public String collapeDepAirport;
        /**
         * 折叠状态下的到达机场简称
         */
        public String collapeArriAirport;
        /**
         * 折叠状态下的周X
         */
        public String collapeWeek;
        /**
         * 折叠状态下的总航程时间
         */
        public String collapeTotalDuration;

        /**
         * 折叠详情的换乘说明
         */
        public String collapeTransInfo;
        /**
         * 折叠详情的跨天信息
         */
        public String collapeCrossDays;
    }
}
