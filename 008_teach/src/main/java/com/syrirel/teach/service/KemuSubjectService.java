/*
 * Declares a MyBatis-Plus-Join service over KemuSubjectBiz rows, adding a lookup of Kemu ids by
 * subject codes and a subject list map keyed by Kemu code.
 */
package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.model.vo.SubjectDTO;
import com.syrirel.teach.repository.model.biz.KemuSubjectBiz;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface KemuSubjectService extends MPJBaseService<KemuSubjectBiz> {

    Set<Long> listKemuIdBySubjectCodes(List<Long> subjectCodes);


    Map<Long, List<SubjectDTO>> kemuSubjectsMap(List<Long> kemuCodes);
}
