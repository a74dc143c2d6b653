package com.syrirel.teach.repository.model.auto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Query conditions for the generator-style mapper of this table: criteria joined by AND, criteria sets by OR,
 * with order, distinct and a limit/offset page.
 */
public class TkQuestionPackageExample {
    protected String orderByClause;

    protected boolean distinct;

    protected List<Criteria> oredCriteria;

    protected Integer limit;

    protected Integer offset;

    public TkQuestionPackageExample() {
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

        public Criteria andPackageNameIsNull() {
            addCriterion("package_name is null");
            return (Criteria) this;
        }

        public Criteria andPackageNameIsNotNull() {
            addCriterion("package_name is not null");
            return (Criteria) this;
        }

        public Criteria andPackageNameEqualTo(String value) {
            addCriterion("package_name =", value, "packageName");
            return (Criteria) this;
        }

        public Criteria andPackageNameNotEqualTo(String value) {
            addCriterion("package_name <>", value, "packageName");
            return (Criteria) this;
        }

        public Criteria andPackageNameGreaterThan(String value) {
            addCriterion("package_name >", value, "packageName");
            return (Criteria) this;
        }

        public Criteria andPackageNameGreaterThanOrEqualTo(String value) {
            addCriterion("package_name >=", value, "packageName");
            return (Criteria) this;
        }

        public Criteria andPackageNameLessThan(String value) {
            addCriterion("package_name <", value, "packageName");
            return (Criteria) this;
        }

        public Criteria andPackageNameLessThanOrEqualTo(String value) {
            addCriterion("package_name <=", value, "packageName");
            return (Criteria) this;
        }

        public Criteria andPackageNameLike(String value) {
            addCriterion("package_name like", value, "packageName");
            return (Criteria) this;
        }

        public Criteria andPackageNameNotLike(String value) {
            addCriterion("package_name not like", value, "packageName");
            return (Criteria) this;
        }

        public Criteria andPackageNameIn(List<String> values) {
            addCriterion("package_name in", values, "packageName");
            return (Criteria) this;
        }

        public Criteria andPackageNameNotIn(List<String> values) {
            addCriterion("package_name not in", values, "packageName");
            return (Criteria) this;
        }

        public Criteria andPackageNameBetween(String value1, String value2) {
            addCriterion("package_name between", value1, value2, "packageName");
            return (Criteria) this;
        }

        public Criteria andPackageNameNotBetween(String value1, String value2) {
            addCriterion("package_name not between", value1, value2, "packageName");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeIsNull() {
            addCriterion("isbn_code is null");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeIsNotNull() {
            addCriterion("isbn_code is not null");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeEqualTo(String value) {
            addCriterion("isbn_code =", value, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeNotEqualTo(String value) {
            addCriterion("isbn_code <>", value, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeGreaterThan(String value) {
            addCriterion("isbn_code >", value, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeGreaterThanOrEqualTo(String value) {
            addCriterion("isbn_code >=", value, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeLessThan(String value) {
            addCriterion("isbn_code <", value, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeLessThanOrEqualTo(String value) {
            addCriterion("isbn_code <=", value, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeLike(String value) {
            addCriterion("isbn_code like", value, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeNotLike(String value) {
            addCriterion("isbn_code not like", value, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeIn(List<String> values) {
            addCriterion("isbn_code in", values, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeNotIn(List<String> values) {
            addCriterion("isbn_code not in", values, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeBetween(String value1, String value2) {
            addCriterion("isbn_code between", value1, value2, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeNotBetween(String value1, String value2) {
            addCriterion("isbn_code not between", value1, value2, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andTermIdIsNull() {
            addCriterion("term_id is null");
            return (Criteria) this;
        }

        public Criteria andTermIdIsNotNull() {
            addCriterion("term_id is not null");
            return (Criteria) this;
        }

        public Criteria andTermIdEqualTo(Long value) {
            addCriterion("term_id =", value, "termId");
            return (Criteria) this;
        }

        public Criteria andTermIdNotEqualTo(Long value) {
            addCriterion("term_id <>", value, "termId");
            return (Criteria) this;
        }

        public Criteria andTermIdGreaterThan(Long value) {
            addCriterion("term_id >", value, "termId");
            return (Criteria) this;
        }

        public Criteria andTermIdGreaterThanOrEqualTo(Long value) {
            addCriterion("term_id >=", value, "termId");
            return (Criteria) this;
        }

        public Criteria andTermIdLessThan(Long value) {
            addCriterion("term_id <", value, "termId");
            return (Criteria) this;
        }

        public Criteria andTermIdLessThanOrEqualTo(Long value) {
            addCriterion("term_id <=", value, "termId");
            return (Criteria) this;
        }

        public Criteria andTermIdIn(List<Long> values) {
            addCriterion("term_id in", values, "termId");
            return (Criteria) this;
        }

        public Criteria andTermIdNotIn(List<Long> values) {
            addCriterion("term_id not in", values, "termId");
            return (Criteria) this;
        }

        public Criteria andTermIdBetween(Long value1, Long value2) {
            addCriterion("term_id between", value1, value2, "termId");
            return (Criteria) this;
        }

        public Criteria andTermIdNotBetween(Long value1, Long value2) {
            addCriterion("term_id not between", value1, value2, "termId");
            return (Criteria) this;
        }

        public Criteria andGradeIdIsNull() {
            addCriterion("grade_id is null");
            return (Criteria) this;
        }

        public Criteria andGradeIdIsNotNull() {
            addCriterion("grade_id is not null");
            return (Criteria) this;
        }

        public Criteria andGradeIdEqualTo(Long value) {
            addCriterion("grade_id =", value, "gradeId");
            return (Criteria) this;
        }

        public Criteria andGradeIdNotEqualTo(Long value) {
            addCriterion("grade_id <>", value, "gradeId");
            return (Criteria) this;
        }

        public Criteria andGradeIdGreaterThan(Long value) {
            addCriterion("grade_id >", value, "gradeId");
            return (Criteria) this;
        }

        public Criteria andGradeIdGreaterThanOrEqualTo(Long value) {
            addCriterion("grade_id >=", value, "gradeId");
            return (Criteria) this;
        }

        public Criteria andGradeIdLessThan(Long value) {
            addCriterion("grade_id <", value, "gradeId");
            return (Criteria) this;
        }

        public Criteria andGradeIdLessThanOrEqualTo(Long value) {
            addCriterion("grade_id <=", value, "gradeId");
            return (Criteria) this;
        }

        public Criteria andGradeIdIn(List<Long> values) {
            addCriterion("grade_id in", values, "gradeId");
            return (Criteria) this;
        }

        public Criteria andGradeIdNotIn(List<Long> values) {
            addCriterion("grade_id not in", values, "gradeId");
            return (Criteria) this;
        }

        public Criteria andGradeIdBetween(Long value1, Long value2) {
            addCriterion("grade_id between", value1, value2, "gradeId");
            return (Criteria) this;
        }

        public Criteria andGradeIdNotBetween(Long value1, Long value2) {
            addCriterion("grade_id not between", value1, value2, "gradeId");
            return (Criteria) this;
        }

        public Criteria andSubjectIdIsNull() {
            addCriterion("subject_id is null");
            return (Criteria) this;
        }

        public Criteria andSubjectIdIsNotNull() {
            addCriterion("subject_id is not null");
            return (Criteria) this;
        }

        public Criteria andSubjectIdEqualTo(Long value) {
            addCriterion("subject_id =", value, "subjectId");
            return (Criteria) this;
        }

        public Criteria andSubjectIdNotEqualTo(Long value) {
            addCriterion("subject_id <>", value, "subjectId");
            return (Criteria) this;
        }

        public Criteria andSubjectIdGreaterThan(Long value) {
            addCriterion("subject_id >", value, "subjectId");
            return (Criteria) this;
        }

        public Criteria andSubjectIdGreaterThanOrEqualTo(Long value) {
            addCriterion("subject_id >=", value, "subjectId");
            return (Criteria) this;
        }

        public Criteria andSubjectIdLessThan(Long value) {
            addCriterion("subject_id <", value, "subjectId");
            return (Criteria) this;
        }

        public Criteria andSubjectIdLessThanOrEqualTo(Long value) {
            addCriterion("subject_id <=", value, "subjectId");
            return (Criteria) this;
        }

        public Criteria andSubjectIdIn(List<Long> values) {
            addCriterion("subject_id in", values, "subjectId");
            return (Criteria) this;
        }

        public Criteria andSubjectIdNotIn(List<Long> values) {
            addCriterion("subject_id not in", values, "subjectId");
            return (Criteria) this;
        }

        public Criteria andSubjectIdBetween(Long value1, Long value2) {
            addCriterion("subject_id between", value1, value2, "subjectId");
            return (Criteria) this;
        }

        public Criteria andSubjectIdNotBetween(Long value1, Long value2) {
            addCriterion("subject_id not between", value1, value2, "subjectId");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageIsNull() {
            addCriterion("question_file_page is null");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageIsNotNull() {
            addCriterion("question_file_page is not null");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageEqualTo(String value) {
            addCriterion("question_file_page =", value, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageNotEqualTo(String value) {
            addCriterion("question_file_page <>", value, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageGreaterThan(String value) {
            addCriterion("question_file_page >", value, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageGreaterThanOrEqualTo(String value) {
            addCriterion("question_file_page >=", value, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageLessThan(String value) {
            addCriterion("question_file_page <", value, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageLessThanOrEqualTo(String value) {
            addCriterion("question_file_page <=", value, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageLike(String value) {
            addCriterion("question_file_page like", value, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageNotLike(String value) {
            addCriterion("question_file_page not like", value, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageIn(List<String> values) {
            addCriterion("question_file_page in", values, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageNotIn(List<String> values) {
            addCriterion("question_file_page not in", values, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageBetween(String value1, String value2) {
            addCriterion("question_file_page between", value1, value2, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePageNotBetween(String value1, String value2) {
            addCriterion("question_file_page not between", value1, value2, "questionFilePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageIsNull() {
            addCriterion("question_file_picture_page is null");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageIsNotNull() {
            addCriterion("question_file_picture_page is not null");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageEqualTo(Integer value) {
            addCriterion("question_file_picture_page =", value, "questionFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageNotEqualTo(Integer value) {
            addCriterion("question_file_picture_page <>", value, "questionFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageGreaterThan(Integer value) {
            addCriterion("question_file_picture_page >", value, "questionFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageGreaterThanOrEqualTo(Integer value) {
            addCriterion("question_file_picture_page >=", value, "questionFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageLessThan(Integer value) {
            addCriterion("question_file_picture_page <", value, "questionFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageLessThanOrEqualTo(Integer value) {
            addCriterion("question_file_picture_page <=", value, "questionFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageIn(List<Integer> values) {
            addCriterion("question_file_picture_page in", values, "questionFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageNotIn(List<Integer> values) {
            addCriterion("question_file_picture_page not in", values, "questionFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageBetween(Integer value1, Integer value2) {
            addCriterion("question_file_picture_page between", value1, value2, "questionFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andQuestionFilePicturePageNotBetween(Integer value1, Integer value2) {
            addCriterion("question_file_picture_page not between", value1, value2, "questionFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageIsNull() {
            addCriterion("answer_file_page is null");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageIsNotNull() {
            addCriterion("answer_file_page is not null");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageEqualTo(String value) {
            addCriterion("answer_file_page =", value, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageNotEqualTo(String value) {
            addCriterion("answer_file_page <>", value, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageGreaterThan(String value) {
            addCriterion("answer_file_page >", value, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageGreaterThanOrEqualTo(String value) {
            addCriterion("answer_file_page >=", value, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageLessThan(String value) {
            addCriterion("answer_file_page <", value, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageLessThanOrEqualTo(String value) {
            addCriterion("answer_file_page <=", value, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageLike(String value) {
            addCriterion("answer_file_page like", value, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageNotLike(String value) {
            addCriterion("answer_file_page not like", value, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageIn(List<String> values) {
            addCriterion("answer_file_page in", values, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageNotIn(List<String> values) {
            addCriterion("answer_file_page not in", values, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageBetween(String value1, String value2) {
            addCriterion("answer_file_page between", value1, value2, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePageNotBetween(String value1, String value2) {
            addCriterion("answer_file_page not between", value1, value2, "answerFilePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageIsNull() {
            addCriterion("answer_file_picture_page is null");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageIsNotNull() {
            addCriterion("answer_file_picture_page is not null");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageEqualTo(Integer value) {
            addCriterion("answer_file_picture_page =", value, "answerFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageNotEqualTo(Integer value) {
            addCriterion("answer_file_picture_page <>", value, "answerFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageGreaterThan(Integer value) {
            addCriterion("answer_file_picture_page >", value, "answerFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageGreaterThanOrEqualTo(Integer value) {
            addCriterion("answer_file_picture_page >=", value, "answerFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageLessThan(Integer value) {
            addCriterion("answer_file_picture_page <", value, "answerFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageLessThanOrEqualTo(Integer value) {
            addCriterion("answer_file_picture_page <=", value, "answerFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageIn(List<Integer> values) {
            addCriterion("answer_file_picture_page in", values, "answerFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageNotIn(List<Integer> values) {
            addCriterion("answer_file_picture_page not in", values, "answerFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageBetween(Integer value1, Integer value2) {
            addCriterion("answer_file_picture_page between", value1, value2, "answerFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andAnswerFilePicturePageNotBetween(Integer value1, Integer value2) {
            addCriterion("answer_file_picture_page not between", value1, value2, "answerFilePicturePage");
            return (Criteria) this;
        }

        public Criteria andStartPathIsNull() {
            addCriterion("start_path is null");
            return (Criteria) this;
        }

        public Criteria andStartPathIsNotNull() {
            addCriterion("start_path is not null");
            return (Criteria) this;
        }

        public Criteria andStartPathEqualTo(String value) {
            addCriterion("start_path =", value, "startPath");
            return (Criteria) this;
        }

        public Criteria andStartPathNotEqualTo(String value) {
            addCriterion("start_path <>", value, "startPath");
            return (Criteria) this;
        }

        public Criteria andStartPathGreaterThan(String value) {
            addCriterion("start_path >", value, "startPath");
            return (Criteria) this;
        }

        public Criteria andStartPathGreaterThanOrEqualTo(String value) {
            addCriterion("start_path >=", value, "startPath");
            return (Criteria) this;
        }

        public Criteria andStartPathLessThan(String value) {
            addCriterion("start_path <", value, "startPath");
            return (Criteria) this;
        }

        public Criteria andStartPathLessThanOrEqualTo(String value) {
            addCriterion("start_path <=", value, "startPath");
            return (Criteria) this;
        }

        public Criteria andStartPathLike(String value) {
            addCriterion("start_path like", value, "startPath");
            return (Criteria) this;
        }

        public Criteria andStartPathNotLike(String value) {
            addCriterion("start_path not like", value, "startPath");
            return (Criteria) this;
        }

        public Criteria andStartPathIn(List<String> values) {
            addCriterion("start_path in", values, "startPath");
            return (Criteria) this;
        }

        public Criteria andStartPathNotIn(List<String> values) {
            addCriterion("start_path not in", values, "startPath");
            return (Criteria) this;
        }

        public Criteria andStartPathBetween(String value1, String value2) {
            addCriterion("start_path between", value1, value2, "startPath");
            return (Criteria) this;
        }

        public Criteria andStartPathNotBetween(String value1, String value2) {
            addCriterion("start_path not between", value1, value2, "startPath");
            return (Criteria) this;
        }

        public Criteria andCreatorIdIsNull() {
            addCriterion("creator_id is null");
            return (Criteria) this;
        }

        public Criteria andCreatorIdIsNotNull() {
            addCriterion("creator_id is not null");
            return (Criteria) this;
        }

        public Criteria andCreatorIdEqualTo(Long value) {
            addCriterion("creator_id =", value, "creatorId");
            return (Criteria) this;
        }

        public Criteria andCreatorIdNotEqualTo(Long value) {
            addCriterion("creator_id <>", value, "creatorId");
            return (Criteria) this;
        }

        public Criteria andCreatorIdGreaterThan(Long value) {
            addCriterion("creator_id >", value, "creatorId");
            return (Criteria) this;
        }

        public Criteria andCreatorIdGreaterThanOrEqualTo(Long value) {
            addCriterion("creator_id >=", value, "creatorId");
            return (Criteria) this;
        }

        public Criteria andCreatorIdLessThan(Long value) {
            addCriterion("creator_id <", value, "creatorId");
            return (Criteria) this;
        }

        public Criteria andCreatorIdLessThanOrEqualTo(Long value) {
            addCriterion("creator_id <=", value, "creatorId");
            return (Criteria) this;
        }

        public Criteria andCreatorIdIn(List<Long> values) {
            addCriterion("creator_id in", values, "creatorId");
            return (Criteria) this;
        }

        public Criteria andCreatorIdNotIn(List<Long> values) {
            addCriterion("creator_id not in", values, "creatorId");
            return (Criteria) this;
        }

        public Criteria andCreatorIdBetween(Long value1, Long value2) {
            addCriterion("creator_id between", value1, value2, "creatorId");
            return (Criteria) this;
        }

        public Criteria andCreatorIdNotBetween(Long value1, Long value2) {
            addCriterion("creator_id not between", value1, value2, "creatorId");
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
