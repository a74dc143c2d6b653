/*
 * Lists the organization module's errors: each constant pairs an integer code with a Chinese
 * message and implements CommonError. Most codes fall in blocks by entity: 400000s for districts,
 * 410000s for schools, 420000s for campuses, 430000s for grades, 440000s for classes, 450000s for
 * departments, 460000s for stages and 490000s for stations. Both values are fixed when a constant
 * is built, and no method here reassigns them, so all callers share one code and text per
 * constant. When different wording is needed, setMsg builds a separate CommonError with this
 * constant's code instead of editing the shared constant.
 */
package com.syrirel.teach.provider.org.enums;

import com.syrirel.teach.common.exception.CommonError;

/**
 * 组织机构错误枚举
 *
 */
public enum OrgErrorCodeEnum implements CommonError {
    /**
     * 行政机构Id为空
     */
    DISTRICT_ID_NOT_NULL(400000, "组织机构不能为空"),
    /**
     * 行政机构为空
     */
    DISTRICT_NOT_NULL(400001, "行政机构不能为空"),
    /**
     * 地区不存在
     */
    DISTRICT_NOT_EXISTED(400002, "地区不存在"),
    /**
     * 地区名称为空
     */
    DISTRICT_NAME_NOT_NULL(400003, "地区名称不能为空"),
    /**
     * 地区代码为空
     */
    DISTRICT_CODE_NOT_NULL(400004, "地区代码不能为空"),
    /**
     * 地区已被关联
     */
    DISTRICT_AREA_RELATION(400005, "地区已被关联，请检查数据正确性"),
    /**
     * 学校名称为空
     */
    SCHOOL_NAME_NOT_NULL(410001, "学校名称不能为空"),
    /**
     * 学校名称已存在
     */
    SCHOOL_NAME_EXISTED(410002, "学校/机构名称已存在"),
    /**
     * 学校code为空
     */
    SCHOOL_CODE_NOT_NULL(410003, "学校/机构代码不能为空"),
    /**
     * 学校code已存在
     */
    SCHOOL_CODE_EXISTED(410004, "学校/机构代码已存在"),
    /**
     * 学校Id为空
     */
    SCHOOL_ID_NOT_NULL(410005, "学校/机构ID不能为空"),
    /**
     * 学校为空
     */
    SCHOOL_NOT_NULL(410006, "学校/机构不能为空"),
    /**
     * 学校不存在
     */
    SCHOOL_NOT_EXISTED(410007, "学校/机构不存在"),
    /**
     * 学校已经有校区了
     */
    SCHOOL_CAMPUS_RELATION(410008, "学校/机构已经创建了校区"),
    /**
     * 学校已经有部门
     */
    SCHOOL_DEPARTMENT_RELATION(410009, "学校/机构已经创建了部门"),
    /**
     * 学校已经有班级
     */
    SCHOOL_CLASS_RELATION(410010, "学校/机构已经创建了班级"),
    /**
     * 学校已经有人员
     */
    SCHOOL_USER_RELATION(410011, "学校/机构已经创建了人员"),
    /**
     * 学校类型是示范校
     */
    SCHOOL_TYPE_IS_DEMONSTRATE_ERROR(410012, "学校类型错误"),
    /**
     * 学校下已有年级班级
     */
    SCHOOL_GRADE_CLASS_EXISTED(410013, "学校下已有年级班级"),
    /**
     * 存在重复的学校名称
     */
    SCHOOL_NAME_REPEAT_ERROR(410014, "存在重复的学校名称"),
    /**
     * 学校简称为空
     */
    SCHOOL_ALIAS_NOT_NULL(410015, "学校简称不能为空"),
    /**
     * 学校region为空
     */
    SCHOOL_REGION_NOT_NULL(410016, "所在地区不能为空"),
    /**
     * 学校region不存在
     */
    SCHOOL_REGION_NOT_EXISTED(410017, "所在地区不存在"),
    /**
     * logo地址为空
     */
    SCHOOL_LOGO_PATH_NOT_NULL(410018, "学校logo不能为空"),
    /**
     * 校区名称为空
     */
    CAMPUS_NAME_NOT_NULL(420001, "校区名称不能为空"),
    /**
     * 校区名称已存在
     */
    CAMPUS_NAME_EXISTED(420002, "校区名称已存在"),
    /**
     * 校区code为空
     */
    CAMPUS_CODE_NOT_NULL(420003, "校区代码不能为空"),
    /**
     * 校区code已存在
     */
    CAMPUS_CODE_EXISTED(420004, "校区代码已存在"),
    /**
     * 校区Id为空
     */
    CAMPUS_NOT_NULL(420005, "校区不能为空"),
    /**
     * 校区不存在
     */
    CAMPUS_NOT_EXISTED(420006, "校区不存在"),
    /**
     * 年级Id为空
     */
    SCHOOL_GRADE_NOT_NULL(430001, "年级不能为空"),
    /**
     * 年级不存在
     */
    SCHOOL_GRADE_NOT_EXISTED(430002, "年级不存在"),
    /**
     * 学校下有重复的年级名称
     */
    SCHOOL_GRADE_REPEAT_ERROR(430003, "存在重复的年级名称"),
    /**
     * 班级名称为空
     */
    CLASS_NAME_NOT_NULL(440001, "班级名称不能为空"),
    /**
     * 班级名称存在
     */
    CLASS_NAME_EXISTED(440002, "班级名称已存在"),
    /**
     * 班级code为空
     */
    CLASS_CODE_NOT_NULL(440003, "班级代码不能为空"),
    /**
     * 班级code存在
     */
    CLASS_CODE_EXISTED(440004, "班级代码已存在"),
    /**
     * 班级数小于0
     */
    CLASS_COUNT_NOT_LESS_ZERO(440005, "班级数不能小于0"),
    /**
     * 班级id为空
     */
    CLASS_ID_NOT_NULL(440006, "班级id不能为空"),
    /**
     * 班级不存在
     */
    CLASS_INFO_NOT_EXISTED(4440007, "班级不存在"),
    /**
     * 该班级已设置该学科的授课教师
     */
    CLASS_SUBJECT_REPETITION(440008, "该班级已经设置了该学科的授课教师，请先解除关联，再选择！"),
    /**
     * 班级下有学生
     */
    CLASS_STUDENTS_EXISTED(440009, "班级下已有学生"),
    /**
     * 班级已设置授课教师
     */
    CLASS_TEACHER_SUBJECT_EXISTED(440010, "班级已经设置了授课教师"),
    /**
     * 班级不存在
     */
    CLASS_NOT__EXISTED(440011, "班级不存在"),
    /**
     * 班级设置的科目教授教师和excel中一致
     */
    CLASS_TEACHER_SUBJECT_EXCEL_EXISTED(440012, "班级设置的科目教授教师和excel中一致，无需导入"),
    /**
     * 班级设置的科目教授教师和excel不一致,已修改
     */
    CLASS_TEACHER_SUBJECT_UPDATED(440013, "班级设置的科目教授教师已更改成功"),
    /**
     * 班级设置的科目教授教师和excel不一致,没有修改
     */
    CLASS_TEACHER_SUBJECT_CHANGE_NOT_UPDATE(440014, "班级设置的科目教授教师有变化，未更改"),
    /**
     * 存在重复的班级名称
     */
    CLASS_NAME_REPEAT_ERROR(440015, "存在重复的班级名称"),
    /**
     * 学段下已有年级班级
     */
    STAGE_GRADE_CLASS_EXISTED(440016, "学段下已有年级班级"),
    /**
     * 学年不能为空
     */
    CLASS_SCHOOL_YEAR_NOT_NULL(440017, "学年不能为空"),
    /**
     * 学年不存在
     */
    CLASS_SCHOOL_YEAR_NOT_EXISTED(440018, "学年不存在"),
    /**
     * 班级类型不能为空
     */
    CLASS_TYPE_NOT_NULL(440019, "班级类型不能为空"),
    /**
     * 班级类型不存在
     */
    CLASS_TYPE_NOT_EXISTED(440020, "班级类型不存在"),
    /**
     * 科目不能为空
     */
    CLASS_SUBJECT_NOT_NULL(440021, "科目不能为空"),
    /**
     * 科目不存在
     */
    CLASS_SUBJECT_NOT_EXISTED(440022, "科目不存在"),
    /**
     * 班级数与学科个数不匹配
     */
    CLASS_SUBJECT_COUNT_NOT_EQUAL(440023, "班级与学科个数不匹配"),
    /**
     * excel中班级名称重复
     */
    CLASS_NAME_EXCEL_REPEAT(440024, "excel中的班级名称数据重复"),

