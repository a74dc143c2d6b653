package com.syrirel.teach.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * TcCourse
 */
@Data
public class TcCourseVo extends BaseBriefVo implements Serializable {

    /**
     * 课程名称
     */
    private String courseName;
    /**
     * 课程类别
     */
    private String courseType;
    /**
     * 课程编号
     */
    private String courseNum;
    /**
     * 所属学年
     */
    private String schoolYear;
    /**
     * 所属学期
     */
    private String schoolTerm;
    /**
     * 所属科目ID
     */
    private Long subjectId;
    /**
     * 所属学段ID
     */
    private Long termId;
    /**
     * 所属学校ID
     */
    public Long schoolId;
    /**
     * 建议年级
     */
    private String adviseGrade;
    /**
     * 建议人数下限
     */
    private Integer adviseNumberMin;
    /**
     * 建议人数上限
     */
    private Integer adviseNumberMax;
    /**
     * 封面图片
     */
    private String cover;
    /**
     * 课程简介
     */
    private String introduce;
    /**
     * 授课目标
     */
    private String target;
    /**
     * 课时
     */
    private Integer classSection;
    /**
     * 学时
     */
    private Integer classHour;
    /**
     * 课程价格
     */
    private BigDecimal price;
    /**
     * 试听课设置
     */
    private String audition;
    /**
     * 是否需要耗材
     */
    private String ifConsumables;
    /**
     * 耗材说明
     */
    private String materialInfo;
    /**
     * 器材说明
     */
    private String equipmentInfo;
    /**
     * 课程安排
     */
    private String arrangeInfo;
    /**
     * 特别声明
     */
    private String specialDeclaration;
    /**
     * 审核状态
     */
    private String auditStatus;
    /**
     * 上架状态
     */
    private String shelfStatus;
    /**
     * 审核人ID
     */
    private Long auditPersonId;
    /**
     * 审核时间
     */
    private Date auditTime;
    /**
     * 该课程已授课数
     */
    private Long teachCount;
    /**
     * 该课程已开设班级数
     */
    private Long classCount;

    /**
     * 课程目录
     */
    private List<TcCourseOutlineVo> courseOutlineList;


}
