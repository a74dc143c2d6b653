/*
 * Builds conditions for ads_quest_kn. newCriteria supplies this Criteria type, and its methods add
 * equality conditions on school_id and yearterm_id.
 */
package com.syrirel.teach.repository.model.auto;

/**
 * Conditions on ads_quest_kn for selectByExample.
 */
public class AdsQuestKnExample extends AbstractExample<AdsQuestKnExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.GeneratedCriteria<Criteria> {

        /**
         * No grade or subject filter exists here, so one query returns every subject's coverage
         * for the school and yearterm.
         */
        public Criteria andSchoolIdEqualTo(Long value) {
            return addCriterion("school_id =", value);
        }

        public Criteria andYeartermIdEqualTo(Long value) {
            return addCriterion("yearterm_id =", value);
        }
    }
}
