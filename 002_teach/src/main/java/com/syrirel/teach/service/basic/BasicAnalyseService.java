package com.syrirel.teach.service.basic;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.feign.model.req.BasicAnalyseInfoReq;

/**
 * @description: 统计服务
 */
public interface BasicAnalyseService {

    /**
     * 查看该考试是否有任一统计结果已计算完成
     * @param basicAnalyseReq basicAnalyseReq
     * @return 判断参数
     * @throws BusinessException 异常
     */
    Boolean hasAnyCalculationComplete(BasicAnalyseInfoReq basicAnalyseReq) throws BusinessException;
}
