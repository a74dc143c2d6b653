/*
 * Builds filters for ads_quest_classic. newCriteria gives AbstractExample this Criteria type, and
 * its methods add equality conditions on the school, yearterm and grade columns.
 */
package com.syrirel.teach.repository.model.auto;

/**
 * Conditions on ads_quest_classic for selectByExample.
 */
public class AdsQuestClassicExample extends AbstractExample<AdsQuestClassicExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.GeneratedCriteria<Criteria> {

        public Criteria andSchoolIdEqualTo(Long value) {
            return addCriterion("school_id =", value);
        }

        public Criteria andYeartermIdEqualTo(Long value) {
            return addCriterion("yearterm_id =", value);
        }

        /**
         * grade_code is compared as a String, while school_id and yearterm_id take Long values.
         */
        public Criteria andGradeCodeEqualTo(String value) {
            return addCriterion("grade_code =", value);
        }
    }
}
