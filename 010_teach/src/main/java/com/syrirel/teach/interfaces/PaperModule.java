/*
 * Supplies one module constant, PAPER_LIBRARY, whose type code 4 is returned through the Module
 * interface's getModuleType.
 */
package com.syrirel.teach.interfaces;

import com.syrirel.teach.commons.interfaces.Module;

/**
 * 卷库模块
 * 模块类型 4：与题库各模块（AllModule 0~3、9）不重复，统一错误码不会相互混淆。
 */
public enum PaperModule implements Module {

    /**
     * 卷库
     */
    PAPER_LIBRARY(4);

    /**
     * Set once by the constructor from the constant's argument and only read afterwards.
     */
    private int type;

    PaperModule(int type) {
        this.type = type;
    }

    @Override
    public int getModuleType() {
        return type;
    }
}
