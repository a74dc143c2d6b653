package com.syrirel.teach.provider.system.enums;

import com.syrirel.teach.common.exception.CommonError;

/**
 * <h1>系统模块异常返回定义</h1>
 **/
public enum SystemErrorCodeEnum implements CommonError {

    // 学段
    STAGE_NOT_NULL(300001, "学段不能为空"),
    STAGE_NOT_EXISTED(300002, "学段不存在"),
    STAGE_IS_RELATIONED(300003, "学段被关联"),
    STAGE_RELATIONED_NOT_EXISTS(300004, "关联的学段不存在"),
    // 年级
    GRADE_NOT_NULL(310001, "年级不能为空"),
    GRADE_NOT_EXISTED(310002, "年级不存在"),
    // 学制
    DURATION_NOT_NULL(320001, "学制不能为空"),
    DURATION_NOT_EXISTED(320002, "学制不存在"),

    // 学科
    SUBJECT_NOT_EXISTED(330001, "学科不存在"),
    SUBJECT_NOT_NULL(330002, "学科不能为空"),
    SUBJECT_ID_NOT_NULL(330003, "学科id不能为空"),
    SUBJECT_TEACHER_RELATIONED(330004, "学科已经和教师关联"),
    SUBJECT_SCHOOL_ID_NOT_NULL(330005, "学校id不能为空"),

    // 字典
    DICT_TYPE_NOT_NULL(320001, "字典类型不能为空"),
    DICT_TYPE_NOT_EXISTED(320002, "字典类型不存在"),
    DICT_DATA_NOT_EXISTED(320003, "字典数据不存在"),
    DICT_DATA_ERROR(320004, "字典数据异常"),

    DICT_SCHOOL_TYPE_NOT_NULL(320006, "办学类型不能为空"),
    DICT_SCHOOL_TYPE_NOT_EXISTS(320007, "办学类型不存在"),
    DICT_PARENT_ERROR(320008, "所属上级信息锁雾"),

    //区域
    AREA_ID_NOT_NULL(330001, "区域ID不能为空"),
    AREA_INFO_NOT_EXISTED(330002, "区域不存在"),
    AREA_PARENT_NOT_EXISTED(330003, "上级区域不存在"),
    AREA_RANK_NOT_NULL(330004, "区域级别不能为空"),
    AREA_RANK_NOT_EXISTED(330005, "区域级别不存在，数据异常"),

    //学期
    SEMESTER_NOT_EXISTED(340001, "学期不存在，数据异常"),
    SEMESTER_TERM_PERIOD_NOT_NULL(340002, "学期周期时间不能为空"),
    SEMESTER_QUERY_DATE_NOT_NULL(340003, "学期查询日期不能为空"),
    SEMESTER_QUERY_SCHOOL_ID_NOT_NULL(340004, "查询学年学期的学校id不能为空"),
    SEMESTER_UN_ENABLED(340005, "学年学期尚未启用，请先启用"),
    SEMESTER_OUTER(340006, "假期中~~~"),
    ;

    /**
     * 返回错误码
     **/
    private Integer code;

    /**
     * 消息
     **/
    private String msg;

    /**
     * Same value as getCode(); both read the one code field.
     */
    public Integer code() {
        return code;
    }

    public String msg() {
        return msg;
    }

    /**
     * Each constant is built once. The code and msg given here are what code()/getCode() and
     * msg()/getMsg() return.
     */
    SystemErrorCodeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }


    @Override
    public String getMsg() {
        return this.msg;
    }

    /**
     * Returns an error with this constant's code and the given text; the shared enum constant
     * keeps its own message for msg() and getMsg().
     */
    public CommonError setMsg(String msg) {
        return CommonError.of(code, msg);
    }

}
