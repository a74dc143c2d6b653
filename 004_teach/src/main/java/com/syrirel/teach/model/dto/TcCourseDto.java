/*
 * Carries one course's data as a plain serializable object, covering its identity, school year and
 * term, school and subject, suggested grade and class size range, descriptive texts, session and
 * hour totals, price and audit details. Lombok's @Data generates the accessors, equals, hashCode
 * and toString. With callSuper = false, equals and hashCode compare only the fields declared here,
 * so two courses whose BaseDto fields differ but whose own fields match count as equal.
 */
package com.syrirel.teach.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 课程
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class TcCourseDto extends BaseDto implements Serializable {

    /**
     * 名称
     */
    private String courseName;
    /**
     * 编号
     */
    private String courseNum;
    /**
     * 课程类型
     */
    private String courseType;
    /**
     * 年度
     */
    private Long schoolYear;
    /**
     * 学期
     */
    private Long schoolTerm;

    /**
     * 校区Id
     */
    private Long schoolId;

    /**
     * 学科id
     */
    private Long subjectId;

    /**
     * Term id, held apart from the schoolTerm value above. As a Long wrapper it stays null until
     * set, and like every field here it takes part in the generated equals and hashCode.
     */
    private Long termId;

    /**
     * 建议年级
     */
    private String adviseGrade;

    /**
     * 建议人数最小
     */
    private Integer adviseNumberMin;
    /**
     * 建议人数最大
     */
    private Integer adviseNumberMax;
    /**
     * 封面
     */
    private String cover;
    /**
     * 简介
     */
    private String introduce;
    /**
     * 目标
     */
    private String target;
    /**
     * 总课次
     */
    private Integer classSection;
    /**
     * 总课时
     */
    private Integer classHour;
    /**
     * 价格
     */
    private BigDecimal price;
    /**
     * 试听
     */
    private String audition;
    /**
     * 是否有耗材
     */
    private String ifConsumables;
    /**
     *  教材信息
     */
    private String materialInfo;
    /**
     * 设备信息
     */
    private String equipmentInfo;
    /**
     * 教务备注
     */
    private String arrangeInfo;
    /**
     * 特殊申明
     */
    private String specialDeclaration;
    /**
     * 审核状态
     */
    private String auditStatus;
    /**
     * 审核人员id
     */
    private Long auditPersonId;
    /**
     * 审核时间
     */
    private Date auditTime;

}
