/*
 * MyBatis-Plus takes this type's table from @TableName rather than from the class name. It
 * declares examName and standardScore, which AdsCyfxBjClassSubjectInfo lacks, and it omits that
 * class's classType, examMode and takeExamNum.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 班级单科成绩（文理分科）：与 AdsCyfxBjClassSubjectInfo 同一张表
 */
@Data
@TableName("ads_cyfx_bj_class_subject_info")
public class AdsCyfxBjClassSubjectInfoWenli {
    private BigDecimal avgScoreClass;
    private BigDecimal avgScoreJoin;
    private BigDecimal avgScoreSchool;
    private Long classCode;
    private String className;
    private Long examCode;
    private String examName;
    private BigDecimal standardScore;
    private String subjectCode;
    private String subjectName;
}
