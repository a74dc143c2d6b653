/*
 * Turns an annotated query object into a MyBatis-Plus QueryWrapper by reflection. getQueryWrapper
 * walks the object's fields and keeps those marked with QueryField. For each one it resolves a
 * column name and a value, and drops the field when the query type forbids an empty value, as
 * judged by validQueryValue. Each remaining field adds one parenthesised condition group, and the
 * groups are ANDed together. Inside a group the same operator is applied to the field's own column
 * plus any QueryInclude columns; getInOfValue normalises collection values and assembleQueryValue
 * wraps LIKE values with QueryValueExtra affixes, with no state kept between calls.
 */
package com.syrirel.teach.core.analysis;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.xiaoymin.knife4j.core.util.CollectionUtils;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.provider.business.api.common.query.annotation.DataQueryObject;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryInclude;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryValueExtra;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryValueRelation;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryBetween;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryIncludeType;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;
import com.syrirel.teach.util.FieldNamedUtil;
import com.syrirel.teach.util.ReflectUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 查询解析器
 */
public class QueryAnalysis<T> {

    private final static Logger log = LoggerFactory.getLogger(QueryAnalysis.class);

    /**
     * 获取LambdaQueryWrapper
     */
    public static <T> LambdaQueryWrapper<T> getLambdaQueryWrapper(Class<T> clazz, DataQueryObject dqo) {
        // Builds the wrapper on string column names first and then returns its lambda view, so
        // callers get the same conditions in lambda form.
        return getQueryWrapper(clazz, dqo).lambda();
    }

