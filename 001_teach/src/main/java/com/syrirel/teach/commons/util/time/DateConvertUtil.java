package com.syrirel.teach.commons.util.time;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;

/**
 * 周时间转换：weeks run from Monday 00:00 to Sunday.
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
}
