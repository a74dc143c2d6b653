/*
 * Stand-in for the Quick BI embedding library com.syrirel.common.quickbi (the maker's library, not in this
 * repository and not on a registry). The library turns a page code into a Quick BI report link; the Quick BI
 * server itself is not rebuilt: the link points at the report server named by the quickbi.report.url setting
 * and carries the page id, the page type and the page's filters as query parameters.
 */
package com.syrirel.common.quickbi.service;

import com.syrirel.common.quickbi.enums.BIOperateEnum;
import com.syrirel.common.quickbi.model.AbstractBIParam;
import com.syrirel.common.quickbi.model.BIReportVO;
import com.syrirel.common.quickbi.service.abstracts.AbstractBIService;
import com.syrirel.teach.commons.enums.BIPageTypeV2Enum;

import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * 报表链接：the page's bean (named by the page code) gives the page id and the filters.
 */
@Service
public class BIReportCommonService {

    private final ApplicationContext applicationContext;

    @Value("${quickbi.report.url}")
    private String reportUrl;

    public BIReportCommonService(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    public BIReportVO getBIUrl(AbstractBIParam param, BIPageTypeV2Enum pageType) {
        AbstractBIService page = applicationContext.getBean(param.getCode(), AbstractBIService.class);
        UriComponentsBuilder url = UriComponentsBuilder.fromHttpUrl(reportUrl)
                .queryParam("pageId", page.getPageId())
                .queryParam("pageType", pageType.getCode());
        Map<String, BIOperateEnum> operates = page.getParamOperate(param);
        page.getParam(param).forEach((column, value) -> {
            if (value != null) {
                BIOperateEnum operate = operates.getOrDefault(column, BIOperateEnum.EQUAL);
                url.queryParam(column, operate == BIOperateEnum.EQUAL ? value : operate.getCode() + ":" + value);
            }
        });
        BIReportVO report = new BIReportVO();
        report.setPageId(page.getPageId());
        report.setPageType(pageType.getCode());
        report.setUrl(url.encode().build().toUriString());
        return report;
    }
}
