/*
 * Holds the filters for listing my exam papers; Lombok generates accessors, and equality skips the
 * parent's fields.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 试卷- 我的试卷列表请求实体
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class MyExamPapersReq extends AbstractRequest {
    /**
     * 学段编码
     */
    private String xueduanCode;

    /**
     * 年级编码
     */
    private String gradeCode;

    /**
     * 科目编码
     */
    private String kemuCode;

    /**
     * 试卷id或者试卷名称
     */
    private String idOrPaperName;

    /**
     * 学校id
     */
    private String schoolId;
    @Override
    public Optional<String> validateParam() {
        // Always empty, so any mix of filters, all of them null included, passes validation.
        return Optional.empty();
    }
}
