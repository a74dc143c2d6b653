package com.syrirel.teach.commons.util.time;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

/**
 * 日期转换
 */
public class DateConvertUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" 形式的文本转为日期；空文本返回 null
     */
    public static Date strToDate(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        return DateUtil.parse(str, "yyyy-MM-dd HH:mm:ss");
    }
}
