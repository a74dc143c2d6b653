/*
 * Stand-in for the Quick BI embedding library com.syrirel.common.quickbi (the maker's library, not in this
 * repository and not on a registry): what a report page's bean tells the library.
 */
package com.syrirel.common.quickbi.service.abstracts;

import com.syrirel.common.quickbi.enums.BIOperateEnum;
import com.syrirel.common.quickbi.model.AbstractBIParam;

import java.util.Map;

/**
 * One report page: its page id and the filters (column -> value, column -> comparison) a request gives it.
 */
public abstract class AbstractBIService {

    public abstract Map<String, String> getParam(AbstractBIParam param);

    public abstract Map<String, BIOperateEnum> getParamOperate(AbstractBIParam param);

    public abstract String getPageId();
}
