/*
 * Carries a list of knowledge-point ids, a difficulty code and a count for a question query, and
 * always passes validation. Equality and hashing use all three fields, so two requests match only
 * when their id lists hold equal elements in the same order.
 */
package com.syrirel.teach.repository.model.request.homeworkV2Request;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Optional;

public class RequestQuestionV2Info extends AbstractRequest {
    /**
     * 知识点id集合
     */
    @ApiModelProperty("知识点id集合")
    private List<Long> knowledgeCodes;
    /**
     * 题目难度
     */
    @ApiModelProperty("难度")
    private Long difficultyCode;

    /**
     * 题目数量
     */
    @ApiModelProperty("数量")
    private Long limit;


    /**
     * Always empty: a null, zero or negative limit and a null or empty id list all pass without a
     * message.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

    public List<Long> getKnowledgeCodes() {
        return knowledgeCodes;
    }

    public Long getDifficultyCode() {
        return difficultyCode;
    }

    public Long getLimit() {
        return limit;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getKnowledgeCodes and alter equals and hashCode.
     */
    public void setKnowledgeCodes(List<Long> knowledgeCodes) {
        this.knowledgeCodes = knowledgeCodes;
    }

    public void setDifficultyCode(Long difficultyCode) {
        this.difficultyCode = difficultyCode;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RequestQuestionV2Info)) return false;
        RequestQuestionV2Info other = (RequestQuestionV2Info) o;
        if (!other.canEqual(this)) return false;
        // Compares difficultyCode, then limit, then knowledgeCodes; List equality is
        // order-sensitive, so [1, 2] and [2, 1] differ.
        Object this$difficultyCode = this.getDifficultyCode();
        Object other$difficultyCode = other.getDifficultyCode();
        if (this$difficultyCode == null ? other$difficultyCode != null : !this$difficultyCode.equals(other$difficultyCode))
            return false;
        Object this$limit = this.getLimit();
        Object other$limit = other.getLimit();
        if (this$limit == null ? other$limit != null : !this$limit.equals(other$limit)) return false;
        Object this$knowledgeCodes = this.getKnowledgeCodes();
        Object other$knowledgeCodes = other.getKnowledgeCodes();
        if (this$knowledgeCodes == null ? other$knowledgeCodes != null : !this$knowledgeCodes.equals(other$knowledgeCodes))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof RequestQuestionV2Info;
    }

    @Override
    public int hashCode() {
        // Uses the same order as equals, starting at 1: multiply by 59, then add the field hash or
        // 43 for null. Three null fields give 102, 6061, then 357642.
        final int PRIME = 59;
        int result = 1;
        Object $difficultyCode = this.getDifficultyCode();
        result = result * PRIME + ($difficultyCode == null ? 43 : $difficultyCode.hashCode());
        Object $limit = this.getLimit();
        result = result * PRIME + ($limit == null ? 43 : $limit.hashCode());
        Object $knowledgeCodes = this.getKnowledgeCodes();
        result = result * PRIME + ($knowledgeCodes == null ? 43 : $knowledgeCodes.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, e.g. knowledgeCodes=[1, 2].
        return "RequestQuestionV2Info(knowledgeCodes=" + this.getKnowledgeCodes() + ", difficultyCode=" + this.getDifficultyCode() + ", limit=" + this.getLimit() + ")";
    }
}
