/*
 * Holds shared int constants, with the numeric ones grouped in NumSymbol.
 */
package com.syrirel.teach.common.contant;

public class GlobalConstant {

    /**
     * 树的起始层级：根节点（没有父级）的层级
     */
    public static final int TREE_LEVEL_START = 1;

    /**
     * These are compile-time constants that Java inlines into callers, so changing a value means
     * recompiling those callers.
     */
    public static class NumSymbol {

        /**
         * Excel 导入每批处理的行数
         */
        public static final int BATCH_COUNT = 3000;

        /**
         * 最小正整数
         */
        public static final int MIN_POSITIVE_NUM = 1;
    }
}
