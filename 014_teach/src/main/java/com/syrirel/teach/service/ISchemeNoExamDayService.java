/*
 * Declares reading and updating a scheme's no-exam days. The list call returns one
 * SchemeNoExamDayListVO wrapped in a RestResponse, while the update returns a raw RestResponse.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.SchemeNoExamDayListReq;
import com.syrirel.teach.model.request.UpdateSchemeNoExamDayReq;
import com.syrirel.teach.model.vo.SchemeNoExamDayListVO;

/**
 * @ClassName: ISchemeNoExamDayService 
 */
public interface ISchemeNoExamDayService {
    RestResponse<SchemeNoExamDayListVO> listSchemeNoExamDay(SchemeNoExamDayListReq schemeNoExamDayListReq);

    RestResponse updateSchemeNoExamDate(UpdateSchemeNoExamDayReq updateSchemeNoExamDayReq);

}
