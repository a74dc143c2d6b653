/*
 * Lists why an audit may reject a paper (wrong paper info, entry errors, marking errors, outdated
 * questions, other), each with a boxed Short code from 1 to 5 read by getCode.
 */
package com.syrirel.teach.enums;

/**
 * 审核结果拒绝原因类型
 */
public enum ReasonType {
	/**
	 * 1:试卷信息有误	2:试卷录入有误	3:试题标注有误
	 * 4:试题陈旧	    5:其他问题
	 */
	EXAM_PAPER_INFO_ERROR(Short.valueOf("1"), "试卷信息有误"),
	EXAM_PAPER_LURU_ERROR(Short.valueOf("2"), "试卷录入有误"),
	EXAM_PAPER_STRUCTURE_TAG_ERROR(Short.valueOf("3"), "试题标注有误"),
	EXAM_PAPER_STRUCTURE_IS_OLD(Short.valueOf("4"), "试题陈旧"),
	OTHERS(Short.valueOf("5"), "其他问题");

	private Short code;
	private String desc;

	ReasonType(){}

	ReasonType(Short code, String desc){
		this.code = code;
		this.desc = desc;
	}

	public Short getCode(){
		return this.code;
	}

	public String getDesc(){
		return this.desc;
	}
}
