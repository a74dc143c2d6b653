/*
 * Named exam score lines and score-range bounds, each pairing an integer code with a label, both
 * set once and exposed only through getters.
 */
package com.syrirel.teach.exam.enums;

public enum ExamLine {
	FIRST_LINE(100,"一本线"),
	BENKEN_LINE(600,"本科线"),
	QINBEI_LINE(800,"清北线"),
	START_SCORE(0,"开始分数"),
	END_SCORE(1000,"结束分数");
	
	private Integer code;
	private String msg;
	
	private ExamLine(Integer code, String msg) {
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
