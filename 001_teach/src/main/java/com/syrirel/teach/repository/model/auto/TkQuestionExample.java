package com.syrirel.teach.repository.model.auto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Query conditions for the generator-style mapper of this table: criteria joined by AND, criteria sets by OR,
 * with order, distinct and a limit/offset page.
 */
public class TkQuestionExample {
    protected String orderByClause;

    protected boolean distinct;

    protected List<Criteria> oredCriteria;

    protected Integer limit;

    protected Integer offset;

    public TkQuestionExample() {
        oredCriteria = new ArrayList<>();
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setDistinct(boolean distinct) {
        this.distinct = distinct;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public List<Criteria> getOredCriteria() {
        return oredCriteria;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getOffset() {
        return offset;
    }

    public void or(Criteria criteria) {
        oredCriteria.add(criteria);
    }

    public Criteria or() {
        Criteria criteria = createCriteriaInternal();
        oredCriteria.add(criteria);
        return criteria;
    }

    public Criteria createCriteria() {
        Criteria criteria = createCriteriaInternal();
        if (oredCriteria.size() == 0) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public void clear() {
        oredCriteria.clear();
        orderByClause = null;
        distinct = false;
        limit = null;
        offset = null;
    }

    protected abstract static class GeneratedCriteria {
        protected List<Criterion> criteria;

        protected GeneratedCriteria() {
            super();
            criteria = new ArrayList<>();
        }

        public boolean isValid() {
            return criteria.size() > 0;
        }

        public List<Criterion> getAllCriteria() {
            return criteria;
        }

        public List<Criterion> getCriteria() {
            return criteria;
        }

        protected void addCriterion(String condition) {
            if (condition == null) {
                throw new RuntimeException("Value for condition cannot be null");
            }
            criteria.add(new Criterion(condition));
        }

        protected void addCriterion(String condition, Object value, String property) {
            if (value == null) {
                throw new RuntimeException("Value for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value));
        }

        protected void addCriterion(String condition, Object value1, Object value2, String property) {
            if (value1 == null || value2 == null) {
                throw new RuntimeException("Between values for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value1, value2));
        }

        public Criteria andIdIsNull() {
            addCriterion("id is null");
            return (Criteria) this;
        }

        public Criteria andIdIsNotNull() {
            addCriterion("id is not null");
            return (Criteria) this;
        }

        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        public Criteria andIdNotEqualTo(Long value) {
            addCriterion("id <>", value, "id");
            return (Criteria) this;
        }

        public Criteria andIdGreaterThan(Long value) {
            addCriterion("id >", value, "id");
            return (Criteria) this;
        }

        public Criteria andIdGreaterThanOrEqualTo(Long value) {
            addCriterion("id >=", value, "id");
            return (Criteria) this;
        }

        public Criteria andIdLessThan(Long value) {
            addCriterion("id <", value, "id");
            return (Criteria) this;
        }

        public Criteria andIdLessThanOrEqualTo(Long value) {
            addCriterion("id <=", value, "id");
            return (Criteria) this;
        }

        public Criteria andIdIn(List<Long> values) {
            addCriterion("id in", values, "id");
            return (Criteria) this;
        }

        public Criteria andIdNotIn(List<Long> values) {
            addCriterion("id not in", values, "id");
            return (Criteria) this;
        }

        public Criteria andIdBetween(Long value1, Long value2) {
            addCriterion("id between", value1, value2, "id");
            return (Criteria) this;
        }

        public Criteria andIdNotBetween(Long value1, Long value2) {
            addCriterion("id not between", value1, value2, "id");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberIsNull() {
            addCriterion("question_number is null");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberIsNotNull() {
            addCriterion("question_number is not null");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberEqualTo(Long value) {
            addCriterion("question_number =", value, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberNotEqualTo(Long value) {
            addCriterion("question_number <>", value, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberGreaterThan(Long value) {
            addCriterion("question_number >", value, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberGreaterThanOrEqualTo(Long value) {
            addCriterion("question_number >=", value, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberLessThan(Long value) {
            addCriterion("question_number <", value, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberLessThanOrEqualTo(Long value) {
            addCriterion("question_number <=", value, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberIn(List<Long> values) {
            addCriterion("question_number in", values, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberNotIn(List<Long> values) {
            addCriterion("question_number not in", values, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberBetween(Long value1, Long value2) {
            addCriterion("question_number between", value1, value2, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberNotBetween(Long value1, Long value2) {
            addCriterion("question_number not between", value1, value2, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberIsNull() {
            addCriterion("parent_question_number is null");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberIsNotNull() {
            addCriterion("parent_question_number is not null");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberEqualTo(Long value) {
            addCriterion("parent_question_number =", value, "parentQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberNotEqualTo(Long value) {
            addCriterion("parent_question_number <>", value, "parentQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberGreaterThan(Long value) {
            addCriterion("parent_question_number >", value, "parentQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberGreaterThanOrEqualTo(Long value) {
            addCriterion("parent_question_number >=", value, "parentQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberLessThan(Long value) {
            addCriterion("parent_question_number <", value, "parentQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberLessThanOrEqualTo(Long value) {
            addCriterion("parent_question_number <=", value, "parentQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberIn(List<Long> values) {
            addCriterion("parent_question_number in", values, "parentQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberNotIn(List<Long> values) {
            addCriterion("parent_question_number not in", values, "parentQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberBetween(Long value1, Long value2) {
            addCriterion("parent_question_number between", value1, value2, "parentQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentQuestionNumberNotBetween(Long value1, Long value2) {
            addCriterion("parent_question_number not between", value1, value2, "parentQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTermCodeIsNull() {
            addCriterion("term_code is null");
            return (Criteria) this;
        }

        public Criteria andTermCodeIsNotNull() {
            addCriterion("term_code is not null");
            return (Criteria) this;
        }

        public Criteria andTermCodeEqualTo(Long value) {
            addCriterion("term_code =", value, "termCode");
            return (Criteria) this;
        }

        public Criteria andTermCodeNotEqualTo(Long value) {
            addCriterion("term_code <>", value, "termCode");
            return (Criteria) this;
        }

        public Criteria andTermCodeGreaterThan(Long value) {
            addCriterion("term_code >", value, "termCode");
            return (Criteria) this;
        }

        public Criteria andTermCodeGreaterThanOrEqualTo(Long value) {
            addCriterion("term_code >=", value, "termCode");
            return (Criteria) this;
        }

        public Criteria andTermCodeLessThan(Long value) {
            addCriterion("term_code <", value, "termCode");
            return (Criteria) this;
        }

        public Criteria andTermCodeLessThanOrEqualTo(Long value) {
            addCriterion("term_code <=", value, "termCode");
            return (Criteria) this;
        }

        public Criteria andTermCodeIn(List<Long> values) {
            addCriterion("term_code in", values, "termCode");
            return (Criteria) this;
        }

        public Criteria andTermCodeNotIn(List<Long> values) {
            addCriterion("term_code not in", values, "termCode");
            return (Criteria) this;
        }

        public Criteria andTermCodeBetween(Long value1, Long value2) {
            addCriterion("term_code between", value1, value2, "termCode");
            return (Criteria) this;
        }

        public Criteria andTermCodeNotBetween(Long value1, Long value2) {
            addCriterion("term_code not between", value1, value2, "termCode");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeIsNull() {
            addCriterion("subject_code is null");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeIsNotNull() {
            addCriterion("subject_code is not null");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeEqualTo(Long value) {
            addCriterion("subject_code =", value, "subjectCode");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeNotEqualTo(Long value) {
            addCriterion("subject_code <>", value, "subjectCode");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeGreaterThan(Long value) {
            addCriterion("subject_code >", value, "subjectCode");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeGreaterThanOrEqualTo(Long value) {
            addCriterion("subject_code >=", value, "subjectCode");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeLessThan(Long value) {
            addCriterion("subject_code <", value, "subjectCode");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeLessThanOrEqualTo(Long value) {
            addCriterion("subject_code <=", value, "subjectCode");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeIn(List<Long> values) {
            addCriterion("subject_code in", values, "subjectCode");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeNotIn(List<Long> values) {
            addCriterion("subject_code not in", values, "subjectCode");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeBetween(Long value1, Long value2) {
            addCriterion("subject_code between", value1, value2, "subjectCode");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeNotBetween(Long value1, Long value2) {
            addCriterion("subject_code not between", value1, value2, "subjectCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeIsNull() {
            addCriterion("question_type_code is null");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeIsNotNull() {
            addCriterion("question_type_code is not null");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeEqualTo(Long value) {
            addCriterion("question_type_code =", value, "questionTypeCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeNotEqualTo(Long value) {
            addCriterion("question_type_code <>", value, "questionTypeCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeGreaterThan(Long value) {
            addCriterion("question_type_code >", value, "questionTypeCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeGreaterThanOrEqualTo(Long value) {
            addCriterion("question_type_code >=", value, "questionTypeCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeLessThan(Long value) {
            addCriterion("question_type_code <", value, "questionTypeCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeLessThanOrEqualTo(Long value) {
            addCriterion("question_type_code <=", value, "questionTypeCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeIn(List<Long> values) {
            addCriterion("question_type_code in", values, "questionTypeCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeNotIn(List<Long> values) {
            addCriterion("question_type_code not in", values, "questionTypeCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeBetween(Long value1, Long value2) {
            addCriterion("question_type_code between", value1, value2, "questionTypeCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTypeCodeNotBetween(Long value1, Long value2) {
            addCriterion("question_type_code not between", value1, value2, "questionTypeCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeIsNull() {
            addCriterion("question_template_code is null");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeIsNotNull() {
            addCriterion("question_template_code is not null");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeEqualTo(Long value) {
            addCriterion("question_template_code =", value, "questionTemplateCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeNotEqualTo(Long value) {
            addCriterion("question_template_code <>", value, "questionTemplateCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeGreaterThan(Long value) {
            addCriterion("question_template_code >", value, "questionTemplateCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeGreaterThanOrEqualTo(Long value) {
            addCriterion("question_template_code >=", value, "questionTemplateCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeLessThan(Long value) {
            addCriterion("question_template_code <", value, "questionTemplateCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeLessThanOrEqualTo(Long value) {
            addCriterion("question_template_code <=", value, "questionTemplateCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeIn(List<Long> values) {
            addCriterion("question_template_code in", values, "questionTemplateCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeNotIn(List<Long> values) {
            addCriterion("question_template_code not in", values, "questionTemplateCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeBetween(Long value1, Long value2) {
            addCriterion("question_template_code between", value1, value2, "questionTemplateCode");
            return (Criteria) this;
        }

        public Criteria andQuestionTemplateCodeNotBetween(Long value1, Long value2) {
            addCriterion("question_template_code not between", value1, value2, "questionTemplateCode");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagIsNull() {
            addCriterion("composite_flag is null");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagIsNotNull() {
            addCriterion("composite_flag is not null");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagEqualTo(Integer value) {
            addCriterion("composite_flag =", value, "compositeFlag");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagNotEqualTo(Integer value) {
            addCriterion("composite_flag <>", value, "compositeFlag");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagGreaterThan(Integer value) {
            addCriterion("composite_flag >", value, "compositeFlag");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagGreaterThanOrEqualTo(Integer value) {
            addCriterion("composite_flag >=", value, "compositeFlag");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagLessThan(Integer value) {
            addCriterion("composite_flag <", value, "compositeFlag");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagLessThanOrEqualTo(Integer value) {
            addCriterion("composite_flag <=", value, "compositeFlag");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagIn(List<Integer> values) {
            addCriterion("composite_flag in", values, "compositeFlag");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagNotIn(List<Integer> values) {
            addCriterion("composite_flag not in", values, "compositeFlag");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagBetween(Integer value1, Integer value2) {
            addCriterion("composite_flag between", value1, value2, "compositeFlag");
            return (Criteria) this;
        }

        public Criteria andCompositeFlagNotBetween(Integer value1, Integer value2) {
            addCriterion("composite_flag not between", value1, value2, "compositeFlag");
            return (Criteria) this;
        }

        public Criteria andCompositeNoIsNull() {
            addCriterion("composite_no is null");
            return (Criteria) this;
        }

        public Criteria andCompositeNoIsNotNull() {
            addCriterion("composite_no is not null");
            return (Criteria) this;
        }

        public Criteria andCompositeNoEqualTo(Integer value) {
            addCriterion("composite_no =", value, "compositeNo");
            return (Criteria) this;
        }

        public Criteria andCompositeNoNotEqualTo(Integer value) {
            addCriterion("composite_no <>", value, "compositeNo");
            return (Criteria) this;
        }

        public Criteria andCompositeNoGreaterThan(Integer value) {
            addCriterion("composite_no >", value, "compositeNo");
            return (Criteria) this;
        }

        public Criteria andCompositeNoGreaterThanOrEqualTo(Integer value) {
            addCriterion("composite_no >=", value, "compositeNo");
            return (Criteria) this;
        }

        public Criteria andCompositeNoLessThan(Integer value) {
            addCriterion("composite_no <", value, "compositeNo");
            return (Criteria) this;
        }

        public Criteria andCompositeNoLessThanOrEqualTo(Integer value) {
            addCriterion("composite_no <=", value, "compositeNo");
            return (Criteria) this;
        }

        public Criteria andCompositeNoIn(List<Integer> values) {
            addCriterion("composite_no in", values, "compositeNo");
            return (Criteria) this;
        }

        public Criteria andCompositeNoNotIn(List<Integer> values) {
            addCriterion("composite_no not in", values, "compositeNo");
            return (Criteria) this;
        }

        public Criteria andCompositeNoBetween(Integer value1, Integer value2) {
            addCriterion("composite_no between", value1, value2, "compositeNo");
            return (Criteria) this;
        }

        public Criteria andCompositeNoNotBetween(Integer value1, Integer value2) {
            addCriterion("composite_no not between", value1, value2, "compositeNo");
            return (Criteria) this;
        }

        public Criteria andAscriptionIsNull() {
            addCriterion("ascription is null");
            return (Criteria) this;
        }

        public Criteria andAscriptionIsNotNull() {
            addCriterion("ascription is not null");
            return (Criteria) this;
        }

        public Criteria andAscriptionEqualTo(Integer value) {
            addCriterion("ascription =", value, "ascription");
            return (Criteria) this;
        }

        public Criteria andAscriptionNotEqualTo(Integer value) {
            addCriterion("ascription <>", value, "ascription");
            return (Criteria) this;
        }

        public Criteria andAscriptionGreaterThan(Integer value) {
            addCriterion("ascription >", value, "ascription");
            return (Criteria) this;
        }

        public Criteria andAscriptionGreaterThanOrEqualTo(Integer value) {
            addCriterion("ascription >=", value, "ascription");
            return (Criteria) this;
        }

        public Criteria andAscriptionLessThan(Integer value) {
            addCriterion("ascription <", value, "ascription");
            return (Criteria) this;
        }

        public Criteria andAscriptionLessThanOrEqualTo(Integer value) {
            addCriterion("ascription <=", value, "ascription");
            return (Criteria) this;
        }

        public Criteria andAscriptionIn(List<Integer> values) {
            addCriterion("ascription in", values, "ascription");
            return (Criteria) this;
        }

        public Criteria andAscriptionNotIn(List<Integer> values) {
            addCriterion("ascription not in", values, "ascription");
            return (Criteria) this;
        }

        public Criteria andAscriptionBetween(Integer value1, Integer value2) {
            addCriterion("ascription between", value1, value2, "ascription");
            return (Criteria) this;
        }

        public Criteria andAscriptionNotBetween(Integer value1, Integer value2) {
            addCriterion("ascription not between", value1, value2, "ascription");
            return (Criteria) this;
        }

        public Criteria andInputModeIsNull() {
            addCriterion("input_mode is null");
            return (Criteria) this;
        }

        public Criteria andInputModeIsNotNull() {
            addCriterion("input_mode is not null");
            return (Criteria) this;
        }

        public Criteria andInputModeEqualTo(Integer value) {
            addCriterion("input_mode =", value, "inputMode");
            return (Criteria) this;
        }

        public Criteria andInputModeNotEqualTo(Integer value) {
            addCriterion("input_mode <>", value, "inputMode");
            return (Criteria) this;
        }

        public Criteria andInputModeGreaterThan(Integer value) {
            addCriterion("input_mode >", value, "inputMode");
            return (Criteria) this;
        }

        public Criteria andInputModeGreaterThanOrEqualTo(Integer value) {
            addCriterion("input_mode >=", value, "inputMode");
            return (Criteria) this;
        }

        public Criteria andInputModeLessThan(Integer value) {
            addCriterion("input_mode <", value, "inputMode");
            return (Criteria) this;
        }

        public Criteria andInputModeLessThanOrEqualTo(Integer value) {
            addCriterion("input_mode <=", value, "inputMode");
            return (Criteria) this;
        }

        public Criteria andInputModeIn(List<Integer> values) {
            addCriterion("input_mode in", values, "inputMode");
            return (Criteria) this;
        }

        public Criteria andInputModeNotIn(List<Integer> values) {
            addCriterion("input_mode not in", values, "inputMode");
            return (Criteria) this;
        }

        public Criteria andInputModeBetween(Integer value1, Integer value2) {
            addCriterion("input_mode between", value1, value2, "inputMode");
            return (Criteria) this;
        }

        public Criteria andInputModeNotBetween(Integer value1, Integer value2) {
            addCriterion("input_mode not between", value1, value2, "inputMode");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeIsNull() {
            addCriterion("difficulty_code is null");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeIsNotNull() {
            addCriterion("difficulty_code is not null");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeEqualTo(Long value) {
            addCriterion("difficulty_code =", value, "difficultyCode");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeNotEqualTo(Long value) {
            addCriterion("difficulty_code <>", value, "difficultyCode");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeGreaterThan(Long value) {
            addCriterion("difficulty_code >", value, "difficultyCode");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeGreaterThanOrEqualTo(Long value) {
            addCriterion("difficulty_code >=", value, "difficultyCode");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeLessThan(Long value) {
            addCriterion("difficulty_code <", value, "difficultyCode");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeLessThanOrEqualTo(Long value) {
            addCriterion("difficulty_code <=", value, "difficultyCode");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeIn(List<Long> values) {
            addCriterion("difficulty_code in", values, "difficultyCode");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeNotIn(List<Long> values) {
            addCriterion("difficulty_code not in", values, "difficultyCode");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeBetween(Long value1, Long value2) {
            addCriterion("difficulty_code between", value1, value2, "difficultyCode");
            return (Criteria) this;
        }

        public Criteria andDifficultyCodeNotBetween(Long value1, Long value2) {
            addCriterion("difficulty_code not between", value1, value2, "difficultyCode");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationIsNull() {
            addCriterion("question_classification is null");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationIsNotNull() {
            addCriterion("question_classification is not null");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationEqualTo(Integer value) {
            addCriterion("question_classification =", value, "questionClassification");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationNotEqualTo(Integer value) {
            addCriterion("question_classification <>", value, "questionClassification");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationGreaterThan(Integer value) {
            addCriterion("question_classification >", value, "questionClassification");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationGreaterThanOrEqualTo(Integer value) {
            addCriterion("question_classification >=", value, "questionClassification");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationLessThan(Integer value) {
            addCriterion("question_classification <", value, "questionClassification");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationLessThanOrEqualTo(Integer value) {
            addCriterion("question_classification <=", value, "questionClassification");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationIn(List<Integer> values) {
            addCriterion("question_classification in", values, "questionClassification");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationNotIn(List<Integer> values) {
            addCriterion("question_classification not in", values, "questionClassification");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationBetween(Integer value1, Integer value2) {
            addCriterion("question_classification between", value1, value2, "questionClassification");
            return (Criteria) this;
        }

        public Criteria andQuestionClassificationNotBetween(Integer value1, Integer value2) {
            addCriterion("question_classification not between", value1, value2, "questionClassification");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceIsNull() {
            addCriterion("question_source is null");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceIsNotNull() {
            addCriterion("question_source is not null");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceEqualTo(Integer value) {
            addCriterion("question_source =", value, "questionSource");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceNotEqualTo(Integer value) {
            addCriterion("question_source <>", value, "questionSource");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceGreaterThan(Integer value) {
            addCriterion("question_source >", value, "questionSource");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceGreaterThanOrEqualTo(Integer value) {
            addCriterion("question_source >=", value, "questionSource");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceLessThan(Integer value) {
            addCriterion("question_source <", value, "questionSource");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceLessThanOrEqualTo(Integer value) {
            addCriterion("question_source <=", value, "questionSource");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceIn(List<Integer> values) {
            addCriterion("question_source in", values, "questionSource");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceNotIn(List<Integer> values) {
            addCriterion("question_source not in", values, "questionSource");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceBetween(Integer value1, Integer value2) {
            addCriterion("question_source between", value1, value2, "questionSource");
            return (Criteria) this;
        }

        public Criteria andQuestionSourceNotBetween(Integer value1, Integer value2) {
            addCriterion("question_source not between", value1, value2, "questionSource");
            return (Criteria) this;
        }

        public Criteria andCreateIdIsNull() {
            addCriterion("create_id is null");
            return (Criteria) this;
        }

        public Criteria andCreateIdIsNotNull() {
            addCriterion("create_id is not null");
            return (Criteria) this;
        }

        public Criteria andCreateIdEqualTo(Long value) {
            addCriterion("create_id =", value, "createId");
            return (Criteria) this;
        }

        public Criteria andCreateIdNotEqualTo(Long value) {
            addCriterion("create_id <>", value, "createId");
            return (Criteria) this;
        }

        public Criteria andCreateIdGreaterThan(Long value) {
            addCriterion("create_id >", value, "createId");
            return (Criteria) this;
        }

        public Criteria andCreateIdGreaterThanOrEqualTo(Long value) {
            addCriterion("create_id >=", value, "createId");
            return (Criteria) this;
        }

        public Criteria andCreateIdLessThan(Long value) {
            addCriterion("create_id <", value, "createId");
            return (Criteria) this;
        }

        public Criteria andCreateIdLessThanOrEqualTo(Long value) {
            addCriterion("create_id <=", value, "createId");
            return (Criteria) this;
        }

        public Criteria andCreateIdIn(List<Long> values) {
            addCriterion("create_id in", values, "createId");
            return (Criteria) this;
        }

        public Criteria andCreateIdNotIn(List<Long> values) {
            addCriterion("create_id not in", values, "createId");
            return (Criteria) this;
        }

        public Criteria andCreateIdBetween(Long value1, Long value2) {
            addCriterion("create_id between", value1, value2, "createId");
            return (Criteria) this;
        }

        public Criteria andCreateIdNotBetween(Long value1, Long value2) {
            addCriterion("create_id not between", value1, value2, "createId");
            return (Criteria) this;
        }

        public Criteria andCreateNameIsNull() {
            addCriterion("create_name is null");
            return (Criteria) this;
        }

        public Criteria andCreateNameIsNotNull() {
            addCriterion("create_name is not null");
            return (Criteria) this;
        }

        public Criteria andCreateNameEqualTo(String value) {
            addCriterion("create_name =", value, "createName");
            return (Criteria) this;
        }

        public Criteria andCreateNameNotEqualTo(String value) {
            addCriterion("create_name <>", value, "createName");
            return (Criteria) this;
        }

        public Criteria andCreateNameGreaterThan(String value) {
            addCriterion("create_name >", value, "createName");
            return (Criteria) this;
        }

        public Criteria andCreateNameGreaterThanOrEqualTo(String value) {
            addCriterion("create_name >=", value, "createName");
            return (Criteria) this;
        }

        public Criteria andCreateNameLessThan(String value) {
            addCriterion("create_name <", value, "createName");
            return (Criteria) this;
        }

        public Criteria andCreateNameLessThanOrEqualTo(String value) {
            addCriterion("create_name <=", value, "createName");
            return (Criteria) this;
        }

        public Criteria andCreateNameLike(String value) {
            addCriterion("create_name like", value, "createName");
            return (Criteria) this;
        }

        public Criteria andCreateNameNotLike(String value) {
            addCriterion("create_name not like", value, "createName");
            return (Criteria) this;
        }

        public Criteria andCreateNameIn(List<String> values) {
            addCriterion("create_name in", values, "createName");
            return (Criteria) this;
        }

        public Criteria andCreateNameNotIn(List<String> values) {
            addCriterion("create_name not in", values, "createName");
            return (Criteria) this;
        }

        public Criteria andCreateNameBetween(String value1, String value2) {
            addCriterion("create_name between", value1, value2, "createName");
            return (Criteria) this;
        }

        public Criteria andCreateNameNotBetween(String value1, String value2) {
            addCriterion("create_name not between", value1, value2, "createName");
            return (Criteria) this;
        }

        public Criteria andUpdateIdIsNull() {
            addCriterion("update_id is null");
            return (Criteria) this;
        }

        public Criteria andUpdateIdIsNotNull() {
            addCriterion("update_id is not null");
            return (Criteria) this;
        }

        public Criteria andUpdateIdEqualTo(Long value) {
            addCriterion("update_id =", value, "updateId");
            return (Criteria) this;
        }

        public Criteria andUpdateIdNotEqualTo(Long value) {
            addCriterion("update_id <>", value, "updateId");
            return (Criteria) this;
        }

        public Criteria andUpdateIdGreaterThan(Long value) {
            addCriterion("update_id >", value, "updateId");
            return (Criteria) this;
        }

        public Criteria andUpdateIdGreaterThanOrEqualTo(Long value) {
            addCriterion("update_id >=", value, "updateId");
            return (Criteria) this;
        }

        public Criteria andUpdateIdLessThan(Long value) {
            addCriterion("update_id <", value, "updateId");
            return (Criteria) this;
        }

        public Criteria andUpdateIdLessThanOrEqualTo(Long value) {
            addCriterion("update_id <=", value, "updateId");
            return (Criteria) this;
        }

        public Criteria andUpdateIdIn(List<Long> values) {
            addCriterion("update_id in", values, "updateId");
            return (Criteria) this;
        }

        public Criteria andUpdateIdNotIn(List<Long> values) {
            addCriterion("update_id not in", values, "updateId");
            return (Criteria) this;
        }

        public Criteria andUpdateIdBetween(Long value1, Long value2) {
            addCriterion("update_id between", value1, value2, "updateId");
            return (Criteria) this;
        }

        public Criteria andUpdateIdNotBetween(Long value1, Long value2) {
            addCriterion("update_id not between", value1, value2, "updateId");
            return (Criteria) this;
        }

        public Criteria andCreateTimeIsNull() {
            addCriterion("create_time is null");
            return (Criteria) this;
        }

        public Criteria andCreateTimeIsNotNull() {
            addCriterion("create_time is not null");
            return (Criteria) this;
        }

        public Criteria andCreateTimeEqualTo(Date value) {
            addCriterion("create_time =", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeNotEqualTo(Date value) {
            addCriterion("create_time <>", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeGreaterThan(Date value) {
            addCriterion("create_time >", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("create_time >=", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeLessThan(Date value) {
            addCriterion("create_time <", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeLessThanOrEqualTo(Date value) {
            addCriterion("create_time <=", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeIn(List<Date> values) {
            addCriterion("create_time in", values, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeNotIn(List<Date> values) {
            addCriterion("create_time not in", values, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeBetween(Date value1, Date value2) {
            addCriterion("create_time between", value1, value2, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeNotBetween(Date value1, Date value2) {
            addCriterion("create_time not between", value1, value2, "createTime");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeIsNull() {
            addCriterion("update_time is null");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeIsNotNull() {
            addCriterion("update_time is not null");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeEqualTo(Date value) {
            addCriterion("update_time =", value, "updateTime");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeNotEqualTo(Date value) {
            addCriterion("update_time <>", value, "updateTime");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeGreaterThan(Date value) {
            addCriterion("update_time >", value, "updateTime");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("update_time >=", value, "updateTime");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeLessThan(Date value) {
            addCriterion("update_time <", value, "updateTime");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeLessThanOrEqualTo(Date value) {
            addCriterion("update_time <=", value, "updateTime");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeIn(List<Date> values) {
            addCriterion("update_time in", values, "updateTime");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeNotIn(List<Date> values) {
            addCriterion("update_time not in", values, "updateTime");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeBetween(Date value1, Date value2) {
            addCriterion("update_time between", value1, value2, "updateTime");
            return (Criteria) this;
        }

        public Criteria andUpdateTimeNotBetween(Date value1, Date value2) {
            addCriterion("update_time not between", value1, value2, "updateTime");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagIsNull() {
            addCriterion("delete_flag is null");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagIsNotNull() {
            addCriterion("delete_flag is not null");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagEqualTo(Integer value) {
            addCriterion("delete_flag =", value, "deleteFlag");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagNotEqualTo(Integer value) {
            addCriterion("delete_flag <>", value, "deleteFlag");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagGreaterThan(Integer value) {
            addCriterion("delete_flag >", value, "deleteFlag");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagGreaterThanOrEqualTo(Integer value) {
            addCriterion("delete_flag >=", value, "deleteFlag");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagLessThan(Integer value) {
            addCriterion("delete_flag <", value, "deleteFlag");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagLessThanOrEqualTo(Integer value) {
            addCriterion("delete_flag <=", value, "deleteFlag");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagIn(List<Integer> values) {
            addCriterion("delete_flag in", values, "deleteFlag");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagNotIn(List<Integer> values) {
            addCriterion("delete_flag not in", values, "deleteFlag");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagBetween(Integer value1, Integer value2) {
            addCriterion("delete_flag between", value1, value2, "deleteFlag");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagNotBetween(Integer value1, Integer value2) {
            addCriterion("delete_flag not between", value1, value2, "deleteFlag");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }

    public static class Criterion {
        private String condition;

        private Object value;

        private Object secondValue;

        private boolean noValue;

        private boolean singleValue;

        private boolean betweenValue;

        private boolean listValue;

        protected Criterion(String condition) {
            super();
            this.condition = condition;
            this.noValue = true;
        }

        protected Criterion(String condition, Object value) {
            super();
            this.condition = condition;
            this.value = value;
            if (value instanceof List<?>) {
                this.listValue = true;
            } else {
                this.singleValue = true;
            }
        }

        protected Criterion(String condition, Object value, Object secondValue) {
            super();
            this.condition = condition;
            this.value = value;
            this.secondValue = secondValue;
            this.betweenValue = true;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }

        public Object getSecondValue() {
            return secondValue;
        }

        public boolean isNoValue() {
            return noValue;
        }

        public boolean isSingleValue() {
            return singleValue;
        }

        public boolean isBetweenValue() {
            return betweenValue;
        }

        public boolean isListValue() {
            return listValue;
        }
    }
}
