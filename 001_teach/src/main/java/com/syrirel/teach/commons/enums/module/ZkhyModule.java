/*
 * A deprecated pair of module constants with types 1 and 2; TestErrorCode still reports
 * ZkhyModule.BASE as its module.
 */
package com.syrirel.teach.commons.enums.module;

import com.syrirel.teach.commons.interfaces.Module;

@Deprecated
public enum ZkhyModule implements Module {
    BASE(1),
    CORE(2)
    ;

    private int type;

    @Override
    public int getModuleType() {
        return this.type;
    }

    ZkhyModule() {

    }

    ZkhyModule(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