    /**
     * 部门名称为空
     */
    DEPARTMENT_NAME_NOT_NULL(450001, "部门名称不能为空"),
    /**
     * 部门名称已存在
     */
    DEPARTMENT_NAME_EXISTED(450002, "部门名称已存在"),
    /**
     * 部门code为空
     */
    DEPARTMENT_CODE_NOT_NULL(450003, "部门代码不能为空"),
    /**
     * 部门code已存在
     */
    DEPARTMENT_CODE_EXISTED(450004, "部门代码已存在"),
    /**
     * 部门不存在
     */
    DEPARTMENT_NOT_EXISTED(450005, "部门不存在"),
    /**
     * 上级部门不存在
     */
    DEPARTMENT_PARENT_NOT_EXISTED(450006, "上级部门不存在"),
    /**
     * 部门下存在子部门
     */
    DEPARTMENT_CHILDREN_EXISTED(450007, "部门下存在子级部门"),
    /**
     * 部门下存在用户
     */
    DEPARTMENT_USER_EXISTED(450007, "部门下已经关联了人员"),

    /**
     * 学段不能为空
     */
    STAGE_NOT_NULL_ERROR(460001, "学段不能为空"),
    /**
     * 学段不存在
     */
    STAGE_NOT_EXISTED_ERROR(460002, "学段不存在"),
    /**
     * 学段和年级不匹配
     */
    STAGE_GRADE_NOT_MATCH_ERROR(460003, "学段和年级不匹配"),
    /**
     * 岗位删除失败
     */
    STATION_DELETE_FAILED(490000, "岗位删除失败"),
    /**
     * 岗位已存在
     */
    STATION_EXISTED(490000, "岗位已存在");
    /**
     * Numeric code returned by getCode and passed to CommonError.of by setMsg, so a reworded error
     * keeps the code of the constant it came from.
     */
    private Integer code;
    /**
     * Like the code field, only set in the constructor; setMsg leaves it as declared.
     */
    private String msg;

    /**
     * Runs once per constant while the enum class initializes. The int literals in the constant
     * list are autoboxed to Integer here.
     */
    OrgErrorCodeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Satisfies CommonError, so code that holds a constant only through that interface still reads
     * its message from this method.
     */
    @Override
    public String getMsg() {
        // Returns the declared text; setMsg does not change it.
        return msg;
    }

    /**
     * Returns the boxed code, for example 410002 for SCHOOL_NAME_EXISTED. It is not null, because
     * every constant passes an int literal to the constructor.
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Returns an error with this constant's code and the given text; the shared constant keeps
     * its declared text.
     */
    public CommonError setMsg(String msg) {
        // Passing this constant's own code keeps the error in its numbered block while only the
        // wording changes. For example, SCHOOL_NOT_EXISTED.setMsg(text) still carries 410007 with
        // the new text, and SCHOOL_NOT_EXISTED.getMsg() still returns its declared message
        // afterwards.
        return CommonError.of(code, msg);
    }
}
