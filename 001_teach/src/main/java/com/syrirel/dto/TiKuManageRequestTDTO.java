/*
 * Filter and paging values for a list query; Lombok @Data supplies getters, setters, equals,
 * hashCode and toString.
 */
package com.syrirel.dto;

import java.util.List;

import lombok.Data;

/**
 * 题库管理列表的查询条件
 */
@Data
public class TiKuManageRequestTDTO {
    private Long termId;
    private Long subjectId;
    private Integer entryMode;
    private Integer putaway;
    private List<Long> knowledgeId;
    private String startDate;
    private String endDate;
    private String searchKey;
    private Integer current;
    private Integer pageSize;
}
