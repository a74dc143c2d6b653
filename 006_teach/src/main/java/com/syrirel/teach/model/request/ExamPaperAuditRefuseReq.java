/*
 * Carries the input for refusing a paper during audit: paper id, refusal reason types, a free-text
 * description, the subject codes to refuse and an operation type. It has hand-written getters and
 * setters. Bean Validation annotations reject a null paperId, reasonType or type when the request
 * is validated. Lombok adds equals, hashCode and toString over all the fields.
 */
package com.syrirel.teach.model.request;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * @description: 试卷审核，审核不通过操作
 */
@EqualsAndHashCode
@ToString
public class ExamPaperAuditRefuseReq {

    /**
     * These constraints apply only when the framework runs Bean Validation on this object; the
     * setters themselves accept null.
     */
    @NotNull(message = "试卷id不能为空")
    private Long paperId;

    /**
     * 拒绝原因类型
     */
    @NotNull(message = "原因类型不能为空")
    @Valid
    private List<Short> reasonType;

    /**
     * 原因描述
     */
    private String reasonDescription;

    /**
     * 拒绝哪些学科，传入学科code
     */
    private List<Long> subjectCodes;

    /**
     * 操作类型
     */
    @NotNull(message = "操作类型不能为空")
    private Short type;

    public Long getPaperId() {
        return paperId;
    }

    public List<Short> getReasonType() {
        return reasonType;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public List<Long> getSubjectCodes() {
        return subjectCodes;
    }

    public Short getType() {
        return type;
    }

    public void setPaperId(Long paperId) {
        this.paperId = paperId;
    }

    public void setReasonType(List<Short> reasonType) {
        this.reasonType = reasonType;
    }

    public void setReasonDescription(String reasonDescription) {
        this.reasonDescription = reasonDescription;
    }

    public void setSubjectCodes(List<Long> subjectCodes) {
        this.subjectCodes = subjectCodes;
    }

    public void setType(Short type) {
        this.type = type;
    }
}
