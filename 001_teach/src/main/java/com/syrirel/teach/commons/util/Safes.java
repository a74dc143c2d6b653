package com.syrirel.teach.commons.util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 空安全包装：null 集合换成空集合，其余原样返回
 */
public class Safes {

    /**
     * A null list becomes an empty, read-only list; any other list is returned as it is.
     */
    public static <T> List<T> of(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * A null map becomes an empty, read-only map; any other map is returned as it is.
     */
    public static <K, V> Map<K, V> of(Map<K, V> map) {
        return map == null ? Collections.emptyMap() : map;
    }

    /**
     * A null collection becomes an empty, read-only list; any other collection is returned as it is.
     */
    public static <T> Collection<T> of(Collection<T> collection) {
        return collection == null ? Collections.emptyList() : collection;
    }
}
