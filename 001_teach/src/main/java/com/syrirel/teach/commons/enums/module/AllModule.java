/*
 * Enumerates the program's modules, each tagged with a numeric type; the error-code enums report
 * one of these as their module.
 */
package com.syrirel.teach.commons.enums.module;

import com.syrirel.teach.commons.interfaces.Module;

import java.util.stream.Stream;

public enum AllModule implements Module {
    BASE(0),
    KNOWLEDGE(1),
    QUESTION(2),
    QUESTION_PACKAGE(3),
    TEACHER(9)
    ;

    private int type;

    /**
     * Looks up the module by its type, falling back to BASE when none matches.
     */
    public static AllModule fromType(int type) {
        // Scans all five constants. The types are distinct, so at most one matches, and an unknown
        // type such as 5 yields BASE, just as 0 does.
        return Stream.of(values())
                .filter(m -> m.type == type)
                .findAny().orElse(BASE);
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
