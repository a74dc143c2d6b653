/*
 * Carries a total question count plus a count and a percent string for each of four question
 * sources: zizhu, jiaofu collections, paper collections and other. Lombok's @Data adds equals,
 * hashCode and toString, and the hand-written getters and setters below stand in for the ones it
 * would generate. Nothing links the fields, so callers fill every count and percent themselves.
 */
package com.syrirel.teach.exam.vo.quest;

import lombok.Data;

@Data
public class QuestResourceDistributeVo {
	/**
	 * Denominator for the percent fields; the four counts are never checked to add up to it.
	 */
	private Long total;
	/** 自主录题占比*/
	private Long zizhuQuestNum;
	/**
	 * Stored as text, so any rounding or percent sign comes from the caller, not from the count.
	 */
	private String zizhuQuestPercent;
	/** 教辅收藏占比*/
	private Long jiaofuCollectNum;
	private String jiaofuCollectPercent;
	/** 试卷收藏题占比*/
	private Long paperCollectNum;
	private String paperCollectPercent;
	/** 其他占比*/
	private Long otherNum;
	private String otherPercent;

	public Long getTotal() {
		return total;
	}

	public Long getZizhuQuestNum() {
		return zizhuQuestNum;
	}

	public String getZizhuQuestPercent() {
		return zizhuQuestPercent;
	}

	public Long getJiaofuCollectNum() {
		return jiaofuCollectNum;
	}

	public String getJiaofuCollectPercent() {
		return jiaofuCollectPercent;
	}

	public Long getPaperCollectNum() {
		return paperCollectNum;
	}

	public String getPaperCollectPercent() {
		return paperCollectPercent;
	}

	public Long getOtherNum() {
		return otherNum;
	}

	public String getOtherPercent() {
		return otherPercent;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public void setZizhuQuestNum(Long zizhuQuestNum) {
		this.zizhuQuestNum = zizhuQuestNum;
	}

	public void setZizhuQuestPercent(String zizhuQuestPercent) {
		this.zizhuQuestPercent = zizhuQuestPercent;
	}

	public void setJiaofuCollectNum(Long jiaofuCollectNum) {
		this.jiaofuCollectNum = jiaofuCollectNum;
	}

	public void setJiaofuCollectPercent(String jiaofuCollectPercent) {
		this.jiaofuCollectPercent = jiaofuCollectPercent;
	}

	public void setPaperCollectNum(Long paperCollectNum) {
		this.paperCollectNum = paperCollectNum;
	}

	public void setPaperCollectPercent(String paperCollectPercent) {
		this.paperCollectPercent = paperCollectPercent;
	}

	public void setOtherNum(Long otherNum) {
		this.otherNum = otherNum;
	}

	public void setOtherPercent(String otherPercent) {
		this.otherPercent = otherPercent;
	}
}
