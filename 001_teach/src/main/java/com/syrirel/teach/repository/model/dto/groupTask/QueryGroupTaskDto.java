/*
 * Carries term, subject, keyword, task node and user filters, plus current page and page size.
 */
package com.syrirel.teach.repository.model.dto.groupTask;

import java.util.Optional;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分组任务列表的查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryGroupTaskDto extends AbstractRequest {
    private Integer termId;
    private Integer subjectId;
    private String keyword;
    private Integer current;
    private Integer pageSize;
    private Integer taskNode;
    private Long userId;

    /**
     * Always returns an empty Optional, so no field is checked here, including current and
     * pageSize.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
