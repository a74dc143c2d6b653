package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.dto.CountDTO;

import java.util.List;

/**
 * The two chart methods return a raw RestResponse, so callers read the body with no type check.
 * opCount takes and returns the same DTO type.
 */
public interface CountService {

    /**
     * 运营管理系统 - 首页 统计总数
     * @param countDTO
     * @return
     */
    List<CountDTO> opCount(CountDTO countDTO);

    /**
     * 运营管理系统 - 首页 图表数据
     * @return
     */
    RestResponse basicDataStatisticsVo();


    /**
     * 数据大屏 学段分布上架试卷
     * @return
     */
    RestResponse xueduanDistributionPapersOnShelvesVo();
}
