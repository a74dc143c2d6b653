/*
 * Static wrapper around Hutool's StrUtil.toUnderlineCase that turns camelCase names into
 * snake_case.
 */
package com.syrirel.teach.util;

import cn.hutool.core.util.StrUtil;

/**
 * 字段命名转换
 */
public class FieldNamedUtil {

    private FieldNamedUtil() {
    }

    /**
     * 驼峰转下划线，如 districtId 转为 district_id
     */
    public static String humpToUnderline(String name) {
        return StrUtil.toUnderlineCase(name);
    }
}
