/*
 * Builds filters for tk_package_group on top of TkExample. For example,
 * createCriteria().andPackageNumberEqualTo(100L).andGroupTypeEqualTo(2) gives one set with
 * "package_number =" bound to 100 and "group_type =" bound to 2, ANDed together.
 */
package com.syrirel.teach.repository.model.auto;

import java.util.Date;
import java.util.List;

/**
 * Query conditions for the generator-style mapper of this table: criteria joined by AND, criteria sets by OR,
 * with order, distinct and a limit/offset page.
 */
public class TkPackageGroupExample extends TkExample<TkPackageGroupExample.Criteria> {

    /**
     * TkExample.createCriteria() and or() call this factory and decide whether the set is
     * registered.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    /**
     * A null argument makes addCriterion throw a RuntimeException naming the property. Each method
     * returns the same Criteria.
     */
    protected abstract static class GeneratedCriteria extends TkExample.GeneratedCriteria {
        public Criteria andGroupNumberEqualTo(Long value) {
            addCriterion("group_number =", value, "groupNumber");
            return (Criteria) this;
        }

        /**
         * A List argument becomes one list-valued criterion. Only null is rejected.
         */
        public Criteria andGroupNumberIn(List<Long> values) {
            addCriterion("group_number in", values, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberEqualTo(Long value) {
            addCriterion("package_number =", value, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberIn(List<Long> values) {
            addCriterion("package_number in", values, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andSerialNumberEqualTo(Integer value) {
            addCriterion("serial_number =", value, "serialNumber");
            return (Criteria) this;
        }

        public Criteria andGroupTypeEqualTo(Integer value) {
            addCriterion("group_type =", value, "groupType");
            return (Criteria) this;
        }

        /**
         * The comparison is strict, so an equal create_time is excluded.
         */
        public Criteria andCreateTimeGreaterThan(Date value) {
            addCriterion("create_time >", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andDeleteFlagEqualTo(Integer value) {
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
