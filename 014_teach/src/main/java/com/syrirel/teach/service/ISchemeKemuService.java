/*
 * Declares a batch lookup that returns SchemeKemuBiz lists keyed by scheme id. It also declares an
 * update that applies kemu codes for a user with a SectionGradeSubjectExamTypeVO.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.repository.model.biz.SchemeKemuBiz;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: ISchemeKemuService
 */
public interface ISchemeKemuService {
    /**
     * 方案ids获取方案的学年学期年级科目
     * @param schemeIds
     */
    Map<Long, List<SchemeKemuBiz>> listSchemeKemuBizBySchemeIds(List<Long> schemeIds);

    RestResponse updateSchemeKemu(List<String> kemuCodes, Long userInfoId, SectionGradeSubjectExamTypeVO sect);
}
