package com.syrirel.teach.exam.enums;

/**
 * The score lines a subject's contribution is measured against; the code is the cutoff_code of the
 * contribution tables.
 */
public enum RankEnums {
	QINBEI_LINE(1,"清北线"),
	FIRST_LINE(2,"一本线"),
	SECOND_LINE(3,"本科线");

	private Integer code;
	private String msg;

	private RankEnums(Integer code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public Integer getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

}
