/*
 * Lists the modules as numeric types. fromType maps a stored number back to a constant and falls
 * back to BASE.
 */
package com.syrirel.teach.util;

import com.syrirel.teach.commons.interfaces.Module;

import java.util.stream.Stream;

/**
 * 用于包含所有模块枚举信息
 *
 */
public enum AllModule implements Module {

    BASE(0),
    /**
     * 家长端
     */
    PARENT_APP(1),
    /**
     * 教研端
     */
    BOARD_OF_EDUCATION(2);
    private int type;

    public static AllModule fromType(int type) {
        // A type with no match, such as 5, returns BASE rather than null.
        return Stream.of(values()).filter(m -> m.type == type).findAny().orElse(BASE);
    }

    @Override
    public int getModuleType() {
        return this.type;
    }

    public int getType() {
        return type;
    }

    AllModule() {

    }

    AllModule(int type) {
        this.type = type;
    }
}
