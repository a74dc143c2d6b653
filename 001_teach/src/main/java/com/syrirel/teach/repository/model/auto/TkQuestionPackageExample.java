/*
 * Supplies the typed filter builder for tk_question_package. createCriteriaInternal gives the base
 * TkExample a Criteria, and each and* method adds one column condition and returns that Criteria
 * for chaining. Package number has both = and IN forms, while name, ISBN code, grade and subject
 * offer exact equality only, beside create time and delete flag.
 */
package com.syrirel.teach.repository.model.auto;

import java.util.Date;
import java.util.List;

/**
 * Query conditions for the generator-style mapper of this table: criteria joined by AND, criteria sets by OR,
 * with order, distinct and a limit/offset page.
 */
public class TkQuestionPackageExample extends TkExample<TkQuestionPackageExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends TkExample.GeneratedCriteria {
        public Criteria andPackageNumberEqualTo(Long value) {
            addCriterion("package_number =", value, "packageNumber");
            return (Criteria) this;
        }

        /**
         * The IN form takes the list as one value, so [100L, 101L] matches either package_number.
         */
        public Criteria andPackageNumberIn(List<Long> values) {
            addCriterion("package_number in", values, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNameEqualTo(String value) {
            // This is exact equality on package_name, so a partial name does not match.
            addCriterion("package_name =", value, "packageName");
            return (Criteria) this;
        }

        public Criteria andIsbnCodeEqualTo(String value) {
            addCriterion("isbn_code =", value, "isbnCode");
            return (Criteria) this;
        }

        public Criteria andGradeIdEqualTo(Long value) {
            addCriterion("grade_id =", value, "gradeId");
            return (Criteria) this;
        }

        public Criteria andSubjectIdEqualTo(Long value) {
            addCriterion("subject_id =", value, "subjectId");
            return (Criteria) this;
        }

        public Criteria andCreateTimeGreaterThan(Date value) {
            // This uses a strict >, so a package created exactly at the bound is not returned.
            addCriterion("create_time >", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagEqualTo(Integer value) {
            addCriterion("delete_flag =", value, "deleteFlag");
            return (Criteria) this;
        }
    }

    /**
     * The constructor is protected, so code outside the package and its subclasses gets a Criteria
     * from the example rather than from new.
     */
    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}
