/*
 * Builds one message naming every missing query parameter, so a caller can report all of them at
 * once; an empty string means all checks passed.
 */
package com.syrirel.teach.api.controller.utils;

import org.apache.commons.lang3.StringUtils;

public final class CheckParamUtil {

	/**
	 * 校验参数，返回所有缺失参数的提示信息，全部有效时返回空串
	 * 
	 * @param schoolCode
	 * @param gradeCode
	 * @param type
	 * @param yeartermId
	 * @param period
	 * @return 提示信息
	 */
	public static String checkParam(Long schoolCode, String gradeCode, Integer type, Long yeartermId, Long period) {
		StringBuffer sb = new StringBuffer();
		if (schoolCode == null) {
			sb.append("学校id(schoolCode) ").append("不能为空！ ");
		}
		// isBlank rejects null, empty and whitespace-only codes, while the numeric arguments fail
		// only when null.
		if (StringUtils.isBlank(gradeCode)) {
			sb.append("年级编码(gradeCode) ").append("不能为空！ ");
		}
		if (type == null) {
			sb.append("查询类型 1-班级 2-学科(type) ").append("不能为空！ ");
		}
		if (yeartermId == null) {
			sb.append("学年学期(yeartermId) ").append("不能为空！ ");
		}
		if (period == null) {
			sb.append("周期(period 1本周 2本月) ").append("不能为空！ ");
		}
		return sb.toString();
	}
	
	/**
	 * Throwing here means even reflective calls to the private constructor cannot create an
	 * instance.
	 */
	private CheckParamUtil() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
