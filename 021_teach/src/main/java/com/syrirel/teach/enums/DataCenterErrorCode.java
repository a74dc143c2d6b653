/*
 * An ErrorCode enum whose only constant, DATA_ERROR, stores a module-level number and a message,
 * and leaves the module, universe code and error types to the interface's default methods.
 */
package com.syrirel.teach.enums;

import com.syrirel.teach.commons.interfaces.ErrorCode;
import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.interfaces.Module;

public enum DataCenterErrorCode implements ErrorCode  {

    DATA_ERROR(100001,"数据错误");


    private String errorMsg;
    private int moduleErrorCode;

    DataCenterErrorCode(int moduleErrorCode, String errorMsg){
        this.errorMsg=errorMsg;
        this.moduleErrorCode=moduleErrorCode;
    }

    public int getModuleErrorCode() {
        return moduleErrorCode;
    }

    /**
     * Only getModuleErrorCode and getErrorMsg read fields of this enum; these four overrides just
     * forward to the ErrorCode defaults, so they return whatever those defaults compute.
     */
    @Override
    public Module getModule() {
        return ErrorCode.super.getModule();
    }

    @Override
    public int getUniverseErrorCode() {
        return ErrorCode.super.getUniverseErrorCode();
    }

    @Override
    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public ErrorType getErrorType() {
        return ErrorCode.super.getErrorType();
    }

    @Override
    public ErrorType getErrorTypeInternal() {
        return ErrorCode.super.getErrorTypeInternal();
    }

}
