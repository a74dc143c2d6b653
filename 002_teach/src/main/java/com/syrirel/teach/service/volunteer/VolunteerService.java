/*
 * Contract for the paged, downloadable report of students' scores and first and second choices.
 */
package com.syrirel.teach.service.volunteer;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.feign.model.req.VolunteerInfoReq;
import com.syrirel.teach.feign.model.res.VolunteerCountResp;

public interface VolunteerService {
    VolunteerCountResp queryVolunteerAspirationInfo(VolunteerInfoReq request) throws BusinessException;

}
