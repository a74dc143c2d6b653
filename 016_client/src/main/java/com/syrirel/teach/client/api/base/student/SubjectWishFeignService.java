/*
 * Declares two HTTP client calls to the data-show-center service that post ranking queries: one
 * for subject combinations and one for single subjects. Each has its own request type and its own
 * response type wrapped in Result.
 */
package com.syrirel.teach.client.api.base.student;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.req.ComboRankingApiReq;
import com.syrirel.teach.client.model.req.SingleRankApiReq;
import com.syrirel.teach.client.model.res.ComboRankingApiResp;
import com.syrirel.teach.client.model.res.SingleRankApiResp;
import com.syrirel.teach.client.util.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Paths resolve under /exam/student, so queryComboRank posts to /exam/student/comboRank. These
 * mappings use camel-case segments rather than the slash-separated words of the sibling clients,
 * and the spelling must match the server's route exactly.
 */
@FeignClient(value = "data-show-center", contextId = "showCenterSubjectWishApi", path = "/exam/student")
public interface SubjectWishFeignService {

    /**
     * 组合排名
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.ComboRankingApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/comboRank")
    Result<ComboRankingApiResp> queryComboRank(@RequestBody ComboRankingApiReq req) throws BusinessException;


    /**
     * 单科排名
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.SingleRankApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/singleRank")
    Result<SingleRankApiResp> querySingleRank(@RequestBody SingleRankApiReq req) throws BusinessException;

}
