package com.syrirel.teach.service.app;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.feign.model.req.StudentScoreRankReq;
import com.syrirel.teach.feign.model.res.StudentScoreRankRes;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * 在封装vo对象接口中设置
 */
public interface StudentScoreRankService {
    /**
     * 查询学生单科、总分 整体排名、班级排名、校内排名
     *
     * @param studentScoreRankReq
     * @return
     */
    public StudentScoreRankRes queryScoreRankList(@RequestBody StudentScoreRankReq studentScoreRankReq) throws BusinessException;

}
