/*
 * Timetable mapper built on IBaseMapper that adds one delete keyed jointly by a calendar id and a
 * data id, both named with MyBatis @Param.
 */
package com.syrirel.teach.provider.org.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.org.model.entity.SchoolTimeTable;

import org.apache.ibatis.annotations.Param;

public interface SchoolTimetableMapper extends IBaseMapper<SchoolTimeTable> {

    /**
     * @Description 删除从课节
     */
    void deleteByCalendarId(@Param("calendarId") Long calendarId,@Param("dataId") Long dataId);
}
