/*
 * Module kinds exposed through the Module interface, each constant carrying an int that
 * getModuleType and getType both return. fromType scans the constants linearly and falls back to
 * DEFAULT (type 0) for any unmatched value, so it never returns null.
 */
package com.syrirel.teach.commons.enums;

import com.syrirel.teach.commons.interfaces.Module;

import java.util.stream.Stream;

public enum  DefaultModule implements Module {

    DEFAULT(0),
    KNOWLEDGE(1),
    QUESTION(2),
    PACKAGE(3)
    ;
    private int type;

    public static DefaultModule fromType(int type) {
        // Example: fromType(2) gives QUESTION, while fromType(9) finds no match and returns
        // DEFAULT.
        return Stream.of(DefaultModule.values()).filter(m -> m.type == type).findAny().orElse(DefaultModule.DEFAULT);
    }




    @Override
    public int getModuleType() {
        return type;
    }


    public int getType() {
        return this.type;
    }

    DefaultModule() {
    }

    DefaultModule(int type) {
        this.type = type;
    }
}
