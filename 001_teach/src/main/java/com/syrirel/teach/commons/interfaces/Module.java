package com.syrirel.teach.commons.interfaces;

/**
 * 模块：错误码按模块划分，统一错误码 = 模块类型 * 10000 + 模块内错误码
 */
public interface Module {

    int getModuleType();
}
