/*
 * Reads the exam dashboard tables with annotated SQL that takes every value from one
 * ExamBaseDaoDto. Several tables are read in two steps: a "latest" method returns the newest
 * exam's row, and a detail method then needs that row's exam_id set back on the dto. Methods
 * returning a single entity yield null when nothing matches. The "distinct exam_id, exam_name"
 * queries fill only those two fields of each returned object.
 */
package com.syrirel.teach.repository.mapper.auto;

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
import com.syrirel.teach.repository.model.exam.ExamBaseDaoDto;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/**
 * The exam dashboard's queries (ExamDaoImpl); every one is filtered on school, grade and school year.
 * The latest exam is the one with the largest exam id.
 */
public interface ExamExMapper {

    /**
     * With a single unannotated parameter, each #{...} here resolves to a property of the dto:
     * schoolCode, gradeCode and yeartermId must be set on every call.
     */
    String BASE = " where school_id = #{schoolCode} and grade_id = #{gradeCode} and yearterm_id = #{yeartermId}";

    /**
     * Returns at most one row. There is no order by, so if several rows match, which one comes
     * back is not fixed by the query.
     */
    @Select("select * from ads_cockpit_ks_core" + BASE + " limit 1")
    AdsCockpitKsCore core(ExamBaseDaoDto dto);

    /**
     * Needs subjectCode on the dto. Its exam_id is a value that distribution accepts as
     * dto.examId.
     */
    @Select("select * from ads_cockpit_ks_cjfb" + BASE + " and subject_code = #{subjectCode} order by exam_id desc limit 1")
    AdsCockpitKsCjfb selectLastDistributionExam(ExamBaseDaoDto dto);

    /**
     * Uses only dto.examId and ignores school, grade and term.
     */
    @Select("select * from report_param_config where exam_id = #{examId} limit 1")
    ReportParamConfig scoreLine(ExamBaseDaoDto dto);

    /**
     * Needs both subjectCode and examId, with rows in ascending on_ascale order, so a chart can
     * draw the bands in sequence.
     */
    @Select("select * from ads_cockpit_ks_cjfb" + BASE + " and subject_code = #{subjectCode} and exam_id = #{examId} order by on_ascale")
    List<AdsCockpitKsCjfb> distribution(ExamBaseDaoDto dto);

    /**
     * Lists each exam of the term that has distribution data for the subject, oldest id first, for
     * an exam picker.
     */
    @Select("select distinct exam_id, exam_name from ads_cockpit_ks_cjfb" + BASE + " and subject_code = #{subjectCode} order by exam_id")
    List<AdsCockpitKsCjfb> selectYearTerm(ExamBaseDaoDto dto);

    /**
     * The newest exam in the ranking table; its exam_id feeds selectFirstStudent and
     * topStudentList.
     */
    @Select("select * from ads_cockpit_ks_jzs_jkpm" + BASE + " order by exam_id desc limit 1")
    AdsCockpitKsJzsJkpm selectRecentExam(ExamBaseDaoDto dto);

    /**
     * Ascending jk_school_rank with limit 1 returns the row with the smallest rank value within
     * the given exam.
     */
    @Select("select * from ads_cockpit_ks_jzs_jkpm" + BASE + " and exam_id = #{examId} order by jk_school_rank limit 1")
    AdsCockpitKsJzsJkpm selectFirstStudent(ExamBaseDaoDto dto);

    /**
     * Needs dto.studentId and returns that student's rows across all exams of the term, in exam
     * order.
     */
    @Select("select * from ads_cockpit_ks_jzs_bzf" + BASE + " and student_id = #{studentId} order by exam_id")
    List<AdsCockpitKsJzsBzf> topStudents(ExamBaseDaoDto dto);

    /**
     * The whole ranking of one exam, smallest rank value first.
     */
    @Select("select * from ads_cockpit_ks_jzs_jkpm" + BASE + " and exam_id = #{examId} order by jk_school_rank")
    List<AdsCockpitKsJzsJkpm> topStudentList(ExamBaseDaoDto dto);

