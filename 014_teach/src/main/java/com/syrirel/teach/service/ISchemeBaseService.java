/*
 * Declares the scheme base operations: listing schemes, adding one, fetching one, changing its
 * shelf state or deleting it, and reading a scheme's shelf state or business object by id.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.AddSchemeBaseReq;
import com.syrirel.teach.model.request.OnOffShelveAndDeleteReq;
import com.syrirel.teach.model.request.SchemeBaseListReq;
import com.syrirel.teach.model.vo.SchemeBaseInfoVO;
import com.syrirel.teach.model.vo.SchemeBaseListVO;
import com.syrirel.teach.repository.model.biz.SchemeBaseBiz;

import java.util.List;

/**
 * @ClassName: ISchemeBaseService
 */
public interface ISchemeBaseService {
    RestResponse<List<SchemeBaseListVO>> listSchemeBase(SchemeBaseListReq req);
    RestResponse<String> onOffShelveAndDelete(OnOffShelveAndDeleteReq req);
    RestResponse<String> addSchemeBase(AddSchemeBaseReq req);
    RestResponse<SchemeBaseInfoVO> schemeBase(Long id);
    /**
     * Unlike the first four methods, this one and the next return bare values rather than a
     * RestResponse.
     */
    Byte getSchemeBaseShangjiaState(Long id);
    SchemeBaseBiz getSchemeBaseBiz(Long schemeBaseId);
}
