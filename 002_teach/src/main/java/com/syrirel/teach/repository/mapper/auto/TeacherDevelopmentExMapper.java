/*
 * Reads the teacher-development dashboard tables. Every query returns all rows for the school and
 * school year held in one TeacherBaseDaoDto, each sorted by one column so that charts show
 * categories in a stable order. None of the queries takes a parameter beyond the two in the shared
 * filter.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzHjqkgl;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzJsfzfxldt;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzJsrkqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzNljg;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzRjnx;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzRzjg;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzSzpb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzXbjg;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzXlfb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzXxgxqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzZcfb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzZcjfqs;
import com.syrirel.teach.repository.model.teacher.dto.TeacherBaseDaoDto;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/**
 * The teacher-development dashboard's queries (TeacherDevelopmentDaoImpl), one school in one school year.
 */
public interface TeacherDevelopmentExMapper {

    /**
     * Resolved against the dto's properties, so schoolCode and yeartermId must be set on each
     * call; if either is null, the equality test matches no row.
     */
    String BASE = " where school_id = #{schoolCode} and yearterm_id = #{yeartermId}";

    /**
     * Rows ordered by index_code, one per indicator row stored for the school and term.
     */
    @Select("select * from ads_cockpit_jsfz_core" + BASE + " order by index_code")
    List<AdsCockpitJsfzCore> core(TeacherBaseDaoDto dto);

    /**
     * Distribution rows sorted by their xl_code.
     */
    @Select("select * from ads_cockpit_jsfz_xlfb" + BASE + " order by xl_code")
    List<AdsCockpitJsfzXlfb> teacherProfession(TeacherBaseDaoDto dto);

    /**
     * Distribution rows sorted by their zc_code.
     */
    @Select("select * from ads_cockpit_jsfz_zcfb" + BASE + " order by zc_code")
    List<AdsCockpitJsfzZcfb> job(TeacherBaseDaoDto dto);

    /**
     * Also sorted by zc_code, so its order lines up with job's rows when both tables hold the same
     * codes.
     */
    @Select("select * from ads_cockpit_jsfz_jsfzfxldt" + BASE + " order by zc_code")
    List<AdsCockpitJsfzJsfzfxldt> radar(TeacherBaseDaoDto dto);

    /**
     * Ascending year order gives a chronological trend line.
     */
    @Select("select * from ads_cockpit_jsfz_zcjfqs" + BASE + " order by year")
    List<AdsCockpitJsfzZcjfqs> promotion(TeacherBaseDaoDto dto);

    /**
     * Sorted by hj_code.
     */
    @Select("select * from ads_cockpit_jsfz_hjqkgl" + BASE + " order by hj_code")
    List<AdsCockpitJsfzHjqkgl> award(TeacherBaseDaoDto dto);

    /**
     * Sorted by rzjg_code.
     */
    @Select("select * from ads_cockpit_jsfz_rzjg" + BASE + " order by rzjg_code")
    List<AdsCockpitJsfzRzjg> office(TeacherBaseDaoDto dto);

    /**
     * Ordered by age_name, as is teachYear.
     */
    @Select("select * from ads_cockpit_jsfz_nljg" + BASE + " order by age_name")
    List<AdsCockpitJsfzNljg> queryAge(TeacherBaseDaoDto dto);

    /**
     * Sorted by sex_name.
     */
    @Select("select * from ads_cockpit_jsfz_xbjg" + BASE + " order by sex_name")
    List<AdsCockpitJsfzXbjg> querySex(TeacherBaseDaoDto dto);

    /**
     * Uses age_name as its sort column, like queryAge.
     */
    @Select("select * from ads_cockpit_jsfz_rjnx" + BASE + " order by age_name")
    List<AdsCockpitJsfzRjnx> teachYear(TeacherBaseDaoDto dto);

    /**
     * One row per subject in subject_code order.
     */
    @Select("select * from ads_cockpit_jsfz_szpb" + BASE + " order by subject_code")
    List<AdsCockpitJsfzSzpb> teacherNum(TeacherBaseDaoDto dto);

    /**
     * Sorted by index_code.
     */
    @Select("select * from ads_cockpit_jsfz_jsrkqk" + BASE + " order by index_code")
    List<AdsCockpitJsfzJsrkqk> queryStorage(TeacherBaseDaoDto dto);

    /**
     * Ascending period order.
     */
    @Select("select * from ads_cockpit_jsfz_xxgxqk" + BASE + " order by period")
    List<AdsCockpitJsfzXxgxqk> teacherInformation(TeacherBaseDaoDto dto);
}
