/*
 * Date helpers for formatting and for working out the current school year. Where they need today's
 * date, they read the system clock in the default time zone.
 */
package com.syrirel.teach.util.date;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * 新学年开始的月份（9月）
     */
    private static final int SESSION_START_MONTH = 9;

    private DateUtils() {
    }

    /**
     * 今天的日期，如 2024-03-01
     */
    public static String getTodayDate() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern(DATE_PATTERN));
    }

    /**
     * 日期格式化为 yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        // Creates a new SimpleDateFormat on each call because that class is not thread-safe,
        // unlike the shared DateTimeFormatter.
        return new SimpleDateFormat(DATE_PATTERN).format(date);
    }

    /**
     * 时间格式化为 yyyy-MM-dd HH:mm:ss，null 返回 null
     */
    public static String localDateTimeToString(LocalDateTime dateTime) {
        return null == dateTime ? null : dateTime.format(DATE_TIME_FORMATTER);
    }

    /**
     * 当前学年（届）id：学年开始的年份，9月起算新学年，如 2024-03 为 2023，2024-09 为 2024
     */
    public static Integer getNowSessionId() {
        LocalDate today = LocalDate.now();
        // September 1 already counts toward the new year, while August 31 still belongs to the
        // previous one.
        return today.getMonthValue() >= SESSION_START_MONTH ? today.getYear() : today.getYear() - 1;
    }
}
