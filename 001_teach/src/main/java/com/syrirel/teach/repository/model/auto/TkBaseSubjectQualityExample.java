/*
 * Adds filters on code, subject code, creation time and delete flag for tk_base_subject_quality to
 * TkExample; each appends one condition to the current Criteria and returns it.
 */
package com.syrirel.teach.repository.model.auto;

import java.util.Date;
import java.util.List;

/**
 * Query conditions for the generator-style mapper of this table: criteria joined by AND, criteria sets by OR,
 * with order, distinct and a limit/offset page.
 */
public class TkBaseSubjectQualityExample extends TkExample<TkBaseSubjectQualityExample.Criteria> {

    /**
     * Overrides TkExample's factory so criteria made through it are this table's Criteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends TkExample.GeneratedCriteria {
        public Criteria andCodeEqualTo(Long value) {
            addCriterion("code =", value, "code");
            return (Criteria) this;
        }

        public Criteria andCodeIn(List<Long> values) {
            addCriterion("code in", values, "code");
            return (Criteria) this;
        }

        public Criteria andSubjectCodeEqualTo(Long value) {
            addCriterion("subject_code =", value, "subjectCode");
            return (Criteria) this;
        }

        /**
         * IN over subject codes; e.g. [2, 3] keeps qualities of subject 2 or 3.
         */
        public Criteria andSubjectCodeIn(List<Long> values) {
            addCriterion("subject_code in", values, "subjectCode");
            return (Criteria) this;
        }

        /**
         * Strict: a row created exactly at value is not matched.
         */
        public Criteria andCreateTimeGreaterThan(Date value) {
            addCriterion("create_time >", value, "createTime");
            return (Criteria) this;
        }

        /**
         * Takes Boolean to match TkBaseSubjectQuality.deleteFlag, unlike the Integer parameter in
         * the other Example classes.
         */
        public Criteria andDeleteFlagEqualTo(Boolean value) {
            addCriterion("delete_flag =", value, "deleteFlag");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}
