package com.syrirel.teach.service;

import com.syrirel.teach.repository.model.vo.FrontPageContributeVo;
import com.syrirel.teach.repository.model.vo.FrontPageVo;

import java.util.List;

/**
 * 前台首页的接口
 */
public interface FrontPageService {


    /**
     * 首页统计
     * @return
     */
    FrontPageVo tikuStatistical(Long userId);

    /**
     * 个人贡献记录
     * @return
     */
    FrontPageContributeVo tikuContribute(Long userId);

    /**
     *  根据用户id 批量删除
     * @param userIds 用户id
     * @return
     */
    int deleteByIds(List<Long> userIds);
}