    /**
     * Rows are ordered by exam date, and exam id breaks ties between exams on the same date.
     */
    @Select("select * from ads_cockpit_ks_xktbl" + BASE + " order by exam_date, exam_id")
    List<AdsCockpitKsXktbl> subjectSelection(ExamBaseDaoDto dto);

    @Select("select * from ads_cockpit_ks_xkwllszb" + BASE + " order by exam_id")
    List<AdsCockpitKsXkwllszb> selectSubject(ExamBaseDaoDto dto);

    /**
     * Rows are grouped by group_code, each group in exam order, which suits one series per group.
     */
    @Select("select * from ads_cockpit_ks_xkzhrsfb" + BASE + " order by group_code, exam_id")
    List<AdsCockpitKsXkzhrsfb> subjectSelectionChart(ExamBaseDaoDto dto);

    /**
     * The newest exam of this table; deviationSubjects then needs its exam_id and a groupType.
     */
    @Select("select * from ads_cockpit_ks_yxzh" + BASE + " order by exam_id desc limit 1")
    AdsCockpitKsYxzh selectLastDeviationExam(ExamBaseDaoDto dto);

    /**
     * Largest zdcz first within one exam and group type.
     */
    @Select("select * from ads_cockpit_ks_yxzh" + BASE + " and exam_id = #{examId} and group_type = #{groupType} order by zdcz desc")
    List<AdsCockpitKsYxzh> deviationSubjects(ExamBaseDaoDto dto);

    @Select("select distinct exam_id, exam_name from ads_cockpit_ks_yxzh" + BASE + " order by exam_id")
    List<AdsCockpitKsYxzh> selectExams(ExamBaseDaoDto dto);

    /**
     * Needs dto.cutoffCode and returns that cutoff's rows for every exam of the term in exam
     * order.
     */
    @Select("select * from ads_cockpit_ks_xkgxd" + BASE + " and cutoff_code = #{cutoffCode} order by exam_id")
    List<AdsCockpitKsXkgxd> contributeSubject(ExamBaseDaoDto dto);

    /**
     * At most three rows with the largest contribution_degree for the cutoff. No exam filter is
     * applied, so rows from different exams of the term compete.
     */
    @Select("select * from ads_cockpit_ks_xkgxdpm" + BASE + " and cutoff_code = #{cutoffCode} order by contribution_degree desc limit 3")
    List<AdsCockpitKsXkgxdpm> selectTop3(ExamBaseDaoDto dto);

    /**
     * The newest exam of the teaching-evaluation table, for use as dto.examId in
     * teachingEvaluation.
     */
    @Select("select * from ads_cockpit_ks_jxzlpj" + BASE + " order by exam_id desc limit 1")
    AdsCockpitKsJxzlpj queryLastExam(ExamBaseDaoDto dto);

    /**
     * One subject in one exam, one row per class in class_id order.
     */
    @Select("select * from ads_cockpit_ks_jxzlpj" + BASE + " and exam_id = #{examId} and subject_code = #{subjectCode} order by class_id")
    List<AdsCockpitKsJxzlpj> teachingEvaluation(ExamBaseDaoDto dto);

    @Select("select distinct exam_id, exam_name from ads_cockpit_ks_jxzlpj" + BASE + " order by exam_id")
    List<AdsCockpitKsJxzlpj> queryExams(ExamBaseDaoDto dto);

    /**
     * The newest exam of the ads_cockpit_ks_brxk table, whose exam_id weakSubject needs.
     */
    @Select("select * from ads_cockpit_ks_brxk" + BASE + " order by exam_id desc limit 1")
    AdsCockpitKsBrxk queryLastExam2(ExamBaseDaoDto dto);

    /**
     * Ascending diff_avg, so the smallest values come first.
     */
    @Select("select * from ads_cockpit_ks_brxk" + BASE + " and exam_id = #{examId} order by diff_avg")
    List<AdsCockpitKsBrxk> weakSubject(ExamBaseDaoDto dto);
}
