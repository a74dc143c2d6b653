/*
 * Filter builder for the class homework table. It adds equalities on school, term, grade and
 * period, plus an enable flag.
 */
package com.syrirel.teach.repository.model.auto;

/**
 * Conditions on ads_cockpit_zy_bjzylsqk for selectByExample.
 */
public class AdsCockpitZyBjzylsqkExample extends AbstractExample<AdsCockpitZyBjzylsqkExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.GeneratedCriteria<Criteria> {

        /**
         * The methods return this same Criteria, so calls chain and each adds one more AND
         * condition; calling a method twice adds the condition twice.
         */
        public Criteria andSchoolIdEqualTo(Long value) {
            return addCriterion("school_id =", value);
        }

        public Criteria andYeartermIdEqualTo(Long value) {
            return addCriterion("yearterm_id =", value);
        }

        public Criteria andGradeIdEqualTo(Long value) {
            return addCriterion("grade_id =", value);
        }

        public Criteria andPeriodCodeEqualTo(Long value) {
            return addCriterion("period_code =", value);
        }

        /**
         * Unlike the Long ids above, the enable flag takes a String value, and the same null check
         * applies to it.
         */
        public Criteria andIsEnableEqualTo(String value) {
            return addCriterion("is_enable =", value);
        }
    }
}
