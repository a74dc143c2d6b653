/*
 * Reflection lookups for the type a subclass binds in its generic superclass and for the name of
 * an annotated field.
 */
package com.syrirel.teach.commons.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具
 */
public class ReflectionUtils {

    /**
     * 父类的第一个泛型参数，如 XxxDao extends BaseDao&lt;Xxx&gt; 得到 Xxx；没有时返回 Object.class
     */
    public static Class getSuperClassGenricType(Class clazz) {
        Type type = clazz.getGenericSuperclass();
        // Climbs past plain superclasses: for A extends B and B extends BaseDao<X>, the first step
        // sees the raw class B and the next finds BaseDao<X>.
        while (!(type instanceof ParameterizedType) && type instanceof Class && type != Object.class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        if (type instanceof ParameterizedType) {
            Type[] params = ((ParameterizedType) type).getActualTypeArguments();
            // A first argument that is a type variable or itself generic, such as List<String>, is
            // not a Class and gives Object.class.
            if (params.length > 0 && params[0] instanceof Class) {
                return (Class) params[0];
            }
        }
        return Object.class;
    }

    /**
     * 带有该注解的第一个字段名（含父类）；没有时返回 null
     */
    public static String getAnnotatedFieldName(Class<?> clazz, Class<? extends Annotation> annotation) {
        // Subclass fields are checked before superclass ones; within one class getDeclaredFields
        // has no set order.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(annotation)) {
                    return field.getName();
                }
            }
        }
        return null;
    }
}
