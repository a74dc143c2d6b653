/*
 * Adds and edits school timetables, each from a BatchSchoolTimetableDto, on top of BaseService for
 * SchoolTimeTable. Both return a Boolean result.
 */
package com.syrirel.teach.provider.org.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.org.model.dto.BatchSchoolTimetableDto;
import com.syrirel.teach.provider.org.model.entity.SchoolTimeTable;

/**
 * <p>
 * 校历作息时间表 服务类
 * </p>
 */
public interface SchoolTimetableService extends BaseService<SchoolTimeTable> {

    Boolean add(BatchSchoolTimetableDto schoolTimetableDto);

    Boolean edit(BatchSchoolTimetableDto batchSchoolTimetableDto);
}
