/*
 * Filter builder for the exam core table that offers only a school id list match.
 */
package com.syrirel.teach.repository.model.auto;

import java.util.List;

/**
 * Conditions on ads_cockpit_ks_core for selectByExample.
 */
public class AdsCockpitKsCoreExample extends AbstractExample<AdsCockpitKsCoreExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.GeneratedCriteria<Criteria> {

        /**
         * The whole list becomes one list-valued Criterion; a null list throws a RuntimeException.
         */
        public Criteria andSchoolIdIn(List<Long> values) {
            return addCriterion("school_id in", values);
        }
    }
}
