/*
 * Carries the filters for listing the exams of one 训考体系. Lombok generates the accessors, builder
 * and constructors. validateParam rejects a request without schemeId.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 考试列表查询请求
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SchemeExamListReq extends AbstractRequest {

    /**
     * 训考体系id
     */
    private Long schemeId;

    /**
     * 考试类型
     */
    private Byte examType;

    /**
     * 科目编码
     */
    private String kemuCode;

    /**
     * 起始时间
     */
    private Long examStart;

    /**
     * 结束时间
     */
    private Long examEnd;

    /**
     * 考试月份
     */
    private Integer examMonth;

    /**
     * 试卷关联状态
     */
    private Integer paperAssociationStatus;

    @Override
    public Optional<String> validateParam() {
        // Only schemeId is checked here; examType, kemuCode, the start and end range, examMonth
        // and paperAssociationStatus may stay null.
        if (this.schemeId == null) {
            return Optional.of("训考体系id不能为空");
        }
        return Optional.empty();
    }
}
