/*
 * Feeds the exam-analysis dashboard by passing each query object straight to ExamExMapper and
 * returning its result unchanged, with no checks, filtering or caching in between. The class keeps
 * no state besides the injected mapper, so its methods do not depend on one another's call order.
 * Several panels pair a method returning one latest or recent exam row with methods returning that
 * panel's rows or its exam list, all of the same row type.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.ExamExMapper;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsBrxk;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsCjfb;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsJxzlpj;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsJzsBzf;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsJzsJkpm;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsXkgxd;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsXkgxdpm;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsXktbl;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsXkwllszb;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsXkzhrsfb;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsYxzh;
import com.syrirel.teach.repository.model.auto.ReportParamConfig;
import com.syrirel.teach.repository.model.exam.ContributeSubjectDaoDto;
import com.syrirel.teach.repository.model.exam.DeviationSubjectsDaoDto;
import com.syrirel.teach.repository.model.exam.DistributionDaoDto;
import com.syrirel.teach.repository.model.exam.ShowCoreDaoDto;
import com.syrirel.teach.repository.model.exam.StudentListDaoDto;
import com.syrirel.teach.repository.model.exam.SubjectSelectionChartDaoDto;
import com.syrirel.teach.repository.model.exam.SubjectSelectionDaoDto;
import com.syrirel.teach.repository.model.exam.TeachingEvaluationDaoDto;
import com.syrirel.teach.repository.model.exam.TopStudentsDaoDto;
import com.syrirel.teach.repository.model.exam.WeakSubjectDaoDto;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 考试分析驾驶舱数据
 */
@Repository
public class ExamDaoImpl {

    /**
     * Only dependency; every method is a one-line delegation to it, so the handling of null or
     * empty dto fields is whatever the matching mapper statement does.
     */
    @Resource
    private ExamExMapper examExMapper;

    public AdsCockpitKsCore core(ShowCoreDaoDto dto) {
        return examExMapper.core(dto);
    }

    /**
     * The latest exam of the score distribution.
     */
    public AdsCockpitKsCjfb selectExam(DistributionDaoDto dto) {
        // Routes to selectLastDistributionExam; the overload taking a DeviationSubjectsDaoDto
        // reaches selectLastDeviationExam instead, so the argument's declared type decides which
        // statement runs.
        return examExMapper.selectLastDistributionExam(dto);
    }

    /**
     * Reads one ReportParamConfig row for the same DistributionDaoDto that the distribution
     * queries take.
     */
    public ReportParamConfig scoreLine(DistributionDaoDto dto) {
        return examExMapper.scoreLine(dto);
    }

    public List<AdsCockpitKsCjfb> distribution(DistributionDaoDto dto) {
        return examExMapper.distribution(dto);
    }

    /**
     * Returns AdsCockpitKsCjfb rows, the same type as distribution, but from the mapper's
     * selectYearTerm statement.
     */
    public List<AdsCockpitKsCjfb> selectYearTerm(DistributionDaoDto dto) {
        return examExMapper.selectYearTerm(dto);
    }

    public AdsCockpitKsJzsJkpm selectRecentExam(TopStudentsDaoDto dto) {
        return examExMapper.selectRecentExam(dto);
    }

    /**
     * Shares the AdsCockpitKsJzsJkpm type with selectRecentExam but returns the single row from
     * selectFirstStudent; the ranked list itself comes from topStudents as AdsCockpitKsJzsBzf
     * rows.
     */
    public AdsCockpitKsJzsJkpm selectFirstStudent(TopStudentsDaoDto dto) {
        return examExMapper.selectFirstStudent(dto);
    }

    public List<AdsCockpitKsJzsBzf> topStudents(TopStudentsDaoDto dto) {
        return examExMapper.topStudents(dto);
    }

    /**
     * Calls the same mapper method name as selectRecentExam, but with a StudentListDaoDto, so the
     * mapper accepts both dto types; the row it returns has the type that topStudentList lists.
     */
    public AdsCockpitKsJzsJkpm selectRecent(StudentListDaoDto dto) {
        return examExMapper.selectRecentExam(dto);
    }

    public List<AdsCockpitKsJzsJkpm> topStudentList(StudentListDaoDto dto) {
        return examExMapper.topStudentList(dto);
    }

    public List<AdsCockpitKsXktbl> subjectSelection(SubjectSelectionDaoDto dto) {
        return examExMapper.subjectSelection(dto);
    }

    public List<AdsCockpitKsXkwllszb> selectSubject(SubjectSelectionDaoDto dto) {
        return examExMapper.selectSubject(dto);
    }

    public List<AdsCockpitKsXkzhrsfb> subjectSelectionChart(SubjectSelectionChartDaoDto dto) {
        return examExMapper.subjectSelectionChart(dto);
    }

    /**
     * The latest exam of the best/deviating subject groups.
     */
    public AdsCockpitKsYxzh selectExam(DeviationSubjectsDaoDto dto) {
        // Overload of selectExam, resolved at compile time from the dto type; see the distribution
        // version above.
        return examExMapper.selectLastDeviationExam(dto);
    }

    public List<AdsCockpitKsYxzh> deviationSubjects(DeviationSubjectsDaoDto dto) {
        return examExMapper.deviationSubjects(dto);
    }

    public List<AdsCockpitKsYxzh> selectExams(DeviationSubjectsDaoDto dto) {
        // Returns a list of AdsCockpitKsYxzh rows from selectExams, the same type as the single
        // latest-exam row above.
        return examExMapper.selectExams(dto);
    }

    public List<AdsCockpitKsXkgxd> contributeSubject(ContributeSubjectDaoDto dto) {
        return examExMapper.contributeSubject(dto);
    }

    public List<AdsCockpitKsXkgxdpm> selectTop3(ContributeSubjectDaoDto dto) {
        return examExMapper.selectTop3(dto);
    }

    public AdsCockpitKsJxzlpj queryLastExam(TeachingEvaluationDaoDto dto) {
        return examExMapper.queryLastExam(dto);
    }

    public List<AdsCockpitKsJxzlpj> teachingEvaluation(TeachingEvaluationDaoDto dto) {
        return examExMapper.teachingEvaluation(dto);
    }

    public List<AdsCockpitKsJxzlpj> queryExams(TeachingEvaluationDaoDto dto) {
        return examExMapper.queryExams(dto);
    }

    /**
     * Separate from queryLastExam: it takes a WeakSubjectDaoDto and returns the AdsCockpitKsBrxk
     * type that weakSubject lists.
     */
    public AdsCockpitKsBrxk queryLastExam2(WeakSubjectDaoDto dto) {
        return examExMapper.queryLastExam2(dto);
    }

    public List<AdsCockpitKsBrxk> weakSubject(WeakSubjectDaoDto dto) {
        return examExMapper.weakSubject(dto);
    }
}
