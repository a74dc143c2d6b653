/*
 * Static helpers shared across modules. They include an emptiness test that treats blank text as
 * empty, list creation and string splitting built on that test, substring counting, and snowflake
 * id creation.
 */
package com.syrirel.teach.util;

import cn.hutool.core.util.ObjectUtil;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 公共工具方法
 */
public class PubUtils {

    private PubUtils() {
    }

    /**
     * 是否为空：null、空白字符串、空集合、空Map、空数组都算空；数字 0 不算空。
     */
    public static boolean isNull(Object obj) {
        // Text goes through isBlank, so "  " counts as empty. Everything else goes to Hutool's
        // ObjectUtil.isEmpty, which checks for null and for empty collections, maps and arrays.
        return obj instanceof CharSequence ? StringUtils.isBlank((CharSequence) obj) : ObjectUtil.isEmpty(obj);
    }

    /**
     * 是否不为空，与 isNull 相反
     */
    public static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }

    /**
     * 转成可修改的 List（可增删元素）
     */
    @SafeVarargs
    public static <T> List<T> asList(T... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /**
     * 雪花算法id，与 MyBatis-Plus 主键生成（IdType.ASSIGN_ID）同一生成器
     */
    public static Long snowFlakeId() {
        return IdWorker.getId();
    }

    /**
     * 按英文逗号拆分字符串：中间的空项保留（如 "1,,2" 得到 ["1", "", "2"]），空字符串返回空列表
     */
    public static List<String> stringToListByComma(String str) {
        return stringToList(str, ",");
    }

    /**
     * 按斜杠拆分字符串，空字符串返回空列表
     */
    public static List<String> stringToListBySlash(String str) {
        return stringToList(str, "/");
    }

    private static List<String> stringToList(String str, String separator) {
        if (isNull(str)) {
            return new ArrayList<>();
        }
        // String.split takes a regular expression and drops trailing empty items, so "1,2," gives
        // ["1", "2"]. Neither separator used here has a special meaning in a regular expression.
        return new ArrayList<>(Arrays.asList(str.split(separator)));
    }

    /**
     * 子串 sub 在 str 中出现的次数
     */
    public static int countStr(String str, String sub) {
        return StringUtils.countMatches(str, sub);
    }

    /**
     * 字符 ch 在 str 中出现的次数
     */
    public static int getCharCounts(String str, String ch) {
        // Counts the same way as countStr; ch may be longer than one character.
        return StringUtils.countMatches(str, ch);
    }
}
