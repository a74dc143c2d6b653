/*
 * Supplies the settings for the teaching research analysis BI page: getPageId returns the page id
 * injected from the teacher.research.BI.pageId property, getParam maps the request's schoolId onto
 * the school_id filter, and getParamOperate returns the request's operator map.
 */
package com.syrirel.teach.service;

import com.google.common.collect.Maps;
import com.syrirel.common.quickbi.enums.BIOperateEnum;
import com.syrirel.common.quickbi.model.AbstractBIParam;
import com.syrirel.common.quickbi.service.abstracts.AbstractBIService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 教学研究分析bi对象组装
 *
 **/
@Service
public class TeachingResearchBiv2service extends AbstractBIService {

    private final static Logger log = LoggerFactory.getLogger(TeachingResearchBiv2service.class);

    @Value("${teacher.research.BI.pageId}")
    private String pageId;

    @Override
    public Map<String, String> getParam(AbstractBIParam param) {
        Map<String, String> paramMap = Maps.newHashMap();
        // The school_id key is always added, with a null value if otherParam has no schoolId
        // entry.
        paramMap.put("school_id",param.getOtherParam().get("schoolId"));
        return paramMap;
    }

    @Override
    public Map<String, BIOperateEnum> getParamOperate(AbstractBIParam param) {
        // Returns an empty map instead of null when the request has no operator map.
        return param.getBiOperateMap() != null ? param.getBiOperateMap() : new HashMap<>(0);
    }

    @Override
    public String getPageId() {
        return pageId;
    }
}
