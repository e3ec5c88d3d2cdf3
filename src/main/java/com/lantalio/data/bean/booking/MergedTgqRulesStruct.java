/*
 * Holds TGQ rule data for a booking as a serializable tree. goTgq and backTgq each hold a list of
 * MergedTgqInfo groups, each group holds a list of TgqBaseInfo entries, and commonTgq holds
 * TgqBaseInfo entries directly. Each entry pairs a title and text with optional SubBaseInfo items.
 * There is no logic beyond accessors, and every list stays null until set.
 */
package com.lantalio.data.bean.booking;

import com.lantalio.data.bean.base.BaseData;

import java.io.Serializable;
import java.util.List;

public class MergedTgqRulesStruct implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<MergedTgqInfo> goTgq; // 去程退改签规则

    private List<MergedTgqInfo> backTgq; // 回程退改签规则

    private String tgqTitle; // 退改签规则标题

    private String tgqLayerText; // 退改签规则文本

    /**
     * These entries sit one level shallower than those of goTgq and backTgq, which wrap their
     * entries in MergedTgqInfo groups.
     */
    private List<TgqBaseInfo> commonTgq;

    public List<MergedTgqInfo> getGoTgq() {
        return goTgq;
    }

    public void setGoTgq(List<MergedTgqInfo> goTgq) {
        this.goTgq = goTgq;
    }

    public List<MergedTgqInfo> getBackTgq() {
        return backTgq;
    }

    public void setBackTgq(List<MergedTgqInfo> backTgq) {
        this.backTgq = backTgq;
    }

    public String getTgqTitle() {
        return tgqTitle;
    }

    public void setTgqTitle(String tgqTitle) {
        this.tgqTitle = tgqTitle;
    }

    public String getTgqLayerText() {
        return tgqLayerText;
    }

    public void setTgqLayerText(String tgqLayerText) {
        this.tgqLayerText = tgqLayerText;
    }

    public List<TgqBaseInfo> getCommonTgq() {
        return commonTgq;
    }

    public void setCommonTgq(List<TgqBaseInfo> commonTgq) {
        this.commonTgq = commonTgq;
    }

    /**
     * A single group of entries, exposed as a public field with no accessors.
     */
    public static class MergedTgqInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<TgqBaseInfo> singleTgq; // 单条退改签规则
    }

    public static class TgqBaseInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String title; // 标题

        private String tgqText; // 规则描述

        /**
         * Optional finer-grained items under this entry, each a subTitle and subText pair.
         */
        private List<SubBaseInfo> formatTgq;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTgqText() {
            return tgqText;
        }

        public void setTgqText(String tgqText) {
            this.tgqText = tgqText;
        }

        public List<SubBaseInfo> getFormatTgq() {
            return formatTgq;
        }

        public void setFormatTgq(List<SubBaseInfo> formatTgq) {
            this.formatTgq = formatTgq;
        }

    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing MergedTgqRulesStruct; it
     * extends BaseData rather than implementing Serializable directly as its sibling classes do.
     */
    class SubBaseInfo extends BaseData {
        public String subTitle;
        public String subText;
    }
}
