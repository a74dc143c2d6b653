/*
 * Adds, removes and reads label relations keyed by question number through one batch mapper.
 * Writes copy request beans into TkNewLabelRelate rows stamped with the caller's user id. Reads
 * copy the stored rows that are not flagged deleted back into TkNewLabelRelateBiz beans.
 */
package com.syrirel.teach.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.google.common.collect.Lists;
import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.mapper.biz.TkNewLabelRelateBizMapper;
import com.syrirel.teach.repository.model.auto.TkNewLabelRelate;
import com.syrirel.teach.repository.model.auto.TkNewLabelRelateExample;
import com.syrirel.teach.repository.model.biz.TkNewLabelRelateBiz;
import com.syrirel.teach.repository.model.request.newQuestionBank.TkNewLabelRelateRequest;
import com.syrirel.teach.service.TkNewLabelRelateService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TkNewLabelRelateServiceImpl implements TkNewLabelRelateService {

    private static final Logger log = LoggerFactory.getLogger(TkNewLabelRelateServiceImpl.class);

    @Autowired
    private TkNewLabelRelateBizMapper tkNewLabelRelateBizMapper;

    @Override
    public Boolean addLabel(TkNewLabelRelateRequest request, UcUserResearcherLoginVo vo) {
        List<TkNewLabelRelate> list = Lists.newArrayList();
        for (TkNewLabelRelateBiz labelRelate : request.getLabelRelates()) {
            TkNewLabelRelate tkNewLabelRelate = new TkNewLabelRelate();
            // Properties are copied by matching names. The delete flag, creator and both
            // timestamps are set after the copy, so they override any values carried in the
            // request.
            BeanUtil.copyProperties(labelRelate,tkNewLabelRelate);
            tkNewLabelRelate.setDeleteFlag(DeleteFlagEnum.FALSE.getCode());
            tkNewLabelRelate.setCreatorId(vo.getUserId());
            tkNewLabelRelate.setCreateTime(new Date());
            tkNewLabelRelate.setUpdateTime(new Date());
            list.add(tkNewLabelRelate);
        }
        // All labels go in one batch insert; the method returns true only when the mapper reports
        // at least one row.
        return tkNewLabelRelateBizMapper.insertList(list)>0;
    }

    @Override
    public Boolean deleteLabel(List<Long> questionNumbers) {
        TkNewLabelRelateExample tkNewLabelRelateExample = new TkNewLabelRelateExample();
        // Matches only rows not flagged deleted, and deleteByExample removes those rows instead of
        // setting the flag. Returns false when nothing matched.
        tkNewLabelRelateExample.createCriteria().andQuestionNumberIn(questionNumbers).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return tkNewLabelRelateBizMapper.deleteByExample(tkNewLabelRelateExample)>0;
    }

    @Override
    public List<TkNewLabelRelateBiz> queryLabel(List<Long> questionNumbers) {
        List<TkNewLabelRelateBiz> list = Lists.newArrayList();
        TkNewLabelRelateExample tkNewLabelRelateExample = new TkNewLabelRelateExample();
        tkNewLabelRelateExample.createCriteria().andQuestionNumberIn(questionNumbers).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        // No order clause is set, so results come back in whatever order selectByExample yields.
        List<TkNewLabelRelate> tkNewLabelRelates = tkNewLabelRelateBizMapper.selectByExample(tkNewLabelRelateExample);
        for (TkNewLabelRelate tkNewLabelRelate : tkNewLabelRelates) {
            TkNewLabelRelateBiz tkNewLabelRelateBiz = new TkNewLabelRelateBiz();
            BeanUtil.copyProperties(tkNewLabelRelate,tkNewLabelRelateBiz);
            list.add(tkNewLabelRelateBiz);
        }

        return list;
    }
}
