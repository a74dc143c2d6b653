/*
 * Declares kemu lookups: turning a map of Long to String kemu codes into view objects, listing the
 * kemu available to a user, and listing subject records for one Long kemu code.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.model.biz.KemuSubjectBiz;

import java.util.List;
import java.util.Map;

public interface KemuService {

    /**
     * Takes a map of Long to String codes, not a list, so the caller supplies both the key and the
     * String code for each entry.
     */
    List<SectionGradeSubjectExamTypeVO> listKemuBiz(Map<Long, String> kemuCodes);


    RestResponse<List<SectionGradeSubjectExamTypeVO>> listUserKemu(UserInfoVO userInfoVO);

    List<KemuSubjectBiz> listKemuSubjectBizByKemuCode(Long kemuCode);

}
