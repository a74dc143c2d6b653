package com.syrirel.teach.service.student;

import com.syrirel.teach.feign.model.req.ComboRankingReq;
import com.syrirel.teach.feign.model.req.SingleRankingReq;
import com.syrirel.teach.feign.model.res.ComboRankingResp;
import com.syrirel.teach.feign.model.res.SingleRankingResp;

/**
 * @description: sst学情
 **/
public interface SubjectWishService {
    /**
     * 单科排名
     */
    public SingleRankingResp querySingleRank(SingleRankingReq singleRankingReq);

    /**
     * 组合排名
     */
    public ComboRankingResp queryComboRank(ComboRankingReq comboRankingReq);
}
