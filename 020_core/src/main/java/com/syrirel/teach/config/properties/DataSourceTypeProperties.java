package com.syrirel.teach.config.properties;

import lombok.Data;

/**
 * 数据来源配置
 */
@Data
public class DataSourceTypeProperties {

    /**
     * 数据来源类型，查询时写入查询对象的 dataSourceType
     */
    private String type;
}