    /**
     * 获取QueryWrapper
     */
    public static <T> QueryWrapper<T> getQueryWrapper(Class<T> clazz, DataQueryObject dqo) {
        // 存储查询参数
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        // 获取类中所有的属性
        List<Field> fields = ReflectUtils.getAllField(dqo);
        // Fields without QueryField are ignored; every other field contributes at most one
        // condition group, added in the order getAllField returns the fields.
        for (Field field : fields) {
            // Needed so that private fields of the query object can be read below.
            field.setAccessible(true);
            // 为每个属性查找注解
            QueryField annotaion = field.getAnnotation(QueryField.class);
            if (null == annotaion) {
                continue;
            }
            // 获取数据库中的字段名name的优先级 name > dbField > 属性名。
            String queryFieldColumn = null;
            // Column name precedence: a non-empty name is converted from camel case to
            // underscores, a non-blank dbField is taken verbatim, otherwise the Java field name is
            // converted, e.g. createTime becomes create_time. A name made only of spaces still
            // counts as set, because isEmpty rather than isBlank is tested here.
            if (!StringUtils.isEmpty(annotaion.name())) {
                queryFieldColumn = annotaion.name();
                queryFieldColumn = FieldNamedUtil.humpToUnderline(queryFieldColumn);
            } else if (!StringUtils.isBlank(annotaion.dbField())) {
                queryFieldColumn = annotaion.dbField();
            } else {
                queryFieldColumn = field.getName();
                queryFieldColumn = FieldNamedUtil.humpToUnderline(queryFieldColumn);
            }

            // 获取查询的值
            Object value = null;
            // If reading fails, the stack trace is printed and the value stays null, which then
            // goes through the same emptiness check as a real null.
            try {
                value = field.get(dqo);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // 获取查询的方式
            QueryType queryType = annotaion.type();
            // 验证传入的查询参数是否需要不为空，并验证。
            if (!validQueryValue(value, queryType.isNotCanBeNull())) {
                log.debug("查询类型：" + queryType + "不允许为空。");
                // A type that requires a value skips the whole field when the value is null,
                // blank, an empty collection or map, or an empty array; types that allow empty
                // values carry on, even with null.
                continue;
            }
            // The field's own column always comes first, then QueryInclude columns converted to
            // underscores, then includeDbFields as written, e.g. column name plus include nickName
            // gives [name, nick_name].
            List<String> queryFields = new ArrayList<>();
            queryFields.add(queryFieldColumn);

            // 获取当前属性的include注解相关属性
            QueryInclude includeAnnotation = field.getAnnotation(QueryInclude.class);
            QueryValueRelation valueRelationAnnotation = field.getAnnotation(QueryValueRelation.class);
            String[] queryInclude = null;
            String[] includeDbFields = null;
            QueryIncludeType queryIncludeType = null;
            QueryIncludeType valueRelationType = null;
            // The QueryValueRelation type is only read by the *_LIKE_IN cases, where it joins the
            // per-element conditions; QueryInclude's type instead joins the columns.
            if (null != valueRelationAnnotation) {
                valueRelationType = valueRelationAnnotation.type();
            }
            if (null != includeAnnotation) {
                queryInclude = includeAnnotation.include();
                includeDbFields = includeAnnotation.includeDbFields();
                queryIncludeType = includeAnnotation.type();
            }
            // 配置包含的字段
            if (null != queryInclude && queryInclude.length > 0) {
                for (String queryField : queryInclude) {
                    queryFields.add(FieldNamedUtil.humpToUnderline(queryField));
                }
            }
            // 包含数据库字段，不需要进行驼峰转下划线
            if (null != includeDbFields && includeDbFields.length > 0) {
                Collections.addAll(queryFields, includeDbFields);
            }

            if (null != queryFields && queryFields.size() > 0) {
                // lambda 中只能引用 final 或等效 final 的变量
                QueryType finalQueryType = queryType;
                Object finalValue = value;
                QueryIncludeType finalQueryIncludeType = queryIncludeType;
                QueryIncludeType finalValueRelationType = valueRelationType;
                // One and(...) call per field wraps all of this field's column conditions in a
                // single parenthesised group, which is ANDed with the groups of the other fields;
                // each column receives the same operator and value.
                queryWrapper.and(wr -> queryFields.forEach(column -> {
                    switch (finalQueryType) {
                        case EQ:
                            wr.eq(column, finalValue);
                            break;
                        case BETWEEN:
                            QueryBetween queryBetween = null;
                            // BETWEEN needs a QueryBetween value; its condition flag decides
                            // whether the range is added at all, and any other value type aborts
                            // with QUERY_VALUE_ERROR.
                            if (finalValue instanceof QueryBetween) {
                                queryBetween = ((QueryBetween) finalValue);
                                if (queryBetween.condition) {
                                    wr.between(column, queryBetween.before, queryBetween.after);
                                }
                            } else {
                                throw new BusinessException(ErrorCodeEnum.QUERY_VALUE_ERROR);
                            }
                            break;
                        case NOT_BETWEEN:
                            QueryBetween between = null;
                            // Same rules as BETWEEN, producing a NOT BETWEEN range instead.
                            if (finalValue instanceof QueryBetween) {
                                between = ((QueryBetween) finalValue);
                                if (between.condition) {
                                    wr.notBetween(column, between.before, between.after);
                                }
                            } else {
                                throw new BusinessException(ErrorCodeEnum.QUERY_VALUE_ERROR);
                            }
                            break;
                        case LT:
                            wr.lt(column, finalValue);
                            break;
                        case LE:
                            wr.le(column, finalValue);
                            break;
                        case GT:
                            wr.gt(column, finalValue);
                            break;
                        case GE:
                            wr.ge(column, finalValue);
                            break;
                        case NE:
                            wr.ne(column, finalValue);
                            break;
                        // IS_NULL and IS_NOT_NULL ignore the value entirely.
                        case IS_NULL:
                            wr.isNull(column);
                            break;
                        case IS_NOT_NULL:
                            wr.isNotNull(column);
                            break;
                        case LIKE:
                            wr.like(column, finalValue);
                            break;
                        case LIKE_LEFT:
                            wr.likeLeft(column, finalValue);
                            break;
                        case LIKE_RIGHT:
                            wr.likeRight(column, finalValue);
                            break;
                        case FULL_VALUE_LIKE:
                            // Wraps the value with the QueryValueExtra left and right strings
                            // before the LIKE, so a prefix and suffix of "," turn 5 into ",5," and
                            // the match looks for that delimited text inside the column.
                            String queryValue = assembleQueryValue(field, finalValue.toString()).toString();
                            wr.like(column, queryValue);
                            break;
                        case FULL_LIKE_IN:
                            // Adds one LIKE per element, each wrapped by assembleQueryValue; with
                            // QueryValueRelation type OR an or() follows each element, otherwise
                            // the LIKEs are ANDed. An empty collection falls back to a LIKE on the
                            // literal "-1" instead of adding nothing.
                            List inList = getInOfValue(finalValue);
                            if (inList.size() > 0) {
                                for (Object obj : inList) {
                                    queryValue = assembleQueryValue(field, obj).toString();
                                    wr.like(column, queryValue);
                                    if (null != finalValueRelationType) {
                                        if (valueRelationAnnotation.type() == QueryIncludeType.OR) {
                                            wr.or();
                                        }
                                    }
                                }
                            } else {
                                wr.like(column, "-1");
                            }
                            break;
                        case LEFT_LIKE_IN:
                            // Same element-by-element scheme as FULL_LIKE_IN but with likeLeft;
                            // the empty fallback still uses plain like with "-1".
                            List leftInList = getInOfValue(finalValue);
                            if (leftInList.size() > 0) {
                                for (Object obj : leftInList) {
                                    queryValue = assembleQueryValue(field, obj).toString();
                                    wr.likeLeft(column, queryValue);
                                    if (null != finalValueRelationType) {
                                        if (valueRelationAnnotation.type() == QueryIncludeType.OR) {
                                            wr.or();
                                        }
                                    }
                                }
                            } else {
                                wr.like(column, "-1");
                            }
                            break;
                        case RIGHT_LIKE_IN:
                            // Same element-by-element scheme with likeRight, and the same plain
                            // like fallback when empty.
                            List rightInList = getInOfValue(finalValue);
                            if (rightInList.size() > 0) {
                                for (Object obj : rightInList) {
                                    queryValue = assembleQueryValue(field, obj).toString();
                                    wr.likeRight(column, queryValue);
                                    if (null != finalValueRelationType) {
                                        if (valueRelationAnnotation.type() == QueryIncludeType.OR) {
                                            wr.or();
                                        }
                                    }
                                }
                            } else {
                                wr.like(column, "-1");
                            }
                            break;
                        case NOT_LIKE:
                            wr.notLike(column, finalValue);
                            break;
                        case IN:
                            // The value is normalised to a List by getInOfValue; a value that is
                            // not a List, Set or array aborts with QUERY_VALUE_ERROR.
                            List inLists = getInOfValue(finalValue);
                            wr.in(column, inLists);
                            break;
                        case NOT_IN:
                            List notInLists = getInOfValue(finalValue);
                            wr.notIn(column, notInLists);
                            break;
                        case IN_SQL:
                            // The string is passed through as SQL text for the subquery inside IN
                            // (...); a non-String or blank value aborts with QUERY_VALUE_ERROR.
                            if (finalValue instanceof String && !StringUtils.isBlank((String) finalValue)) {
                                wr.inSql(column, (String) finalValue);
                            } else {
                                throw new BusinessException(ErrorCodeEnum.QUERY_VALUE_ERROR);
                            }
                            break;
                        case NOT_IN_SQL:
                            if (finalValue instanceof String && !StringUtils.isBlank((String) finalValue)) {
                                wr.notInSql(column, (String) finalValue);
                            } else {
                                throw new BusinessException(ErrorCodeEnum.QUERY_VALUE_ERROR);
                            }
                            break;
                        default:
                            break;
                    }
                    // With include type OR, or() is appended after each column's condition so the
                    // next column is ORed with it; type AND or no QueryInclude leaves the default
                    // AND join between columns.
                    if (null != finalQueryIncludeType) {
                        if (finalQueryIncludeType == QueryIncludeType.OR) {
                            wr.or();
                        }
                    }
                }));
            }
        }
        // Skipped fields add nothing, so an object with no usable fields yields a wrapper with no
        // conditions.
        return queryWrapper;
    }

    /**
     * 验证查询的值是否可为空
     *
     * @param queryValue    查询的值
     * @param isNotCanBeNull 是否不可为空。true:不可以为空。
     */
    private static Boolean validQueryValue(Object queryValue, Boolean isNotCanBeNull) {
        // Types that allow empty values accept anything, including null.
        if (!isNotCanBeNull) {
            return true;
        }
        if (null == queryValue) {
            return false;
        } else if (queryValue instanceof String) {
            if (StringUtils.isBlank((CharSequence) queryValue)) {
                return false;
            }
        } else if (queryValue instanceof List || queryValue instanceof Set || queryValue instanceof Map) {
            // Maps are checked with isEmpty and Lists or Sets through CollectionUtils; other
            // Collection types, such as a Queue, fall through and count as present.
            if (queryValue instanceof Map ? ((Map) queryValue).isEmpty() : CollectionUtils.isEmpty((Collection) queryValue)) {
                return false;
            }
        } else if (queryValue.getClass().isArray()) {
            // Arrays are checked through reflection, so primitive arrays like int[] work too;
            // numbers, booleans and other objects always pass.
            if (Array.getLength(queryValue) == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * get in里面的数据
     */
    private static <T> List getInOfValue(T value) {
        // A List is returned as the same instance, a Set is copied into an ArrayList in its
        // iteration order, and arrays, primitive ones included, are boxed element by element, e.g.
        // int[]{1,2} becomes [1, 2].
        if (value instanceof List) {
            return (List) value;
        } else if (value instanceof Set) {
            return new ArrayList((Set) value);
        } else if (value.getClass().isArray()) {
            List list = new ArrayList();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
            return list;
        } else {
            // Any other type, such as a single String or a Map, aborts with QUERY_VALUE_ERROR.
            throw new BusinessException(ErrorCodeEnum.QUERY_VALUE_ERROR);
        }
    }

    /**
     * 根据查询的字段组装查询值
     */
    private static StringBuilder assembleQueryValue(Field field, Object queryValue) {
        StringBuilder sb = new StringBuilder();
        // Affixes come only from QueryValueExtra on the field; without it, or with blank affixes,
        // the result is just the value's toString().
        QueryValueExtra extraAnnotation = field.getAnnotation(QueryValueExtra.class);
        String leftValue = "";
        String rightValue = "";
        if (null != extraAnnotation) {
            leftValue = extraAnnotation.leftValue();
            rightValue = extraAnnotation.rightValue();
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(leftValue)) {
            sb.append(leftValue);
        }
        sb.append(queryValue.toString());
        if (org.apache.commons.lang3.StringUtils.isNotBlank(rightValue)) {
            sb.append(rightValue);
        }
        return sb;
    }
}
