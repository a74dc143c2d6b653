/*
 * Holds the filter and ordering that a query reads. A subclass supplies newCriteria, and callers
 * get a criteria object from createCriteria. Each chained and-method adds one Criterion with a
 * column-and-operator string and a value. Lombok @Data gives getters for both fields but a setter
 * only for orderByClause, because oredCriteria is final.
 */
package com.syrirel.teach.repository.model.auto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Data;

/**
 * What the generator-style XExample classes share: criteria joined by OR, each a list of "column op value"
 * conditions joined by AND, and an optional order. Read by mapper.auto.ExampleSqlProvider.
 */
@Data
public abstract class AbstractExample<C extends AbstractExample.GeneratedCriteria<C>> {

    protected String orderByClause;

    protected final List<C> oredCriteria = new ArrayList<>();

    /**
     * Only the first call stores its criteria in oredCriteria; a later call returns a fresh
     * criteria that is never added to the list.
     */
    public C createCriteria() {
        C criteria = newCriteria();
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    protected abstract C newCriteria();

    /**
     * Each concrete Criteria passes itself as C, which lets addCriterion return the subclass type
     * so calls chain without casts at the call site.
     */
    public abstract static class GeneratedCriteria<C extends GeneratedCriteria<C>> {

        protected final List<Criterion> criteria = new ArrayList<>();

        public List<Criterion> getCriteria() {
            return criteria;
        }

        public boolean isValid() {
            return !criteria.isEmpty();
        }

        @SuppressWarnings("unchecked")
        protected C addCriterion(String condition, Object value) {
            // A null value fails at once with the condition text in the message, but an empty
            // collection passes this check.
            if (value == null) {
                throw new RuntimeException("Value for " + condition + " cannot be null");
            }
            criteria.add(new Criterion(condition, value));
            return (C) this;
        }
    }

    @Data
    public static class Criterion {
        private final String condition;
        private final Object value;

        /**
         * A List such as [1, 2] from an "in" method counts as a list value, while a single Long or
         * String counts as a single value.
         */
        public boolean isListValue() {
            return value instanceof Collection;
        }

        public boolean isSingleValue() {
            return !isListValue();
        }
    }
}
