/*
 * Builds conditions for ads_quest_his_kn_distribute. newCriteria supplies this Criteria type, and
 * each method adds an equality condition through addCriterion.
 */
package com.syrirel.teach.repository.model.auto;

/**
 * Conditions on ads_quest_his_kn_distribute for selectByExample.
 */
public class AdsQuestHisKnDistributeExample extends AbstractExample<AdsQuestHisKnDistributeExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.GeneratedCriteria<Criteria> {

        public Criteria andSubjectCodeEqualTo(String value) {
            return addCriterion("subject_code =", value);
        }

        /**
         * is_science is an Integer condition, exactly as in AdsQuestHisHardnessExample, so both
         * history tables are filtered the same way.
         */
        public Criteria andIsScienceEqualTo(Integer value) {
            return addCriterion("is_science =", value);
        }
    }
}
