package com.syrirel.teach.service.official;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.feign.model.req.official.OfficialCommonRequest;
import com.syrirel.teach.feign.model.req.official.SchoolCombinationDetailReq;
import com.syrirel.teach.feign.model.req.official.SelectAnalysisHistogramReq;
import com.syrirel.teach.feign.model.req.official.SelectAnalysisSchoolReq;
import com.syrirel.teach.feign.model.req.official.SelectDeviationReq;
import com.syrirel.teach.feign.model.req.official.SelectDeviationSchoolDetailReq;
import com.syrirel.teach.feign.model.req.official.SubjectSelectDistributeReq;
import com.syrirel.teach.feign.model.res.official.SchoolCombinationDetailRes;
import com.syrirel.teach.feign.model.res.official.SelectAnalysisExamRes;
import com.syrirel.teach.feign.model.res.official.SelectAnalysisHistogramRes;
import com.syrirel.teach.feign.model.res.official.SelectAnalysisSchoolRes;
import com.syrirel.teach.feign.model.res.official.SelectDeviationDetailRes;
import com.syrirel.teach.feign.model.res.official.SelectDeviationRes;
import com.syrirel.teach.feign.model.res.official.SelectDeviationSchoolDetailRes;
import com.syrirel.teach.feign.model.res.official.SubjectSelectDistributeRes;

/**
 * 选科看板 - 教育局层面
 */
public interface OfficialSubjectSelectService {

    /**
     * 查询选科分布 - 教育局全口径
     * @param req
     * @return
     * @throws BusinessException
     */
    SubjectSelectDistributeRes querySelectDistributeInfo(SubjectSelectDistributeReq req) throws BusinessException;

    /**
     * 查询学校选科分层人数明细
     * @param req
     * @return
     * @throws BusinessException
     */
    SchoolCombinationDetailRes querySchoolCombinationDetail(SchoolCombinationDetailReq req) throws BusinessException;

    /**
     * 查询教育局选科偏离度统计
     * @param req
     * @return
     * @throws BusinessException
     */
    SelectDeviationRes querySelectDeviationInfo(SelectDeviationReq req) throws BusinessException;

    /**
     * 选科偏离度考试详情
     * @param req
     * @return
     * @throws BusinessException
     */
    SelectDeviationDetailRes querySelectDeviationExamDetailInfo(OfficialCommonRequest req) throws BusinessException;

    /**
     * 选科偏离度学校详情
     * @param req
     * @return
     * @throws BusinessException
     */
    SelectDeviationSchoolDetailRes querySelectDeviationSchoolDetailInfo(SelectDeviationSchoolDetailReq req) throws BusinessException;

    /**
     * 查询选科成绩分析 - 直方图信息 (单个考试)
     * @param req
     * @return
     * @throws BusinessException
     */
    SelectAnalysisHistogramRes querySelectAnalysisHistogramInfo(SelectAnalysisHistogramReq req) throws BusinessException;

    /**
     * 查询选科成绩分析 - 线上详情 (单个考试)
     * @param req
     * @return
     * @throws BusinessException
     */
    SelectAnalysisExamRes querySelectExamOnlineDetailInfo(SelectAnalysisHistogramReq req) throws BusinessException;

    /**
     * 查询选科成绩分析 - 学校学情 (单个考试)
     * @param req
     * @return
     * @throws BusinessException
     */
    SelectAnalysisSchoolRes querySchoolAnalysisInfo(SelectAnalysisSchoolReq req) throws BusinessException;
}
