/*
 * Error codes for the knowledge module. Each constant carries a module-local integer code, a
 * message and an ErrorType, and every one shown is BUSINESS_ERROR. Implementing ErrorCode lets the
 * constants go wherever that interface is expected. setMsg wraps a constant in a one-off ErrorCode
 * that keeps its code, module and type but reports a custom message.
 */
package com.syrirel.teach.commons.enums;

import com.syrirel.teach.commons.enums.module.AllModule;
import com.syrirel.teach.commons.interfaces.ErrorCode;

//如果异常场景没有适合的错误码,添加枚举时实现ErrorCode
public enum KnowledgeGraphErrorCode implements ErrorCode {

    /**
     * Codes run from 1 to 13 in declaration order, and nothing here checks them for uniqueness, so
     * a new constant needs a code not already taken.
     */
    PARAMSERROR(1, "参数异常", ErrorType.BUSINESS_ERROR),
    LISTEMPTY(2,"数组数据为空",ErrorType.BUSINESS_ERROR),
    NO_CHAPTER(3,"章节不存在",ErrorType.BUSINESS_ERROR),
    NO_TEMPLATE(4,"题包模板不存在",ErrorType.BUSINESS_ERROR),
    UPDATE_TEMPLATE_FAIL(5,"修改题包模板状态失败",ErrorType.BUSINESS_ERROR),
    FILE_UPLOAD_FAIL(6,"文件上传失败",ErrorType.BUSINESS_ERROR),
    DELETE_QUESTION_FAIL(7,"删除题目失败，数量不符合",ErrorType.BUSINESS_ERROR),
    CREATE_PDF_FAIL(8,"生成pdf失败",ErrorType.BUSINESS_ERROR),
    STATUS_COUNT_FAIL(9,"坐标主干数量和模板状态数量不符",ErrorType.BUSINESS_ERROR),
    NO_KNOWLEDGE(10,"知识点不存在",ErrorType.BUSINESS_ERROR),
    NO_QUESTION(11,"没有该学段学科下待标注数据",ErrorType.BUSINESS_ERROR),
    NO_PACKAGE(12,"题包不存在",ErrorType.BUSINESS_ERROR),
    NO_PACKAGE_GROUP(13,"题包分组不存在",ErrorType.BUSINESS_ERROR),
    ;

    /**
     * Returns an ErrorCode that reports the given message and otherwise behaves like this constant;
     * the shared constant keeps its own text.
     */
    public ErrorCode setMsg(String msg) {
        // Each call builds a new anonymous object, so the result never equals a constant by
        // identity; code and errorType come from the enclosing constant.
        return new ErrorCode() {
            @Override
            public AllModule getModule() {
                // Delegating keeps the copy's module in step with whatever the enum reports.
                return KnowledgeGraphErrorCode.this.getModule();
            }

            @Override
            public int getModuleErrorCode() {
                return code;
            }

            @Override
            public ErrorType getErrorType() {
                return errorType;
            }

            @Override
            public String getErrorMsg() {
                // Here msg is the setMsg parameter, which shadows the enum's own msg field.
                return msg;
            }
        };
    }


    @Override
    public AllModule getModule() {
        // Every constant reports the KNOWLEDGE module, so the same code number can exist in other
        // modules without clashing.
        return AllModule.KNOWLEDGE;
    }

    @Override
    public String getErrorMsg() {
        return msg;
    }

    @Override
    public int getModuleErrorCode() {
        return code;
    }

    @Override
    public ErrorType getErrorType() {
        return errorType;
    }

    KnowledgeGraphErrorCode() {

    }

    KnowledgeGraphErrorCode(int code, String msg , ErrorType errorType ) {
        this.code = code;
        this.msg = msg;
        this.errorType = errorType;
    }

    private int code;

    private String msg;

    private ErrorType errorType;

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return msg;
    }

}
