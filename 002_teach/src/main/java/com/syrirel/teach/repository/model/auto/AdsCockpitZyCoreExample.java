/*
 * Filter builder for the homework core table. It offers school matching by list or by single id,
 * term and grade equalities, and an index code list match.
 */
package com.syrirel.teach.repository.model.auto;

import java.util.List;

/**
 * Conditions on ads_cockpit_zy_core for selectByExample.
 */
public class AdsCockpitZyCoreExample extends AbstractExample<AdsCockpitZyCoreExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.GeneratedCriteria<Criteria> {

        /**
         * The list and single-id school methods each add their own Criterion, so using both on one
         * criteria keeps both conditions, joined by AND.
         */
        public Criteria andSchoolIdIn(List<Long> values) {
            return addCriterion("school_id in", values);
        }

        public Criteria andSchoolIdEqualTo(Long value) {
            return addCriterion("school_id =", value);
        }

        public Criteria andYeartermIdEqualTo(Long value) {
            return addCriterion("yearterm_id =", value);
        }

        public Criteria andGradeIdEqualTo(Long value) {
            return addCriterion("grade_id =", value);
        }

        /**
         * A list such as [3, 4] is kept whole as one Criterion with isListValue true; a null list
         * throws.
         */
        public Criteria andIndexCodeIn(List<Long> values) {
            return addCriterion("index_code in", values);
        }
    }
}
