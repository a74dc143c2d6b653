/*
 * Carries filters and paging for a user's entry records.
 */
package com.syrirel.teach.repository.model.request;

import java.util.Optional;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 我的录入记录的查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RecordListRequest extends AbstractRequest {
    private Long termCode;
    private Long subjectCode;
    private Integer putawayStatus;
    private String startTime;
    private String endTime;
    /**
     * This is a primitive int, so when it is not set it is 0 rather than null, unlike the other
     * filters here.
     */
    private int recordStatus;
    private String questionNumberOrStem;
    private Integer current;
    private Integer pageSize;
    private Long userId;

    /**
     * Always returns an empty Optional, so no filter is checked here.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
