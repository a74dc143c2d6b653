/*
 * Declares two school-and-exam reports: target-university figures split by history and physics,
 * and the ranking-section distribution across the grade; both take the same request type and may
 * throw BusinessException.
 */
package com.syrirel.teach.service.multiple;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.feign.model.req.MultipleReportReq;
import com.syrirel.teach.feign.model.res.SubjectWaveResp;
import com.syrirel.teach.feign.model.res.VolunteerRateResp;

public interface MultipleReportService {
    /**
     * 目标高校情况
     *
     * @param request 请求参数
     */
    VolunteerRateResp queryVolunteerRateInfo(MultipleReportReq request) throws BusinessException;

    /**
     * 全年级各科排名分布情况
     *
     * @param request 请求参数
     */
    SubjectWaveResp querySubjectWaveInfo(MultipleReportReq request) throws BusinessException;
}
