/*
 * Error catalogue shared through CommonError, where each constant pairs a numeric code with a
 * Chinese message. code() and getCode() return the same field, as do msg() and getMsg(). getEnum
 * turns a number back into its constant.
 */
package com.syrirel.teach.common.enums;

import com.syrirel.teach.common.exception.CommonError;

public enum ErrorCodeEnum implements CommonError {
    NULL(0, ""),

    PL10006(10006, "转换base64图片解析异常"),
    PL10007(10007, "图片过大,请上传小于1M图片"),
    PL10009(10009, "执行定时任务失败"),
    PL10010(10010, "获取定时任务CronTrigger出现异常"),
    PL10011(10011, "创建定时任务失败"),
    PL10012(10012, "更新定时任务失败"),
    PL10013(10013, "立即执行定时任务失败"),
    PL10014(10014, "暂停定时任务失败"),
    PL10015(10015, "恢复定时任务失败"),
    PL10016(10016, "删除定时任务失败"),
    PL99990100(99990100, "参数非法异常"),
    PL99990101(99990101, "参数校验异常"),
    PL99990102(99990102, "模板解析异常"),
    PL99990401(99990401, "当前用户无访问权限"),
    PL99990402(99990402, "当前用户未登录或登录过期"),
    PL99990403(99990403, "用户名或密码错误"),
    PL99990404(99990404, "文件大小异常"),
    PL99990405(99990405, "文件输出异常"),
    PL99990406(99990406, "文件上传失败"),
    PL99990407(99990407, "文件删除失败"),
    /**
     * The code does not always match the constant name: PL99990500 carries 500 and PL99990501
     * carries 99990408, so getEnum(500) returns PL99990500.
     */
    PL99990500(500, "未知异常"),
    PL99990501(99990408, "文件读取异常"),
    

    PARAM_ERROR(100001, "参数异常"),
    QUERY_VALUE_ERROR(100002, "查询参数值异常"),
    NO_RECORDS_SELECTED(100003, "未选中任何记录"),
    RECORD_NOT_EXIST(100004, "记录不存在"),
    QUERY_RESULT_ERROR(100005, "查询结果错误"),
    NAME_NOT_NULL(100006, "名称不能为空"),
    CODE_NOT_NULL(100007, "代码不能为空"),
    NAME_EXISTED(100008, "名称已存在"),
    CODE_EXISTED(100009, "代码已存在"),
    UPDATE_ID_MUST_EXIST(100010, "修改时必须传入ID"),
    DELETE_ID_MUST_EXIST(100011, "删除时必须传入ID"),
    DETAIL_ID_MUST_EXIST(100012, "查看详情时必须传入ID"),
    ACTION_TYPE_ERROR(100013, "操作类型异常"),
    PARENT_ID_NOT_NULL(100014, "父级ID不能为空"),
    RELATION_OTHERS(100015, "记录有关联，删除失败"),
    RECORD_IS_EXIST(100016, "记录已存在"),
    /**
     * REPEAT_ERR and STUDENT_NULL both carry 100019, so getEnum(100019) returns REPEAT_ERR, the
     * one declared first, and STUDENT_NULL is never found by code lookup.
     */
    REPEAT_ERR(100019, "重复执行"),

    SESSION_TIMEOUT(100017, "session过期"),
    TOKEN_NOT_FOUND(100018, "token为空"),

    STUDENT_NULL(100019, "学校下没有学生信息"),
    SUBJECT_GROUP_ERROR(100020, "教学班级学科与选课意愿不匹配"),
    TEACH_SUBJECT_REPEAT(100021, "教学班级学科重复"),


    TO_USER_MAIL_NOT_NULL(200001, "收件人邮箱不能为空"),
    MAIL_TITLE_NOT_NULL(200002, "邮件标题不能为空"),
    MAIL_CONTENT_NOT_NULL(200003, "邮件内容不能为空"),
    ;
    private int code;
    private String msg;

    public String msg() {
        return msg;
    }

    public int code() {
        return code;
    }

    ErrorCodeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches. It
     * returns null when none matches, so callers must check the result before dereferencing it.
     */
    public static ErrorCodeEnum getEnum(int code) {
        for (ErrorCodeEnum ele : ErrorCodeEnum.values()) {
            if (ele.code() == code) {
                return ele;
            }
        }
        return null;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public CommonError setMsg(String msg) {
        return CommonError.of(code, msg);
    }
}
