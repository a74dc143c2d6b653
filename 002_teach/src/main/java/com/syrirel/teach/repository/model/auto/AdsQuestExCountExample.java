/*
 * Builds conditions for ads_quest_ex_count. newCriteria supplies this Criteria type, and each
 * method adds an equality condition through addCriterion.
 */
package com.syrirel.teach.repository.model.auto;

/**
 * Conditions on ads_quest_ex_count for selectByExample.
 */
public class AdsQuestExCountExample extends AbstractExample<AdsQuestExCountExample.Criteria> {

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
         * Unlike AdsQuestExCorrectExample, there is no subject or exam type filter here, so rows
         * for every subject and exam type come back together.
         */
        public Criteria andGradeCodeEqualTo(String value) {
            return addCriterion("grade_code =", value);
        }
    }
}
