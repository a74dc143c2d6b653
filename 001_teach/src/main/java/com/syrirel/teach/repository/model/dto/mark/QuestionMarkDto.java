/*
 * Carries filters and paging for the mark list. Lombok adds a builder and both constructors, so
 * service code can build one directly as well as bind it from a request.
 */
package com.syrirel.teach.repository.model.dto.mark;

import java.util.Date;
import java.util.Optional;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 标注列表的查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class QuestionMarkDto extends AbstractRequest {
    private Long termId;
    private Long subjectId;
    private Integer auditStatus;
    private Integer putawayStatus;
    private String keyword;
    private Long userId;
    /**
     * Both dates are plain strings; their parsing and format are left to the code that reads them.
     */
    private String startDate;
    private String endDate;
    private Integer current;
    private Integer pageSize;
    private Long questionNum;
    private Integer compositeFlag;
    private Integer labelStatus;
    private Date nextTime;

    /**
     * Always returns an empty Optional, so no filter is checked here.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
