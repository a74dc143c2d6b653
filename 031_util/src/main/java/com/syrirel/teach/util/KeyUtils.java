/*
 * Joins any number of values into one key string, separated by commas or by hyphens.
 */
package com.syrirel.teach.util;

import com.google.common.base.Joiner;

public class KeyUtils {


    public static String splitKeyWithComma(Object... str) {
        return Joiner.on(",").join(str);
    }

    public static String splitKeyWithShortLine(Object... str) {
        return Joiner.on("-").join(str);
    }
}
