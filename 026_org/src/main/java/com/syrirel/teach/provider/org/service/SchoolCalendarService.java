/*
 * Manages school calendars and their timetables: adding, updating and listing calendars in pages,
 * and saving or updating schedules from a BatchSchoolTimetableDto. It also reads timetables by
 * user, timetable groups by school and session, and calendar views by session and school.
 */
package com.syrirel.teach.provider.org.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.org.model.dto.BatchSchoolTimetableDto;
import com.syrirel.teach.provider.org.model.dto.SchoolCalendarDto;
import com.syrirel.teach.provider.org.model.dto.SchoolCalendarQueryDto;
import com.syrirel.teach.provider.org.model.entity.SchoolCalendar;
import com.syrirel.teach.provider.org.model.vo.SchoolCalendarVo;
import com.syrirel.teach.provider.org.model.vo.SchoolTimetableGroupVo;
import com.syrirel.teach.provider.org.model.vo.SchoolTimetableVo;

import java.util.List;

/**
 * <p>
 * 学校校历表 服务类
 * </p>
 */
public interface SchoolCalendarService extends BaseService<SchoolCalendar> {

    Boolean add(SchoolCalendarDto schoolCalendarDto);

    Boolean update(SchoolCalendarDto schoolCalendarDto);

    PageVo<SchoolCalendarVo> list(SchoolCalendarQueryDto schoolCalendarQueryDto);

    List<SchoolTimetableVo> getScheduleByUserId(Long userId);

    /**
     * Session is Long here but String in getSchoolCalendarVoByParam. The school id also comes
     * first here but second there, so the arguments are easy to swap.
     */
    List<SchoolTimetableGroupVo> getSchoolTimetableGroupVoByParam(Long schoolId, Long session);

    List<SchoolCalendarVo> getSchoolCalendarVoByParam(String session, Long schoolId);

    Boolean saveSchedule(BatchSchoolTimetableDto dto);

    Boolean updateSchedule(BatchSchoolTimetableDto dto);
}
