package com.syrirel.teach.commons.model;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * 分页信息
 */
@Data
@SuperBuilder
@NoArgsConstructor
public class Pager {

    /**
     * 当前页
     */
    private Integer current;

    /**
     * 每页条数
     */
    private Integer pageSize;

    /**
     * 总条数
     */
    private Integer total;
}
