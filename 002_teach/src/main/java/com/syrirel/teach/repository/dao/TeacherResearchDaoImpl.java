/*
 * Serves the teaching-research dashboard: every method forwards its arguments unchanged to the
 * TeacherResearchExMapper method of the same name and returns the list it yields. All queries are
 * scoped by a school code and a yearTermId; three also take a start time and two take a period.
 * With no state besides the mapper, calls are independent and can come in any order.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.TeacherResearchExMapper;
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

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 教研驾驶舱数据
 */
@Repository
public class TeacherResearchDaoImpl {

    /**
     * Sole dependency; a null schoolCode or yearTermId is passed on as it is, so its effect
     * depends on the mapper statements.
     */
    @Resource
    private TeacherResearchExMapper teacherResearchExMapper;

    /**
     * Returns a list of core rows for the school and term, not a single summary row.
     */
    public List<AdsCockpitJyCore> queryCoreInfoList(Long schoolCode, Long yearTermId) {
        return teacherResearchExMapper.queryCoreInfoList(schoolCode, yearTermId);
    }

    /**
     * Returns GroupBySubject objects rather than an AdsCockpitJy row type; groupByResource below
     * does the same with GroupByResource.
     */
    public List<GroupBySubject> groupBySubjectCode(Long schoolCode, Long yearTermId) {
        return teacherResearchExMapper.groupBySubjectCode(schoolCode, yearTermId);
    }

    public List<GroupByResource> groupByResource(Long schoolCode, Long yearTermId) {
        return teacherResearchExMapper.groupByResource(schoolCode, yearTermId);
    }

    /**
     * One of three queries, with queryApplicationInfoBySchoolYear and queryResourceActivation,
     * that add a startTime Date after school and term; the value is passed through without
     * truncation or time-zone change.
     */
    public List<AdsCockpitJyZyscqk> queryByResourceInfoBySchoolYear(Long schoolCode, Long yearTermId, Date startTime) {
        return teacherResearchExMapper.queryByResourceInfoBySchoolYear(schoolCode, yearTermId, startTime);
    }

    public List<AdsCockpitJyJszygxzb> queryTeacherResourceContributeRate(Long schoolCode, Long yearTermId) {
        return teacherResearchExMapper.queryTeacherResourceContributeRate(schoolCode, yearTermId);
    }

    public List<AdsCockpitJyJszygxqjfb> queryContributeSectionBySchoolYear(Long schoolCode, Long yearTermId) {
        return teacherResearchExMapper.queryContributeSectionBySchoolYear(schoolCode, yearTermId);
    }

    public List<AdsCockpitJyJyzyyyqk> queryApplicationInfoBySchoolYear(Long schoolCode, Long yearTermId, Date startTime) {
        return teacherResearchExMapper.queryApplicationInfoBySchoolYear(schoolCode, yearTermId, startTime);
    }

    public List<AdsCockpitJyZylyzb> queryResourceDistribute(Long schoolCode, Long yearTermId) {
        return teacherResearchExMapper.queryResourceDistribute(schoolCode, yearTermId);
    }

    public List<AdsCockpitJyZyjsgxxq> queryContributeInfo(Long schoolCode, Long yearTermId) {
        return teacherResearchExMapper.queryContributeInfo(schoolCode, yearTermId);
    }

    public List<AdsCockpitJyJssszihyd> queryResourceActivation(Long schoolCode, Long yearTermId, Date startTime) {
        return teacherResearchExMapper.queryResourceActivation(schoolCode, yearTermId, startTime);
    }

    public List<AdsCockpitJyJtbktjqk> queryPrepareInfoBySchoolYear(Long schoolCode, Long yearTermId) {
        return teacherResearchExMapper.queryPrepareInfoBySchoolYear(schoolCode, yearTermId);
    }

    /**
     * Adds an Integer period after school and term, as querySearchHobbyBySchool does; valid period
     * values are set by the mapper statement, not checked here.
     */
    public List<AdsCockpitJyXzrb> queryDownloadRankInfo(Long schoolCode, Long yearTermId, Integer period) {
        return teacherResearchExMapper.queryDownloadRankInfo(schoolCode, yearTermId, period);
    }

    public List<AdsCockpitJySsph> querySearchHobbyBySchool(Long schoolCode, Long yearTermId, Integer period) {
        return teacherResearchExMapper.querySearchHobbyBySchool(schoolCode, yearTermId, period);
    }
}
