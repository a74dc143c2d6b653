package com.syrirel.teach.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseOrderedEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * 课程信息
 */

@Table(name = "tc_course")
@TableName("tc_course")
@Entity
@Data
public class TcCourseEntity extends BaseOrderedEntity implements Serializable {

    /**
     * 课程名称
     **/
    @Column(name = "course_name")
    private String courseName;

    /**
     * 课程类型字典
     */
    @Column(name = "course_type")
    private String courseType;

    /**
     * 课程编号
     **/
    @Column(name = "course_num")
    private String courseNum;

    /**
     * 学年编号
     **/
    @Column(name = "school_year")
    private Long schoolYear;

    /**
     * 学期编号
     **/
    @Column(name = "school_term")
    private Long schoolTerm;

    /**
     * 开课科目编号
     **/
    @Column(name = "subject_Id")
    private Long subjectId;

    /**
     * 开课期数编号
     **/
    @Column(name = "term_id")
    private Long termId;

    /**
     * 学校id
     **/
    @Column(name = "school_id")
    private Long schoolId;

    /**
     * 建议上课年级
     **/
    @Column(name = "advise_grade")
    private String adviseGrade;

    /**
     * 建议最少人数
     **/
    @Column(name = "advise_number_min")
    private Integer adviseNumberMin;

    /**
     * 建议最多人数
     **/
    @Column(name = "advise_number_max")
    private Integer adviseNumberMax;

    /**
     * 课程封面
     **/
    @Column(name = "cover")
    private String cover;

    /**
     * 课程介绍
     **/
    @Column(name = "introduce")
    private String introduce;

    /**
     * 课程目标
     **/
    @Column(name = "target")
    private String target;

    /**
     * 课程节数
     **/
    @Column(name = "class_section")
    private Integer classSection;

    /**
     * 单节课时
     **/
    @Column(name = "class_hour")
    private Integer classHour;

    /**
     * 价格
     **/
    @Column(name = "price")
    private BigDecimal price;

    /**
     * 试听安排
     **/
    @Column(name = "audition")
    private String audition;

    /**
     * 是否消耗品
     **/
    @Column(name = "if_consumables")
    private String ifConsumables;

    /**
     * 材料信息
     **/
    @Column(name = "material_info")
    private String materialInfo;

    /**
     * 设备信息
     **/
    @Column(name = "equipment_info")
    private String equipmentInfo;

    /**
     * 安排说明
     **/
    @Column(name = "arrange_info")
    private String arrangeInfo;

    /**
     * 特殊说明
     **/
    @Column(name = "special_declaration")
    private String specialDeclaration;

    /**
     * 审核状态字典
     **/
    @Column(name = "audit_status")
    private String auditStatus;

    /**
     * 上架状态字典
     **/
    @Column(name = "shelf_status")
    private String shelfStatus;

    /**
     * 审核人id
     **/
    @Column(name = "audit_person_id")
    private Long auditPersonId;

    /**
     * 审核时间
     **/
    @Column(name = "audit_time")
    private Date auditTime;


}
