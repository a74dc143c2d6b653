package com.syrirel.teach.service.score;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.feign.model.req.ScoreInfoReq;
import com.syrirel.teach.feign.model.res.BaseClassScoreDetailResp;
import com.syrirel.teach.feign.model.res.SubjectDetailAndRankResp;

/**
 * Class score report queries. Both take the same ScoreInfoReq and report failures as
 * BusinessException, which callers must handle or propagate.
 */
public interface ScoreService {

    /**
     * 在校情况-班级成绩-班级单科横向对比
     * @param req {@link ScoreInfoReq}
     * @return {@link BaseClassScoreDetailResp}
     * @throws BusinessException BusinessException
     */
    BaseClassScoreDetailResp queryClassSubjectReport (ScoreInfoReq req) throws BusinessException;

    /**
     * 在校情况-班级成绩-单科考试排名详情
     * @param req {@link ScoreInfoReq}
     * @return {@link SubjectDetailAndRankResp}
     * @throws BusinessException BusinessException
     */
    SubjectDetailAndRankResp querySubjectRankInfo (ScoreInfoReq req) throws BusinessException;

}
