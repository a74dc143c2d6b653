/*
 * Generic page of T items with paging markers hasMore and pageToken.
 */
package com.syrirel.teach.pub.api.model.vo;

import java.util.List;

import lombok.Data;

@Data
public class FeiShuResultVo<T> {
    private Boolean hasMore;

    private String pageToken;

    private List<T> items;
}
