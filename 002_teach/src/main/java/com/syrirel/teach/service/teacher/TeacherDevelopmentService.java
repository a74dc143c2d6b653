package com.syrirel.teach.service.teacher;

import com.syrirel.teach.model.teacher.dto.TeacherBaseDto;
import com.syrirel.teach.model.teacher.vo.AgeAndGenderVo;
import com.syrirel.teach.model.teacher.vo.AwardVo;
import com.syrirel.teach.model.teacher.vo.JobVo;
import com.syrirel.teach.model.teacher.vo.OfficeVo;
import com.syrirel.teach.model.teacher.vo.ProfessionVo;
import com.syrirel.teach.model.teacher.vo.PromotionVo;
import com.syrirel.teach.model.teacher.vo.RadarVo;
import com.syrirel.teach.model.teacher.vo.TeacherCoreVo;
import com.syrirel.teach.model.teacher.vo.TeacherInformationVo;
import com.syrirel.teach.model.teacher.vo.TeacherNumVo;
import com.syrirel.teach.model.teacher.vo.TeacherYearVo;

/**
 * Teacher development queries. Every method takes the same TeacherBaseDto as its filter and
 * returns one view object per statistic: core data, title and post proportions, radar, promotion,
 * awards, office, age and gender, years of service, head count and teacher information.
 */
public interface TeacherDevelopmentService {
    /**
     * 教师发展详情：核心数据信息
     *
     * @param teacherBaseDto {@link TeacherBaseDto}
     * @return {@link TeacherCoreVo}
     */
    TeacherCoreVo core(TeacherBaseDto teacherBaseDto);

    /**
     * 教师队伍高级职称占比
     * @param teacherBaseDto {@link TeacherBaseDto}
     * @return {@link ProfessionVo}
     */
    ProfessionVo teacherProfession(TeacherBaseDto teacherBaseDto);

    /**
     * 获取职务层级占比
     * @param teacherBaseDto {@link TeacherBaseDto}
     * @return {@link JobVo}
     */
    JobVo job(TeacherBaseDto teacherBaseDto);

    /**
     * 获取教师基础能力雷达图
     * @param teacherBaseDto {@link TeacherBaseDto}
     * @return {@link RadarVo}
     */
    RadarVo radar(TeacherBaseDto teacherBaseDto);

    /**
     * 获取晋升情况
     * @param teacherBaseDto {@link TeacherBaseDto}
     * @return {@link PromotionVo}
     */
    PromotionVo promotion(TeacherBaseDto teacherBaseDto);

    /**
     * 获取获奖情况
     * @param teacherBaseDto {@link TeacherBaseDto}
     * @return {@link AwardVo}
     */
    AwardVo award(TeacherBaseDto teacherBaseDto);

    /**
     * 获取职务层级及管理情况
     * @param teacherBaseDto {@link TeacherBaseDto}
     * @return {@link OfficeVo}
     */
    OfficeVo office(TeacherBaseDto teacherBaseDto);

    /**
     * 获取学校教职工年龄性别层级分布
     * @param teacherBaseDto {@link TeacherBaseDto}
     * @return {@link AgeAndGenderVo}
     */
    AgeAndGenderVo ageAndGender(TeacherBaseDto teacherBaseDto);

    /**
     * 获取任职年数占比
     * @param teacherBaseDto {@link TeacherBaseDto}
     * @return {@link TeacherYearVo}
     */
    TeacherYearVo teachYear(TeacherBaseDto teacherBaseDto);

    /**
     * 获取学校教师人数
     * @param teacherBaseDto {@link TeacherBaseDto}
     * @return {@link TeacherNumVo}
     */
    TeacherNumVo teacherNum(TeacherBaseDto teacherBaseDto);

    /**
     * 获取教师信息
     * @param teacherBaseDto {@link TeacherBaseDto}
     * @return {@link TeacherInformationVo}
     */
    TeacherInformationVo teacherInformation(TeacherBaseDto teacherBaseDto);




}
