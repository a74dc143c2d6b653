package com.syrirel.teach.commons.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.cglib.beans.BeanCopier;

/**
 * 对象转换工具（基于 BeanCopier）
 */
public class ConvertUtils {

    /**
     * Copies every element of list into a new target object (properties with matching name and
     * type), then lets consumer, if given, fill the rest. A null list gives an empty list; null
     * elements are dropped.
     */
    public static <S, T> List<T> convertList(Class<S> source, Class<T> target, List<S> list, BiConsumer<S, T> consumer) {
        if (list == null) {
            return new ArrayList<>();
        }
        BeanCopier copier = BeanCopier.create(source, target, false);
        return list.stream()
                .map(copyMapper(target, consumer, copier))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * A new target object with the properties copier copies from view, then handed with view to
     * consumer, if given. A null view gives null.
     */
    public static <S, T> T copyOne(S view, Class<T> target, BiConsumer<S, T> consumer, BeanCopier copier) {
        if (view == null) {
            return null;
        }
        T result = BeanUtils.instantiateClass(target);
        copier.copy(view, result, null);
        if (consumer != null) {
            consumer.accept(view, result);
        }
        return result;
    }

    /**
     * copyOne as a function, for Stream.map.
     */
    public static <S, T> Function<S, T> copyMapper(Class<T> target, BiConsumer<S, T> consumer, BeanCopier copier) {
        return view -> copyOne(view, target, consumer, copier);
    }
}
