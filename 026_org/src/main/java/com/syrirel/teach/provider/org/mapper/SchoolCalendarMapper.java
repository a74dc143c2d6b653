/*
 * Calendar mapper built on IBaseMapper, with one DTO-filtered list query and three timetable or
 * calendar queries driven by loose parameter maps.
 */
package com.syrirel.teach.provider.org.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.org.model.dto.SchoolCalendarQueryDto;
import com.syrirel.teach.provider.org.model.entity.SchoolCalendar;
import com.syrirel.teach.provider.org.model.vo.SchoolCalendarVo;
import com.syrirel.teach.provider.org.model.vo.SchoolTimetableVo;

import java.util.List;
import java.util.Map;

public interface SchoolCalendarMapper extends IBaseMapper<SchoolCalendar> {

    List<SchoolCalendarVo> getList(SchoolCalendarQueryDto schoolCalendarQueryDto);

    /**
     * The Map<String, Object> parameters here and below are not checked by the compiler, so
     * callers must supply the keys the statement reads.
     */
    List<SchoolTimetableVo> getScheduleByUserId(Map<String, Object> param);


    /**
     * 条件获取获取时间表，按周区分 + 用户权限判断
     *
     * @param param 查询参数
     * @return
     */
    List<SchoolTimetableVo> getSchoolTimetableGroupVoByParam(Map<String, Object> param);

    /**
     * 根据时间周获取这周的课表信息
     * @return
     * @param param
     */
     List<SchoolCalendarVo> getSchoolCalendarVoByParam(Map<String, Object> param);


}
