/*
 * Builds equality conditions for ads_cockpit_zy_zsdzwfx. newCriteria gives AbstractExample this
 * file's Criteria type, and each and…EqualTo method passes a column-with-operator fragment and its
 * value to addCriterion.
 */
package com.syrirel.teach.repository.model.auto;

/**
 * Conditions on ads_cockpit_zy_zsdzwfx for selectByExample.
 */
public class AdsCockpitZyZsdzwfxExample extends AbstractExample<AdsCockpitZyZsdzwfxExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.GeneratedCriteria<Criteria> {

        /**
         * Each method returns the Criteria that addCriterion gives back, so a caller can write
         * andSchoolIdEqualTo(a).andYeartermIdEqualTo(b) in one expression.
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

        /**
         * Only equality tests are offered, on four Long id columns; a range or IN filter would
         * need a new method here.
         */
        public Criteria andSubjectIdEqualTo(Long value) {
            return addCriterion("subject_id =", value);
        }
    }
}
