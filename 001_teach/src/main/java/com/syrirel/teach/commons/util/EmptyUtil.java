package com.syrirel.teach.commons.util;

import cn.hutool.core.util.ObjectUtil;

/**
 * 判空工具
 */
public class EmptyUtil {

    /**
     * null, an empty string, an empty collection or map and a zero-length array count as empty.
     * Any other object, numbers included, is empty only when it is null.
     */
    public static boolean isEmpty(Object obj) {
        return ObjectUtil.isEmpty(obj);
    }
}
