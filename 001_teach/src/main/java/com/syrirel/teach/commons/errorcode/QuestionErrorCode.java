/*
 * Error codes raised by question handling: missing, unrejected or unshelved questions, empty
 * parameters, upload and message-queue failures, duplicate package names or ISBNs, missing
 * annotation fields, and stem length. Each constant carries a module-local code numbered 1 through
 * 20, a Chinese message that getErrorMsg returns as-is, and an ErrorType that is BUSINESS_ERROR
 * for every entry. getModule tags them all with AllModule.QUESTION, so a code is unique only
 * together with that module.
 */
package com.syrirel.teach.commons.errorcode;

import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.enums.module.AllModule;
import com.syrirel.teach.commons.interfaces.ErrorCode;
import com.syrirel.teach.commons.interfaces.Module;

public enum QuestionErrorCode implements ErrorCode {
    QUESTION_NOT_EXIST(1, "题目不存在", ErrorType.BUSINESS_ERROR),
    PARAMETER_IS_NULL(2, "参数为空", ErrorType.BUSINESS_ERROR),
    MORE_QUESTION_COUNT(3, "分组数超过题目总数", ErrorType.BUSINESS_ERROR),
    UPLOADING_FILES_FAILED(4, "上传文件失败", ErrorType.BUSINESS_ERROR),
    QUESTION_NOT_REJECTED(5, "题目未驳回", ErrorType.BUSINESS_ERROR),
    INTERNAL_DATA_EXCEPTION(6, "内部数据异常", ErrorType.BUSINESS_ERROR),
    ADD_OPERATE_ERROR(7, "添加操作记录消费mq异常", ErrorType.BUSINESS_ERROR),
    PACKAGE_NAME_EXIST(8, "题包名称已存在，不能重复添加", ErrorType.BUSINESS_ERROR),
    PACKAGE_NOT_EXIST(9, "题包不存在", ErrorType.BUSINESS_ERROR),
    UPDATE_ES_QUESTION_ERROR(10, "更新es题目消息mq异常", ErrorType.BUSINESS_ERROR),
    QUESTION_WITHOUT_COORD(11, "坐标未关联题目", ErrorType.BUSINESS_ERROR),
    QUESTION_MARK_FINSH(12, "当前学段学科的题目已全部标注完成", ErrorType.BUSINESS_ERROR),
    ISBN_EXIST(13, "ISBN已存在，不能重复添加", ErrorType.BUSINESS_ERROR),
    MARK_KNOWLEDGE_IS_NULL(14, "标注知识点为空，清标注知识点", ErrorType.BUSINESS_ERROR),
    MARK_DIFFICULTY_IS_NULL(15, "标注难度为空，清标注难度", ErrorType.BUSINESS_ERROR),
    MARK_SUBJECTQUALITY_IS_NULL(16, "标注学科素养为空，清标注学科素养", ErrorType.BUSINESS_ERROR),
    STEM_IS_NULL(17, "题干为空", ErrorType.BUSINESS_ERROR),
    QUESTION_NOT_PUTAWAY(18, "题目未上架", ErrorType.BUSINESS_ERROR),
    QUESTION_ASSIGNMENT_ERROR(19, "题目赋值异常", ErrorType.BUSINESS_ERROR),
    STEM_TO_LONG(20, "题干过长", ErrorType.BUSINESS_ERROR),
    ;

    /**
     * Runs from 1 to 20 in declaration order; the same number is also used in other error enums,
     * so it must be read with getModule.
     */
    private int code;
    private String msg;
    private ErrorType errorType;

    @Override
    public Module getModule() {
        return AllModule.QUESTION;
    }

    @Override
    public String getErrorMsg() {
        // Returns the constant's own message, the same value getMsg gives.
        return this.msg;
    }

    @Override
    public int getModuleErrorCode() {
        return this.code;
    }

    QuestionErrorCode() {

    }

    QuestionErrorCode(int code, String msg, ErrorType errorType) {
        this.code = code;
        this.msg = msg;
        this.errorType = errorType;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public ErrorType getErrorType() {
        return errorType;
    }
}
