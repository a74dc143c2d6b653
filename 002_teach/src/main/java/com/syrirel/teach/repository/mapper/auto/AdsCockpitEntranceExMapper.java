/*
 * Runs two annotated queries on ads_cockpit_biz_entrance, both limited to a list of school ids
 * through the shared SCHOOLS fragment.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.biz.AdsCockpitBizEntrance;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * The dashboards' entrance: schools, and the exams and school years of a grade.
 */
public interface AdsCockpitEntranceExMapper {

    /**
     * The foreach binds each id as its own parameter, so [3, 7] becomes school_id in (?, ?); it
     * only works inside a script body, which both queries supply.
     */
    String SCHOOLS = "school_id in <foreach collection=\"schoolIds\" item=\"id\" open=\"(\" close=\")\" separator=\",\">#{id}</foreach>";

    @Select("<script>select distinct school_id, school_name from ads_cockpit_biz_entrance where " + SCHOOLS + "</script>")
    List<AdsCockpitBizEntrance> selectSchoolInfo(@Param("schoolIds") List<Long> schoolIds);

    @Select("<script>select * from ads_cockpit_biz_entrance where " + SCHOOLS
            + " and grade_code = #{gradeCode} order by yearterm_id desc, exam_id desc</script>")
    List<AdsCockpitBizEntrance> selectExamInfo(@Param("schoolIds") List<Long> schoolIds, @Param("gradeCode") Long gradeCode);
}
