/*
 * Counts, pages and lists class-level question score-rate rows with hand-written annotated SQL.
 * The count and the page query share one filter fragment, so the total a caller gets from
 * countBySchoolExamId matches the rows that selectPageBySchoolExamId can return for the same
 * arguments. countByExamId ignores every filter except the exam.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsJcfxBjdflmx;
import com.syrirel.teach.repository.model.auto.AdsJcfxBjdflmxChooseDo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Question score rates per class (ads_jcfx_bjdflmx) and of the choose-one questions (ads_jcfx_bjdflmx_choose_do).
 */
public interface AdsJcfxBjdflmxExMapper {

    /**
     * Shared filter in which school and exam are always required. Each optional filter is added
     * only when its parameter is set, so null means "any". classCode is also skipped when it is an
     * empty string; for example, classCode "" with examMode 1 adds only "and exam_mode = 1".
     */
    String WHERE = " from ads_jcfx_bjdflmx where school_id = #{schoolId} and exam_id = #{examId}"
            + "<if test=\"subjectCode != null\"> and subject_code = #{subjectCode}</if>"
            + "<if test=\"classCode != null and classCode != ''\"> and class_id = #{classCode}</if>"
            + "<if test=\"examMode != null\"> and exam_mode = #{examMode}</if>"
            + "<if test=\"classType != null\"> and class_type = #{classType}</if>";

    /**
     * No script wrapper is needed here because the SQL has no dynamic tags.
     */
    @Select("select count(*) from ads_jcfx_bjdflmx where exam_id = #{examId}")
    int countByExamId(@Param("examId") Long examId);

    /**
     * The script wrapper makes MyBatis parse the if tags inside WHERE; without it they would be
     * sent as literal text.
     */
    @Select("<script>select count(*)" + WHERE + "</script>")
    int countBySchoolExamId(@Param("schoolId") String schoolId, @Param("examId") Long examId, @Param("subjectCode") String subjectCode,
                            @Param("classCode") String classCode, @Param("examMode") Integer examMode, @Param("classType") Integer classType);

    /**
     * offset is the number of rows to skip and pageSize is how many to return; for example, offset
     * 40 and pageSize 20 give rows 41 to 60 of the class_id, subject_code ordering.
     */
    @Select("<script>select *" + WHERE + " order by class_id, subject_code limit #{offset}, #{pageSize}</script>")
    List<AdsJcfxBjdflmx> selectPageBySchoolExamId(@Param("schoolId") String schoolId, @Param("examId") Long examId, @Param("subjectCode") String subjectCode,
                                                  @Param("classCode") String classCode, @Param("examMode") Integer examMode, @Param("classType") Integer classType,
                                                  @Param("offset") long offset, @Param("pageSize") int pageSize);

    /**
     * Reads only question id, number and score rate from the choose-one table, for one subject and
     * a set of classes, ordered by question number. classIds needs at least one id, since its
     * items are rendered inside in (...).
     */
    @Select("<script>select question_id, question_num, dfl from ads_jcfx_bjdflmx_choose_do where school_id = #{schoolId} and exam_id = #{examId}"
            + " and subject_code = #{subjectCode} and class_id in "
            + "<foreach collection=\"classIds\" item=\"id\" open=\"(\" close=\")\" separator=\",\">#{id}</foreach> order by question_num</script>")
    List<AdsJcfxBjdflmxChooseDo> querySelectedQuestion(@Param("schoolId") String schoolId, @Param("examId") Long examId,
                                                       @Param("classIds") List<String> classIds, @Param("subjectCode") String subjectCode);
}
