/*
 * Formats an integer as a serial number left-padded with zeros.
 */
package com.syrirel.teach.util;

import java.text.NumberFormat;

public class SnUtils {

    public static String getSn(Integer value, Integer minimumDigits) {
        // 获取格式化对象
        NumberFormat nf = NumberFormat.getNumberInstance();
        // 设置最少整数位数，不使用分组
        nf.setMinimumIntegerDigits(minimumDigits);
        nf.setGroupingUsed(false);
        // For example, getSn(42, 5) gives "00042", and longer values are not cut.
        return nf.format(value);

    }
}
