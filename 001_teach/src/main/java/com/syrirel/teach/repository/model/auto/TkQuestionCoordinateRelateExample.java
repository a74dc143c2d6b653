package com.syrirel.teach.repository.model.auto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Query conditions for the generator-style mapper of this table: criteria joined by AND, criteria sets by OR,
 * with order, distinct and a limit/offset page.
 */
public class TkQuestionCoordinateRelateExample {
    protected String orderByClause;

    protected boolean distinct;

    protected List<Criteria> oredCriteria;

    protected Integer limit;

    protected Integer offset;

    public TkQuestionCoordinateRelateExample() {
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

        public Criteria andCoordinateNumberIsNull() {
            addCriterion("coordinate_number is null");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberIsNotNull() {
            addCriterion("coordinate_number is not null");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberEqualTo(Long value) {
            addCriterion("coordinate_number =", value, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberNotEqualTo(Long value) {
            addCriterion("coordinate_number <>", value, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberGreaterThan(Long value) {
            addCriterion("coordinate_number >", value, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberGreaterThanOrEqualTo(Long value) {
            addCriterion("coordinate_number >=", value, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberLessThan(Long value) {
            addCriterion("coordinate_number <", value, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberLessThanOrEqualTo(Long value) {
            addCriterion("coordinate_number <=", value, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberIn(List<Long> values) {
            addCriterion("coordinate_number in", values, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberNotIn(List<Long> values) {
            addCriterion("coordinate_number not in", values, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberBetween(Long value1, Long value2) {
            addCriterion("coordinate_number between", value1, value2, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberNotBetween(Long value1, Long value2) {
            addCriterion("coordinate_number not between", value1, value2, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberIsNull() {
            addCriterion("package_number is null");
            return (Criteria) this;
        }

        public Criteria andPackageNumberIsNotNull() {
            addCriterion("package_number is not null");
            return (Criteria) this;
        }

        public Criteria andPackageNumberEqualTo(Long value) {
            addCriterion("package_number =", value, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberNotEqualTo(Long value) {
            addCriterion("package_number <>", value, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberGreaterThan(Long value) {
            addCriterion("package_number >", value, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberGreaterThanOrEqualTo(Long value) {
            addCriterion("package_number >=", value, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberLessThan(Long value) {
            addCriterion("package_number <", value, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberLessThanOrEqualTo(Long value) {
            addCriterion("package_number <=", value, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberIn(List<Long> values) {
            addCriterion("package_number in", values, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberNotIn(List<Long> values) {
            addCriterion("package_number not in", values, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberBetween(Long value1, Long value2) {
            addCriterion("package_number between", value1, value2, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberNotBetween(Long value1, Long value2) {
            addCriterion("package_number not between", value1, value2, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberIsNull() {
            addCriterion("group_number is null");
            return (Criteria) this;
        }

        public Criteria andGroupNumberIsNotNull() {
            addCriterion("group_number is not null");
            return (Criteria) this;
        }

        public Criteria andGroupNumberEqualTo(Long value) {
            addCriterion("group_number =", value, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberNotEqualTo(Long value) {
            addCriterion("group_number <>", value, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberGreaterThan(Long value) {
            addCriterion("group_number >", value, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberGreaterThanOrEqualTo(Long value) {
            addCriterion("group_number >=", value, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberLessThan(Long value) {
            addCriterion("group_number <", value, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberLessThanOrEqualTo(Long value) {
            addCriterion("group_number <=", value, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberIn(List<Long> values) {
            addCriterion("group_number in", values, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberNotIn(List<Long> values) {
            addCriterion("group_number not in", values, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberBetween(Long value1, Long value2) {
            addCriterion("group_number between", value1, value2, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberNotBetween(Long value1, Long value2) {
            addCriterion("group_number not between", value1, value2, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberIsNull() {
            addCriterion("template_number is null");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberIsNotNull() {
            addCriterion("template_number is not null");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberEqualTo(Long value) {
            addCriterion("template_number =", value, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberNotEqualTo(Long value) {
            addCriterion("template_number <>", value, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberGreaterThan(Long value) {
            addCriterion("template_number >", value, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberGreaterThanOrEqualTo(Long value) {
            addCriterion("template_number >=", value, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberLessThan(Long value) {
            addCriterion("template_number <", value, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberLessThanOrEqualTo(Long value) {
            addCriterion("template_number <=", value, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberIn(List<Long> values) {
            addCriterion("template_number in", values, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberNotIn(List<Long> values) {
            addCriterion("template_number not in", values, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberBetween(Long value1, Long value2) {
            addCriterion("template_number between", value1, value2, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberNotBetween(Long value1, Long value2) {
            addCriterion("template_number not between", value1, value2, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberIsNull() {
            addCriterion("template_question_number is null");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberIsNotNull() {
            addCriterion("template_question_number is not null");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberEqualTo(String value) {
            addCriterion("template_question_number =", value, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberNotEqualTo(String value) {
            addCriterion("template_question_number <>", value, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberGreaterThan(String value) {
            addCriterion("template_question_number >", value, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberGreaterThanOrEqualTo(String value) {
            addCriterion("template_question_number >=", value, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberLessThan(String value) {
            addCriterion("template_question_number <", value, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberLessThanOrEqualTo(String value) {
            addCriterion("template_question_number <=", value, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberLike(String value) {
            addCriterion("template_question_number like", value, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberNotLike(String value) {
            addCriterion("template_question_number not like", value, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberIn(List<String> values) {
            addCriterion("template_question_number in", values, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberNotIn(List<String> values) {
            addCriterion("template_question_number not in", values, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberBetween(String value1, String value2) {
            addCriterion("template_question_number between", value1, value2, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateQuestionNumberNotBetween(String value1, String value2) {
            addCriterion("template_question_number not between", value1, value2, "templateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberIsNull() {
            addCriterion("parent_template_question_number is null");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberIsNotNull() {
            addCriterion("parent_template_question_number is not null");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberEqualTo(String value) {
            addCriterion("parent_template_question_number =", value, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberNotEqualTo(String value) {
            addCriterion("parent_template_question_number <>", value, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberGreaterThan(String value) {
            addCriterion("parent_template_question_number >", value, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberGreaterThanOrEqualTo(String value) {
            addCriterion("parent_template_question_number >=", value, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberLessThan(String value) {
            addCriterion("parent_template_question_number <", value, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberLessThanOrEqualTo(String value) {
            addCriterion("parent_template_question_number <=", value, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberLike(String value) {
            addCriterion("parent_template_question_number like", value, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberNotLike(String value) {
            addCriterion("parent_template_question_number not like", value, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberIn(List<String> values) {
            addCriterion("parent_template_question_number in", values, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberNotIn(List<String> values) {
            addCriterion("parent_template_question_number not in", values, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberBetween(String value1, String value2) {
            addCriterion("parent_template_question_number between", value1, value2, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andParentTemplateQuestionNumberNotBetween(String value1, String value2) {
            addCriterion("parent_template_question_number not between", value1, value2, "parentTemplateQuestionNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeIsNull() {
            addCriterion("coordinate_type is null");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeIsNotNull() {
            addCriterion("coordinate_type is not null");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeEqualTo(Integer value) {
            addCriterion("coordinate_type =", value, "coordinateType");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeNotEqualTo(Integer value) {
            addCriterion("coordinate_type <>", value, "coordinateType");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeGreaterThan(Integer value) {
            addCriterion("coordinate_type >", value, "coordinateType");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeGreaterThanOrEqualTo(Integer value) {
            addCriterion("coordinate_type >=", value, "coordinateType");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeLessThan(Integer value) {
            addCriterion("coordinate_type <", value, "coordinateType");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeLessThanOrEqualTo(Integer value) {
            addCriterion("coordinate_type <=", value, "coordinateType");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeIn(List<Integer> values) {
            addCriterion("coordinate_type in", values, "coordinateType");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeNotIn(List<Integer> values) {
            addCriterion("coordinate_type not in", values, "coordinateType");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeBetween(Integer value1, Integer value2) {
            addCriterion("coordinate_type between", value1, value2, "coordinateType");
            return (Criteria) this;
        }

        public Criteria andCoordinateTypeNotBetween(Integer value1, Integer value2) {
            addCriterion("coordinate_type not between", value1, value2, "coordinateType");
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

        public Criteria andRelateTypeIsNull() {
            addCriterion("relate_type is null");
            return (Criteria) this;
        }

        public Criteria andRelateTypeIsNotNull() {
            addCriterion("relate_type is not null");
            return (Criteria) this;
        }

        public Criteria andRelateTypeEqualTo(Integer value) {
            addCriterion("relate_type =", value, "relateType");
            return (Criteria) this;
        }

        public Criteria andRelateTypeNotEqualTo(Integer value) {
            addCriterion("relate_type <>", value, "relateType");
            return (Criteria) this;
        }

        public Criteria andRelateTypeGreaterThan(Integer value) {
            addCriterion("relate_type >", value, "relateType");
            return (Criteria) this;
        }

        public Criteria andRelateTypeGreaterThanOrEqualTo(Integer value) {
            addCriterion("relate_type >=", value, "relateType");
            return (Criteria) this;
        }

        public Criteria andRelateTypeLessThan(Integer value) {
            addCriterion("relate_type <", value, "relateType");
            return (Criteria) this;
        }

        public Criteria andRelateTypeLessThanOrEqualTo(Integer value) {
            addCriterion("relate_type <=", value, "relateType");
            return (Criteria) this;
        }

        public Criteria andRelateTypeIn(List<Integer> values) {
            addCriterion("relate_type in", values, "relateType");
            return (Criteria) this;
        }

        public Criteria andRelateTypeNotIn(List<Integer> values) {
            addCriterion("relate_type not in", values, "relateType");
            return (Criteria) this;
        }

        public Criteria andRelateTypeBetween(Integer value1, Integer value2) {
            addCriterion("relate_type between", value1, value2, "relateType");
            return (Criteria) this;
        }

        public Criteria andRelateTypeNotBetween(Integer value1, Integer value2) {
            addCriterion("relate_type not between", value1, value2, "relateType");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberIsNull() {
            addCriterion("last_template_number is null");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberIsNotNull() {
            addCriterion("last_template_number is not null");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberEqualTo(Long value) {
            addCriterion("last_template_number =", value, "lastTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberNotEqualTo(Long value) {
            addCriterion("last_template_number <>", value, "lastTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberGreaterThan(Long value) {
            addCriterion("last_template_number >", value, "lastTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberGreaterThanOrEqualTo(Long value) {
            addCriterion("last_template_number >=", value, "lastTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberLessThan(Long value) {
            addCriterion("last_template_number <", value, "lastTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberLessThanOrEqualTo(Long value) {
            addCriterion("last_template_number <=", value, "lastTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberIn(List<Long> values) {
            addCriterion("last_template_number in", values, "lastTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberNotIn(List<Long> values) {
            addCriterion("last_template_number not in", values, "lastTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberBetween(Long value1, Long value2) {
            addCriterion("last_template_number between", value1, value2, "lastTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberNotBetween(Long value1, Long value2) {
            addCriterion("last_template_number not between", value1, value2, "lastTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendIsNull() {
            addCriterion("last_template_number_extend is null");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendIsNotNull() {
            addCriterion("last_template_number_extend is not null");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendEqualTo(Long value) {
            addCriterion("last_template_number_extend =", value, "lastTemplateNumberExtend");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendNotEqualTo(Long value) {
            addCriterion("last_template_number_extend <>", value, "lastTemplateNumberExtend");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendGreaterThan(Long value) {
            addCriterion("last_template_number_extend >", value, "lastTemplateNumberExtend");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendGreaterThanOrEqualTo(Long value) {
            addCriterion("last_template_number_extend >=", value, "lastTemplateNumberExtend");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendLessThan(Long value) {
            addCriterion("last_template_number_extend <", value, "lastTemplateNumberExtend");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendLessThanOrEqualTo(Long value) {
            addCriterion("last_template_number_extend <=", value, "lastTemplateNumberExtend");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendIn(List<Long> values) {
            addCriterion("last_template_number_extend in", values, "lastTemplateNumberExtend");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendNotIn(List<Long> values) {
            addCriterion("last_template_number_extend not in", values, "lastTemplateNumberExtend");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendBetween(Long value1, Long value2) {
            addCriterion("last_template_number_extend between", value1, value2, "lastTemplateNumberExtend");
            return (Criteria) this;
        }

        public Criteria andLastTemplateNumberExtendNotBetween(Long value1, Long value2) {
            addCriterion("last_template_number_extend not between", value1, value2, "lastTemplateNumberExtend");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberIsNull() {
            addCriterion("next_template_number is null");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberIsNotNull() {
            addCriterion("next_template_number is not null");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberEqualTo(Long value) {
            addCriterion("next_template_number =", value, "nextTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberNotEqualTo(Long value) {
            addCriterion("next_template_number <>", value, "nextTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberGreaterThan(Long value) {
            addCriterion("next_template_number >", value, "nextTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberGreaterThanOrEqualTo(Long value) {
            addCriterion("next_template_number >=", value, "nextTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberLessThan(Long value) {
            addCriterion("next_template_number <", value, "nextTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberLessThanOrEqualTo(Long value) {
            addCriterion("next_template_number <=", value, "nextTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberIn(List<Long> values) {
            addCriterion("next_template_number in", values, "nextTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberNotIn(List<Long> values) {
            addCriterion("next_template_number not in", values, "nextTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberBetween(Long value1, Long value2) {
            addCriterion("next_template_number between", value1, value2, "nextTemplateNumber");
            return (Criteria) this;
        }

        public Criteria andNextTemplateNumberNotBetween(Long value1, Long value2) {
            addCriterion("next_template_number not between", value1, value2, "nextTemplateNumber");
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
