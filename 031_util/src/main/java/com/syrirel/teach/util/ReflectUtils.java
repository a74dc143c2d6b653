/*
 * Collects the declared fields of an object's class and walks up the superclass chain, stopping
 * before Object.
 */
package com.syrirel.teach.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 反射工具
 */
public class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * 对象的全部属性：本类声明的在前，随后依次是各级父类声明的（不含 Object）
     */
    public static List<Field> getAllField(Object obj) {
        List<Field> fields = new ArrayList<>();
        Class<?> clazz = obj.getClass();
        while (null != clazz && Object.class != clazz) {
            // getDeclaredFields includes private and static fields, in an order the JDK does not
            // guarantee. The fields are not made accessible here.
            fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            clazz = clazz.getSuperclass();
        }
        return fields;
    }
}
