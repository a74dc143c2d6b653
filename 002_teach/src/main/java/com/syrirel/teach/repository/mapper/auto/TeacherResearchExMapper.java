/*
 * Reads the teaching-research dashboard tables with explicit parameters instead of a dto. Every
 * query filters on school and school year. The time-series queries also keep only rows at or after
 * a start date, each comparing against its own table's date column. The two rank queries pick a
 * single period. The three queries without order by return rows in whatever order the database
 * yields.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitJyCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyJssszihyd;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyJszygxqjfb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyJszygxzb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyJtbktjqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyJyzyyyqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitJySsph;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyXzrb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyZyjsgxxq;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyZylyzb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyZyscqk;
import com.syrirel.teach.repository.model.auto.GroupByResource;
import com.syrirel.teach.repository.model.auto.GroupBySubject;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * The teaching-research dashboard's queries (TeacherResearchDaoImpl), one school in one school year; the weekly
 * ones from a start date on.
 */
public interface TeacherResearchExMapper {

    String BASE = " where school_id = #{schoolCode} and yearterm_id = #{yearTermId}";

    @Select("select * from ads_cockpit_jy_core" + BASE + " order by index_code")
    List<AdsCockpitJyCore> queryCoreInfoList(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId);

    /**
     * Sums resource_count over all rows of a subject; for example, rows of 3 and 5 for one subject
     * give total_count 8. The result is read into GroupBySubject.
     */
    @Select("select subject_code, subject_name, sum(resource_count) total_count from ads_cockpit_jy_zyfb" + BASE + " group by subject_code, subject_name")
    List<GroupBySubject> groupBySubjectCode(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId);

    /**
     * Sums resource_count per resource name across all subjects of the school and term, read into
     * GroupByResource.
     */
    @Select("select resource_name, sum(resource_count) total_count from ads_cockpit_jy_zyfb" + BASE + " group by resource_name")
    List<GroupByResource> groupByResource(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId);

    /**
     * Filters on week_start_date, inclusive of startTime, with the oldest week first.
     */
    @Select("select * from ads_cockpit_jy_zyscqk" + BASE + " and week_start_date >= #{startTime} order by week_start_date")
    List<AdsCockpitJyZyscqk> queryByResourceInfoBySchoolYear(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId, @Param("startTime") Date startTime);

    /**
     * Sorted by resource_teacher_type_code.
     */
    @Select("select * from ads_cockpit_jy_jszygxzb" + BASE + " order by resource_teacher_type_code")
    List<AdsCockpitJyJszygxzb> queryTeacherResourceContributeRate(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId);

    /**
     * No order by is applied.
     */
    @Select("select * from ads_cockpit_jy_jszygxqjfb" + BASE)
    List<AdsCockpitJyJszygxqjfb> queryContributeSectionBySchoolYear(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId);

    /**
     * Compares the period column against the Date startTime, inclusive, with the earliest period
     * first.
     */
    @Select("select * from ads_cockpit_jy_jyzyyyqk" + BASE + " and period >= #{startTime} order by period")
    List<AdsCockpitJyJyzyyyqk> queryApplicationInfoBySchoolYear(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId, @Param("startTime") Date startTime);

    /**
     * Sorted by resource_share_type_code.
     */
    @Select("select * from ads_cockpit_jy_zylyzb" + BASE + " order by resource_share_type_code")
    List<AdsCockpitJyZylyzb> queryResourceDistribute(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId);

    /**
     * No order by is applied.
     */
    @Select("select * from ads_cockpit_jy_zyjsgxxq" + BASE)
    List<AdsCockpitJyZyjsgxxq> queryContributeInfo(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId);

    /**
     * Filters on start_week_date rather than week_start_date, inclusive of startTime, in ascending
     * date order.
     */
    @Select("select * from ads_cockpit_jy_jssszihyd" + BASE + " and start_week_date >= #{startTime} order by start_week_date")
    List<AdsCockpitJyJssszihyd> queryResourceActivation(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId, @Param("startTime") Date startTime);

    /**
     * No order by is applied.
     */
    @Select("select * from ads_cockpit_jy_jtbktjqk" + BASE)
    List<AdsCockpitJyJtbktjqk> queryPrepareInfoBySchoolYear(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId);

    /**
     * Compares period here with an Integer for equality, with the largest download_value first.
     */
    @Select("select * from ads_cockpit_jy_xzrb" + BASE + " and period = #{period} order by download_value desc")
    List<AdsCockpitJyXzrb> queryDownloadRankInfo(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId, @Param("period") Integer period);

    /**
     * Selects one Integer period, with the largest select_value first.
     */
    @Select("select * from ads_cockpit_jy_ssph" + BASE + " and period = #{period} order by select_value desc")
    List<AdsCockpitJySsph> querySearchHobbyBySchool(@Param("schoolCode") Long schoolCode, @Param("yearTermId") Long yearTermId, @Param("period") Integer period);
}
