package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 试卷结构对应的小题结构
 * </p>
 *
 */
@Data
@TableName("exam_paper_structure_sub")
public class ExamPaperStructureSubBiz {

    /**
     * 主键
     */
    private Long id;

    /**
     * 父结构ID
     */
    private Long parentStructureId;

    /**
     * 小题序号
     */
    private Integer questionNo;

    /**
     * 科目CODE
     */
    private String subjectCode;

    /**
     * 科目名称
     */
    private String subjectName;

    /**
     * 题型Code
     */
    private String questionTypeCode;

    /**
     * 题型名称
     */
    private String questionTypeName;

    /**
     * 分值
     */
    private BigDecimal score;

    /**
     * 创建时间
     */
    
    private Date gmtCreate;

    /**
     * 创建者
     */
    private Long createUser;

    /**
     * 创建者姓名
     */
    private String createName;

    /**
     * 修改时间
     */
    
    private Date gmtModified;

    /**
     * 修改者
     */
    private Long updateUser;

    /**
     * 修改者姓名
     */
    private String updateName;

    /**
     * 0-未删除 1-已删除
     */
    private Boolean delFlag;

    /**
     * 试题ID
     */
    private Long questionId;

    /**
     * 人工打标状态：0、无，1、标完
     */
    private Short taggingState;

}
