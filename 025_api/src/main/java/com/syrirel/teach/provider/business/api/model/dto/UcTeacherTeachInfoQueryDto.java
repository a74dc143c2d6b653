/*
 * Carries the filter criteria for querying a user-center teacher's teaching info, on top of the
 * base query fields inherited from BaseQueryDto. Stage, subject and grade each have a single-code
 * field and a code-list field. Lombok @Data generates the getters, setters, equals, hashCode and
 * toString.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 用户中心用户教师教学信息查询条件
 */
@Data
public class UcTeacherTeachInfoQueryDto extends BaseQueryDto implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized instances compatible across rebuilds, and changing
     * it breaks deserialization of stored copies.
     */
    private static final long serialVersionUID = 175481438814427514L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 教师角色
     */
    private String teacherRole;

    /**
     * 学段编码
     */
    private String stageCode;

    /**
     * 学段编码集合
     */
    private List<String> stageCodeList;

    /**
     * 科目编码
     */
    private String subjectCode;

    /**
     * 科目编码集合
     */
    private List<String> subjectCodeList;

    /**
     * 年级编码
     */
    private String gradeCode;

    /**
     * 年级编码集合
     */
    private List<String> gradeCodeList;

    /**
     * 教师所带班级
     */
    private String classesCode;

    /**
     * 角色编码集合
     */
    private List<String> roleCodeList;

}
