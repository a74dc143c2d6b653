/*
 * Declares term date operations for schemes: two getSchemeTermDate overloads, one taking a request
 * object and one taking a scheme base id, each with its own view type. It also declares an update
 * driven by AddSchemeBaseReq plus the existing SchemeBaseBiz.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.AddSchemeBaseReq;
import com.syrirel.teach.model.request.GetSchemeTermDateReq;
import com.syrirel.teach.model.vo.GetSchemeTermDateV2VO;
import com.syrirel.teach.model.vo.GetSchemeTermDateVO;
import com.syrirel.teach.repository.model.biz.SchemeBaseBiz;

/**
 * @ClassName: ISchemeTermService
 */
public interface ISchemeTermService {

    RestResponse<GetSchemeTermDateVO> getSchemeTermDate(GetSchemeTermDateReq getSchemeTermDateReq);

    RestResponse updateSchemeTerm(AddSchemeBaseReq addSchemeBaseReq, SchemeBaseBiz schemeBaseBiz);

    RestResponse<GetSchemeTermDateV2VO> getSchemeTermDate(Long schemeBaseId);
}
