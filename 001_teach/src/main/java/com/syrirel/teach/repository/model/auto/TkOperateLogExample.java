/*
 * Builds filters for tk_operate_log on top of TkExample, by question_number, operator_user_id,
 * create_time and delete_flag. For example,
 * createCriteria().andQuestionNumberEqualTo(9L).andOperatorUserIdEqualTo(4L) gives one set of two
 * ANDed conditions.
 */
package com.syrirel.teach.repository.model.auto;

import java.util.Date;
import java.util.List;

/**
 * Query conditions for the generator-style mapper of this table: criteria joined by AND, criteria sets by OR,
 * with order, distinct and a limit/offset page.
 */
public class TkOperateLogExample extends TkExample<TkOperateLogExample.Criteria> {

    /**
     * TkExample.createCriteria() and or() call this factory.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    /**
     * Each method passes its argument to addCriterion, which throws on null, and returns this same
     * Criteria so calls can chain.
     */
    protected abstract static class GeneratedCriteria extends TkExample.GeneratedCriteria {
        public Criteria andQuestionNumberEqualTo(Long value) {
            addCriterion("question_number =", value, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andQuestionNumberIn(List<Long> values) {
            addCriterion("question_number in", values, "questionNumber");
            return (Criteria) this;
        }

        public Criteria andOperatorUserIdEqualTo(Long value) {
            addCriterion("operator_user_id =", value, "operatorUserId");
            return (Criteria) this;
        }

        /**
         * The comparison is strict, so an entry created exactly at value is excluded.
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
