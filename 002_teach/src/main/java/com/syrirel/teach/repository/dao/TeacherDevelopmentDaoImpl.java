/*
 * Serves the teacher-development dashboard: every method passes the same TeacherBaseDaoDto to the
 * TeacherDevelopmentExMapper method of the same name and returns that list unchanged. Each method
 * reads its own row type, so each chart is fetched independently, and with no state besides the
 * mapper the methods need no call order.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.TeacherDevelopmentExMapper;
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

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 教师培养发展驾驶舱数据
 */
@Repository
public class TeacherDevelopmentDaoImpl {

    /**
     * Sole dependency; how null or empty dto fields are handled is left entirely to the mapper
     * statements.
     */
    @Resource
    private TeacherDevelopmentExMapper teacherDevelopmentExMapper;

    /**
     * Returns a list even for the core figures, unlike ExamDaoImpl.core, so zero or several rows
     * can come back for one dto.
     */
    public List<AdsCockpitJsfzCore> core(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.core(dto);
    }

    public List<AdsCockpitJsfzXlfb> teacherProfession(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.teacherProfession(dto);
    }

    public List<AdsCockpitJsfzZcfb> job(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.job(dto);
    }

    /**
     * Same filter object as every other method; only the mapper statement and the
     * AdsCockpitJsfzJsfzfxldt row type differ.
     */
    public List<AdsCockpitJsfzJsfzfxldt> radar(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.radar(dto);
    }

    public List<AdsCockpitJsfzZcjfqs> promotion(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.promotion(dto);
    }

    public List<AdsCockpitJsfzHjqkgl> award(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.award(dto);
    }

    public List<AdsCockpitJsfzRzjg> office(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.office(dto);
    }

    /**
     * queryAge and querySex take the same dto and each return their own row type,
     * AdsCockpitJsfzNljg and AdsCockpitJsfzXbjg.
     */
    public List<AdsCockpitJsfzNljg> queryAge(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.queryAge(dto);
    }

    public List<AdsCockpitJsfzXbjg> querySex(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.querySex(dto);
    }

    public List<AdsCockpitJsfzRjnx> teachYear(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.teachYear(dto);
    }

    public List<AdsCockpitJsfzSzpb> teacherNum(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.teacherNum(dto);
    }

    public List<AdsCockpitJsfzJsrkqk> queryStorage(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.queryStorage(dto);
    }

    public List<AdsCockpitJsfzXxgxqk> teacherInformation(TeacherBaseDaoDto dto) {
        return teacherDevelopmentExMapper.teacherInformation(dto);
    }
}
