package com.syrirel.teach.service.impl;

import com.syrirel.teach.cache.GetByIdCacheService;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.mybatis.pager.PageInfo;
import com.syrirel.teach.commons.util.PageInfoUtil;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.TkQuestionPackageMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageExample;
import com.syrirel.teach.service.TkQuestionPackageService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TkQuestionPackageServiceImpl
        extends GetByIdCacheService<TkQuestionPackageMapper,
        TkQuestionPackage,TkQuestionPackageExample,Long>
        implements TkQuestionPackageService {

    private static final Logger log = LoggerFactory.getLogger(TkQuestionPackageServiceImpl.class);

    @Autowired
    private TkQuestionPackageMapper tkQuestionPackageMapper;

    /**
     * The given field name and keyword go straight into a LIKE condition. Unlike the other queries
     * in this class, no delete-flag filter is added.
     */
    @Override
    protected TkQuestionPackageExample getPageExample(String fieldName, String keyword) {
        TkQuestionPackageExample tkQuestionPackageExample = new TkQuestionPackageExample();
        tkQuestionPackageExample.createCriteria().andFieldLike(fieldName, keyword);
        return tkQuestionPackageExample;
    }

    @Override
    public List<TkQuestionPackage> queryList() {
        TkQuestionPackageExample tkQuestionPackageExample = new TkQuestionPackageExample();
        TkQuestionPackageExample.Criteria criteria = tkQuestionPackageExample.createCriteria();
        // Only rows whose delete flag equals 0 are listed. queryPage and queryCount apply the same
        // condition, so counts match the lists.
        criteria.andDeleteFlagEqualTo((byte) 0);
        return getByExample(tkQuestionPackageExample);
    }

    @Override
    public PagerResult<TkQuestionPackage> queryPage(Integer current, Integer pageSize) {
        TkQuestionPackageExample tkQuestionPackageExample = new TkQuestionPackageExample();
        TkQuestionPackageExample.Criteria criteria = tkQuestionPackageExample.createCriteria();
        criteria.andDeleteFlagEqualTo((byte) 0);
        // The page number and size are turned into a PageInfo, which getByPage then takes with the
        // same delete-flag example.
        PageInfo pageInfo = PageInfoUtil.toPageInfo(current, pageSize);

        List<TkQuestionPackage> tkQuestionPackageList = this.getByPage(pageInfo, tkQuestionPackageExample);
        Pager pager = new Pager();
        pager.setCurrent(current);
        pager.setPageSize(pageSize);
        // The cast narrows the totals value to int, so a total above Integer.MAX_VALUE would not
        // survive it.
        pager.setTotal((int) pageInfo.getTotals());
        return PagerResult.of(tkQuestionPackageList, pager);
    }

    @Override
    public Integer queryCount() {
        TkQuestionPackageExample tkQuestionPackageExample = new TkQuestionPackageExample();
        TkQuestionPackageExample.Criteria criteria = tkQuestionPackageExample.createCriteria();
        criteria.andDeleteFlagEqualTo((byte) 0);
        // This counts through the mapper directly rather than through the inherited getBy helpers,
        // using the same delete-flag condition.
        return tkQuestionPackageMapper.countByExample(tkQuestionPackageExample);
    }
}
