/*
 * Supplies selector data: a fixed grade and subject catalogue, the configured schools, and the
 * exams and terms found for chosen schools and a grade.
 */
package com.syrirel.teach.service.common;

import com.syrirel.teach.model.vo.common.CommonInfoVo;
import com.syrirel.teach.model.vo.common.ExamAndTearmVo;
import com.syrirel.teach.model.vo.common.SchoolInfoVo;

import java.util.List;

public interface CommonService {

    /**
     * 获取年级科目信息
     * @return
     */
    CommonInfoVo getCommonInfo();

    /**
     * 查配置的学校信息
     * @return
     */
    List<SchoolInfoVo> getSchoolInfos();


    /**
     * 查学校考试及学期信息
     * @return
     */
    ExamAndTearmVo getExamAndTearmInfos(List<Long> schoolIds,Long gradeCode);
}
