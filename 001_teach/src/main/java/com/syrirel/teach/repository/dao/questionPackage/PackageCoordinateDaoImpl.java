/*
 * Queries question-coordinate relation rows by template, template question number, group and
 * coordinate type, and offers one update by question number. Each select builds a generated
 * Example criteria that adds deleteFlag 0 and runs selectByExample on the generated mapper. The
 * merge-filtering select and the update go through the biz mapper, with their arguments passed
 * unchanged. The methods share no state beyond the two injected mappers.
 */
package com.syrirel.teach.repository.dao.questionPackage;

import cn.hutool.core.collection.CollectionUtil;

import com.aliyun.openservices.shade.com.google.common.collect.Lists;
import com.syrirel.teach.repository.mapper.auto.TkQuestionCoordinateRelateMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionCoordinateRelateBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelateExample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class PackageCoordinateDaoImpl {

    private static final Logger log = LoggerFactory.getLogger(PackageCoordinateDaoImpl.class);

    @Resource
    private TkQuestionCoordinateRelateMapper questionCoordinateRelateMapper;
    @Resource
    private TkQuestionCoordinateRelateBizMapper questionCoordinateRelateBizMapper;


    /**
     * A null or empty template list returns an immutable empty list without querying, so a caller
     * must copy it before adding to it.
     */
    public List<TkQuestionCoordinateRelate> listCoordinateByTemplates(List<Long> templateNumbers) {
        if (CollectionUtil.isEmpty(templateNumbers)) {
            return Collections.emptyList();
        }
        TkQuestionCoordinateRelateExample ex =new TkQuestionCoordinateRelateExample();
        TkQuestionCoordinateRelateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberIn(templateNumbers).andDeleteFlagEqualTo(0);
        return questionCoordinateRelateMapper.selectByExample(ex);
    }


    /**
     * The template number is always matched, and lastTemplateNumberExtend must be 0. Each of the
     * other three filters is skipped when its argument is null, e.g. with only templateNumber 7
     * given it returns every live row of template 7 whose extend value is 0.
     */
    public List<TkQuestionCoordinateRelate> selectByCoordinateType(Long templateNumber, String parentTemplateQuestionNumber, ArrayList<Integer> coordinateTypes,String templateQuestionNumber) {
        TkQuestionCoordinateRelateExample ex = new TkQuestionCoordinateRelateExample();
        TkQuestionCoordinateRelateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberEqualTo(templateNumber);
        if (parentTemplateQuestionNumber!=null) {
            criteria.andParentTemplateQuestionNumberEqualTo(parentTemplateQuestionNumber);
        }
        if (templateQuestionNumber!=null) {
            criteria.andTemplateQuestionNumberEqualTo(templateQuestionNumber);
        }
        if (coordinateTypes!=null){
            criteria.andCoordinateTypeIn(coordinateTypes);
        }
        criteria.andLastTemplateNumberExtendEqualTo(0L);
        criteria.andDeleteFlagEqualTo(0);
        return questionCoordinateRelateMapper.selectByExample(ex);
    }


    /**
     * Matches the lastTemplateNumber column, while selectByLastTemplateNumberExtend matches the
     * separate lastTemplateNumberExtend column; all three arguments are applied without null
     * checks.
     */
    public List<TkQuestionCoordinateRelate> selectByLastTemplateNumber(Long templateNumber, Long lastTemplateNumber, ArrayList<Integer> types) {
        TkQuestionCoordinateRelateExample ex = new TkQuestionCoordinateRelateExample();
        TkQuestionCoordinateRelateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberEqualTo(templateNumber).andLastTemplateNumberEqualTo(lastTemplateNumber)
                .andCoordinateTypeIn(types).andDeleteFlagEqualTo(0);

        return questionCoordinateRelateMapper.selectByExample(ex);
    }

    /**
     * The filtering is defined entirely by the biz-mapper query, not here.
     */
    public List<TkQuestionCoordinateRelate> selectFilterSpreadMergeCoordinateList(Long groupNumber, Long templateNumber, Integer type) {
        return questionCoordinateRelateBizMapper.selectFilterSpreadMergeCoordinateList(groupNumber, templateNumber, type);
    }

    /**
     * The template and group filters are both optional. With both null it returns every live row
     * whose lastTemplateNumber is 0 and whose coordinate type is 1 or 2.
     */
    public List<TkQuestionCoordinateRelate> selectByNotLastTemplateNumberList(Long templateNumber, Long groupNumber) {
        TkQuestionCoordinateRelateExample ex = new TkQuestionCoordinateRelateExample();
        TkQuestionCoordinateRelateExample.Criteria criteria = ex.createCriteria();
        if (templateNumber != null) {
            criteria.andTemplateNumberEqualTo(templateNumber);
        }
        if (groupNumber != null) {
            criteria.andGroupNumberEqualTo(groupNumber);
        }
        criteria.andLastTemplateNumberEqualTo(0L);
        criteria.andCoordinateTypeIn(Lists.newArrayList(1, 2));
        criteria.andDeleteFlagEqualTo(0);

        return questionCoordinateRelateMapper.selectByExample(ex);
    }
    
    /**
     * Same shape as selectByLastTemplateNumber, but matched against lastTemplateNumberExtend.
     */
    public List<TkQuestionCoordinateRelate> selectByLastTemplateNumberExtend(Long templateNumber, Long lastTemplateNumber, ArrayList<Integer> types) {
        TkQuestionCoordinateRelateExample ex = new TkQuestionCoordinateRelateExample();
        TkQuestionCoordinateRelateExample.Criteria criteria = ex.createCriteria();
        criteria.andTemplateNumberEqualTo(templateNumber).andLastTemplateNumberExtendEqualTo(lastTemplateNumber)
                .andCoordinateTypeIn(types).andDeleteFlagEqualTo(0);
        return questionCoordinateRelateMapper.selectByExample(ex);
    }

    /**
     * Takes no arguments: it always lists the live rows with question number 0 and coordinate type
     * 4.
     */
    public List<TkQuestionCoordinateRelate> selectByQuestionNumber() {
        TkQuestionCoordinateRelateExample ex = new TkQuestionCoordinateRelateExample();
        TkQuestionCoordinateRelateExample.Criteria criteria = ex.createCriteria();
        
        criteria.andQuestionNumberEqualTo(0L).andCoordinateTypeEqualTo(4).andDeleteFlagEqualTo(0);
        return questionCoordinateRelateMapper.selectByExample(ex);
    }

    /**
     * Returns the biz mapper's result unchanged.
     */
    public Integer updateByQuestionNumber(Long questionNumber, Long templateNumber, String parentTemplateQuestionNumber) {

        return questionCoordinateRelateBizMapper.updateByQuestionNumber(questionNumber, templateNumber, parentTemplateQuestionNumber);
    }
}
