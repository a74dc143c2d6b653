/*
 * Names which part of a paper is altered (its entry, its marking, or both), with a boxed Short
 * code from 1 to 3 and a label.
 */
package com.syrirel.teach.enums;

/**
 * 试卷修改类型
 */
public enum PaperAlterType {
	/**
	 * 试卷修改类型
	 */
	LURU_ALTER(Short.valueOf("1"), "修改录入"),
	TAG_ALTER(Short.valueOf("2"), "修改标注"),
	ALL_ALTER(Short.valueOf("3"), "修改全部");

	private Short type;
	private String desc;

	PaperAlterType(){}

	PaperAlterType(Short type, String desc){
		this.type = type;
		this.desc = desc;
	}

	public Short getType(){
		return this.type;
	}

	public String getDesc(){
		return this.desc;
	}
}
