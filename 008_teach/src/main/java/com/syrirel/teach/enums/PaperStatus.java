/*
 * Lists paper states: awaiting audit, audited per stage, passed, rejected for entry, marking or
 * both, on shelf and off shelf, each with a boxed Short code from 1 to 9 and a label.
 */
package com.syrirel.teach.enums;

/**
 * 试卷状态
 */
public enum PaperStatus {
	/**
	 * 试卷状态
	 */
	WAIT_AUDIT(Short.valueOf("1"), "待审核"),
	LURU_AUDITED(Short.valueOf("2"), "录入已审核"),
	TAG_AUDITED(Short.valueOf("3"), "标注已审核"),
	AUDIT_PASS(Short.valueOf("4"), "审核通过"),
	LURU_REFUSED(Short.valueOf("5"), "录入驳回"),
	TAG_REFUSED(Short.valueOf("6"), "标注驳回"),
	ALL_REFUSED(Short.valueOf("7"), "全部驳回"),
	ON_SHELF(Short.valueOf("8"), "已上架"),
	OFF_SHELF(Short.valueOf("9"), "已下架");

	private Short status;
	private String desc;

	PaperStatus(){}

	PaperStatus(Short status, String desc){
		this.status = status;
		this.desc = desc;
	}

	public Short getStatus(){
		return this.status;
	}

	public String getDesc(){
		return this.desc;
	}
}
