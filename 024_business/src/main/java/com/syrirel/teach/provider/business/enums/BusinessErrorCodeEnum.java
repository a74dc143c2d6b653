/*
 * Business error catalogue. Each constant pairs a numeric code with a Chinese message and exposes
 * both through the CommonError contract, so callers can read the code and message or get a copy
 * that carries different text.
 */
package com.syrirel.teach.provider.business.enums;

import com.syrirel.teach.common.exception.CommonError;

public enum BusinessErrorCodeEnum implements CommonError {

    /**
     * Codes 400000 to 400011 cover permission point import checks and save or update failures; the
     * import listener uses only the message text of the import checks.
     */
    POINT_IMPORT_PLATFORM_NAME_NOT_NULL(400000, "业务系统不能为空"),
    POINT_IMPORT_PLATFORM_NAME_NOT_EXISTED(400001, "业务系统不存在"),
    POINT_IMPORT_NAME_NOT_NULL(400002, "权限名称不能为空"),
    POINT_IMPORT_NAME_EXISTED(400003, "权限名称已存在"),
    POINT_IMPORT_NAME_NOT_EXISTED(400004, "权限名称不存在"),
    POINT_IMPORT_TAG_NOT_NULL(400005, "权限tag不能为空"),
    POINT_IMPORT_TAG_EXISTED(400006, "权限tag已存在"),
    POINT_IMPORT_TAG_NOT_EXISTED(400007, "权限tag不存在"),
    POINT_IMPORT_NAME_EXCEL_REPEAT(400008, "excel中的权限名称数据重复"),
    POINT_IMPORT_TAG_EXCEL_REPEAT(400009, "excel中的权限tag数据重复"),

    POINT_SAVE_FAILED(400010, "权限点保存失败"),
    POINT_UPDATE_FAILED(400011, "权限点修改失败"),

    /**
     * Role errors use a separate range starting at 500000.
     */
    ROLE_IMPORT_NAME_EXISTED(500000, "角色名称已存在"),
    ROLE_IMPORT_TAG_EXISTED(500001, "角色tag已存在"),

    ;

    private Integer code;
    private String msg;

    BusinessErrorCodeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so this returns an error with this constant's
     * code and the given text and leaves the constant's own message as declared.
     */
    @Override
    public CommonError setMsg(String msg) {
        return CommonError.of(code, msg);
    }
}
