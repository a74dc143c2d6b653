package com.syrirel.teach.commons.util.time;

import cn.hutool.core.date.DateUtil;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;

/**
 * 日期转换；周时间：weeks run from Monday 00:00 to Sunday.
 */
public class DateConvertUtil {

    private static final DateTimeFormatter WEEK_DAY = DateTimeFormatter.ofPattern("M.dd");

    /**
     * The start (Monday 00:00) of the week that holds the day the given number of days before time.
     */
    public static Date findTargetWeekStartTime(LocalDateTime time, long daysBefore) {
        LocalDate monday = time.toLocalDate().minusDays(daysBefore).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return Date.from(monday.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * The week that holds date, written as its Monday and Sunday, e.g. "3.04-3.10".
     */
    public static String formatCurrentWeekStartAndEndTime(Date date) {
        LocalDate monday = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return WEEK_DAY.format(monday) + "-" + WEEK_DAY.format(monday.plusDays(6));
    }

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
