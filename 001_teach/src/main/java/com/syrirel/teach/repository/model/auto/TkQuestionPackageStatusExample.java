/*
 * Supplies the typed filter builder for tk_question_package_status. The base TkExample gets a
 * Criteria from createCriteriaInternal, and each and* method appends one condition and returns
 * that same Criteria. Package, group, template and coordinate numbers each have = and IN forms,
 * beside type, create time and delete flag, so a chain like
 * andPackageNumberEqualTo(p).andTypeEqualTo(t) narrows one Criteria.
 */
package com.syrirel.teach.repository.model.auto;

import java.util.Date;
import java.util.List;

/**
 * Query conditions for the generator-style mapper of this table: criteria joined by AND, criteria sets by OR,
 * with order, distinct and a limit/offset page.
 */
public class TkQuestionPackageStatusExample extends TkExample<TkQuestionPackageStatusExample.Criteria> {

    /**
     * Overrides the base factory so that the criteria it creates are this table's Criteria, with
     * the and* methods below.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends TkExample.GeneratedCriteria {
        public Criteria andPackageNumberEqualTo(Long value) {
            // The column and operator make up the fragment, the value travels beside it, and the
            // property name is third. The cast back to Criteria keeps chains typed.
            addCriterion("package_number =", value, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andPackageNumberIn(List<Long> values) {
            // In the IN form, [1L, 2L] matches package_number 1 or 2.
            addCriterion("package_number in", values, "packageNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberEqualTo(Long value) {
            addCriterion("group_number =", value, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andGroupNumberIn(List<Long> values) {
            addCriterion("group_number in", values, "groupNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberEqualTo(Long value) {
            addCriterion("template_number =", value, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andTemplateNumberIn(List<Long> values) {
            addCriterion("template_number in", values, "templateNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberEqualTo(Long value) {
            addCriterion("coordinate_number =", value, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andCoordinateNumberIn(List<Long> values) {
            addCriterion("coordinate_number in", values, "coordinateNumber");
            return (Criteria) this;
        }

        public Criteria andTypeEqualTo(Integer value) {
            // The fragment uses the bare column name type, mirroring the model field.
            addCriterion("type =", value, "type");
            return (Criteria) this;
        }

        public Criteria andCreateTimeGreaterThan(Date value) {
            // This uses a strict >, so a row created exactly at the given Date is excluded.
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
