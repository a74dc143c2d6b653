/*
 * Claim-list row that adds a subject code and a comprehensive flag to the exam paper list fields.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import lombok.Data;

/**
 * <h1>试卷认领列表</h1>
 */
@Data
public class ClaimListVO extends ExamPaperListVO {

    /**
     * Jackson skips this field, so it never appears in serialized responses.
     */
    @JsonIgnore
    private Date gmtCreateV2;

    private String kemuCode;

    private Short isComprehensive;

}
