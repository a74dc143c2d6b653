/*
 * Stand-in for DateTimeUtil of the company library com.common.util (not in this repository and not on
 * a registry). Only the two members that 002 ResearchServiceImpl and StudentScoreRankServiceImpl call.
 */
package com.common.util.date;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

/**
 * 日期时间工具
 */
public class DateTimeUtil {

    /**
     * The same instant as a LocalDateTime in the system time zone; null gives null.
     */
    public static LocalDateTime dateToLocalDateTimeConverter(Date date) {
        if (date == null) {
            return null;
        }
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    /**
     * The date/time written with formatter, e.g. "M月dd日"; null gives null.
     */
    public static String format(TemporalAccessor temporal, DateTimeFormatter formatter) {
        if (temporal == null) {
            return null;
        }
        return formatter.format(temporal);
    }
}
