/*
 * Data holder for merged 退改签 rules: outbound and return lists of MergedTgqInfo, a commonTgq list,
 * a title, and the text shown when collapsed. The types nest three levels deep, since each
 * MergedTgqInfo wraps a list of TgqBaseInfo and each TgqBaseInfo holds a title, a text and a list
 * of SubBaseInfo sub-entries.
 */
package com.lantalio.bean.booking;

import com.lantalio.bean.base.BaseData;

import java.util.List;

/**
 * 合并后的退改签规则的数据结构
 */
public class MergedTgqRulesStruct extends BaseData {

	private List<MergedTgqInfo> goTgq;// 去程
	private List<MergedTgqInfo> backTgq;// 返程

	private String tgqTitle;
	/**
	 * 在收缩的情况下显示的文案
	 */
	private String tgqLayerText;

	/**
	 * This list holds rule entries not split by direction and uses TgqBaseInfo directly, without
	 * the MergedTgqInfo wrapper used by goTgq and backTgq.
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
	 * 合并后的退改签规则的数据结构
	 */
	public static class MergedTgqInfo extends BaseData {

		public List<TgqBaseInfo> singleTgq;
	}

	public static class TgqBaseInfo extends BaseData {

		private String title;

		private String tgqText;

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
	 * It is declared without static, so each SubBaseInfo instance belongs to an enclosing
	 * MergedTgqRulesStruct instance.
	 */
	class SubBaseInfo extends BaseData {
		public String subTitle;

		public String subText;
	}

}
