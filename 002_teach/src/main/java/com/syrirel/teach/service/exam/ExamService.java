/*
 * Declares the exam analysis operations: core indicators, score-band distribution, top students,
 * student lists, subject selection, deviation, contribution, teaching evaluation and weak
 * subjects. Each takes one request DTO holding its query criteria and returns one view object for
 * display. Only the student list returns a plain List of TopStudentVo; every other method returns
 * a single VO, including topStudents, which returns a TopStudentsList wrapper.
 */
package com.syrirel.teach.service.exam;

import com.syrirel.teach.model.exam.dto.ContributeSubjectDto;
import com.syrirel.teach.model.exam.dto.DeviationSubjectsDto;
import com.syrirel.teach.model.exam.dto.DistributionDto;
import com.syrirel.teach.model.exam.dto.ShowCoreDto;
import com.syrirel.teach.model.exam.dto.StudentListDto;
import com.syrirel.teach.model.exam.dto.SubjectSelectionChartDto;
import com.syrirel.teach.model.exam.dto.SubjectSelectionDto;
import com.syrirel.teach.model.exam.dto.TeachingEvaluationDto;
import com.syrirel.teach.model.exam.dto.TopStudentsDto;
import com.syrirel.teach.model.exam.dto.WeakSubjectDto;
import com.syrirel.teach.model.exam.vo.ContributeSubjectVo;
import com.syrirel.teach.model.exam.vo.DeviationVo;
import com.syrirel.teach.model.exam.vo.DistributionVo;
import com.syrirel.teach.model.exam.vo.ShowCoreVo;
import com.syrirel.teach.model.exam.vo.SubjectSelectChartVo;
import com.syrirel.teach.model.exam.vo.SubjectSelectionVo;
import com.syrirel.teach.model.exam.vo.TeachingEvaluationVo;
import com.syrirel.teach.model.exam.vo.TopStudentVo;
import com.syrirel.teach.model.exam.vo.TopStudentsList;
import com.syrirel.teach.model.exam.vo.WeakSubjectsVo;

import java.util.List;

/**
 * The interface has no default methods and no state, so every result comes from whichever
 * implementing bean is injected.
 */
public interface ExamService {

    /**
     * 核心指标
     */
    ShowCoreVo core(ShowCoreDto dto);

    /**
     * 分数段分布
     */
    DistributionVo distribution(DistributionDto dto);

    /**
     * 成绩靠前的学生
     */
    TopStudentsList topStudents(TopStudentsDto dto);

    /**
     * 学生列表
     */
    List<TopStudentVo> topStudentList(StudentListDto dto);

    /**
     * 选科情况
     */
    SubjectSelectionVo subjectSelection(SubjectSelectionDto dto);

    /**
     * 选科情况表
     */
    SubjectSelectChartVo subjectSelectionChart(SubjectSelectionChartDto dto);

    /**
     * 各学科偏离度
     */
    DeviationVo deviationSubjects(DeviationSubjectsDto dto);

    /**
     * 学科贡献率
     */
    ContributeSubjectVo contributeSubject(ContributeSubjectDto dto);

    /**
     * 教学评价
     */
    TeachingEvaluationVo teachingEvaluation(TeachingEvaluationDto dto);

    /**
     * 薄弱科目
     */
    WeakSubjectsVo weakSubject (WeakSubjectDto dto);

}
