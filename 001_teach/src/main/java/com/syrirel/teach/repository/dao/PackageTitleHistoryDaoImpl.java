/*
 * Reads and saves package title history through the biz mapper. A missing type or an empty list is
 * rejected with PARAMETER_IS_NULL before any database call. Reads also pass along the user id and
 * data id from the supplied login object.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.mapper.auto.TkPackageTitleHistoryMapper;
import com.syrirel.teach.repository.mapper.biz.TkPackageTitleHistoryBizMapper;
import com.syrirel.teach.repository.model.auto.TkPackageTitleHistory;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class PackageTitleHistoryDaoImpl {

    private static final Logger log = LoggerFactory.getLogger(PackageTitleHistoryDaoImpl.class);

    @Resource
    private TkPackageTitleHistoryMapper packageTitleHistoryMapper;

    @Resource
    private TkPackageTitleHistoryBizMapper packageTitleHistoryBizMapper;


    /**
     * 根据类型查询标题历史记录
     * @param type 类型
     * @return PackageTitleHistoryList
     */
    public List<TkPackageTitleHistory> selectByType(Integer type, UcUserResearcherLoginVo userVo) {
        log.info("根据类型查询标题历史记录:type=={}", type);
        // A type that EmptyUtil treats as empty is rejected with PARAMETER_IS_NULL before the
        // login object is read.
        if (EmptyUtil.isEmpty(type)){
            throw new BusinessException(QuestionErrorCode.PARAMETER_IS_NULL);
        }
        // userVo must not be null, because its user id and data id are read and passed to
        // selectTitle along with the type.
        return packageTitleHistoryBizMapper.selectTitle(type, userVo.getUserId(), userVo.getDataId());
    }

    /**
     * 批量保存标题历史记录
     * @param packageTitleHistoryList 历史记录集合
     */
    public Integer insertList(List<TkPackageTitleHistory> packageTitleHistoryList) {
        log.info("批量保存标题历史记录:packageTitleHistoryList=={}", packageTitleHistoryList);
        // A null or empty list is rejected with PARAMETER_IS_NULL, so the biz mapper never gets an
        // empty batch.
        if (EmptyUtil.isEmpty(packageTitleHistoryList)){
            throw new BusinessException(QuestionErrorCode.PARAMETER_IS_NULL);
        }
        // Returns the biz mapper's insertList result unchanged.
        return packageTitleHistoryBizMapper.insertList(packageTitleHistoryList);
    }
}
