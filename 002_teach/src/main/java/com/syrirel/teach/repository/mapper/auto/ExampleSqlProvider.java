/*
 * Builds the dynamic select shared by the example-based mappers. It reflects on the calling mapper
 * method's return type to name the table, then appends one fixed where template that MyBatis fills
 * from the example object passed in.
 */
package com.syrirel.teach.repository.mapper.auto;

import cn.hutool.core.util.StrUtil;

import java.lang.reflect.ParameterizedType;

import org.apache.ibatis.builder.annotation.ProviderContext;

/**
 * selectByExample of the generator-style mappers: the table is the entity the mapper method returns a list of
 * (AdsCockpitZyCore -> ads_cockpit_zy_core), the conditions come from the example's criteria as parameters.
 */
public class ExampleSqlProvider {

    /**
     * Each valid criteria group becomes a parenthesized list of conditions joined by and, and
     * groups are joined by or. For example, two groups give "(a = ? and b in (?,?)) or (c = ?)".
     * Condition text and orderByClause are inserted as raw text through ${}, and values are bound
     * through #{}.
     */
    private static final String WHERE = "<where><foreach collection=\"oredCriteria\" item=\"criteria\" separator=\"or\">"
            + "<if test=\"criteria.valid\"><trim prefix=\"(\" suffix=\")\" prefixOverrides=\"and\">"
            + "<foreach collection=\"criteria.criteria\" item=\"criterion\"><choose>"
            + "<when test=\"criterion.singleValue\"> and ${criterion.condition} #{criterion.value}</when>"
            + "<when test=\"criterion.listValue\"> and ${criterion.condition}"
            + "<foreach collection=\"criterion.value\" item=\"listItem\" open=\"(\" close=\")\" separator=\",\">#{listItem}</foreach>"
            + "</when></choose></foreach></trim></if></foreach></where>"
            + "<if test=\"orderByClause != null\"> order by ${orderByClause}</if>";

    public static String selectByExample(ProviderContext context) {
        // Requires a parameterized return type such as List<AdsQuestKn>; a non-generic return type
        // makes this cast fail.
        Class<?> entity = (Class<?>) ((ParameterizedType) context.getMapperMethod().getGenericReturnType())
                .getActualTypeArguments()[0];
        // The simple name is converted to snake case, so AdsQuestKn becomes ads_quest_kn.
        return "<script>select * from " + StrUtil.toUnderlineCase(entity.getSimpleName()) + WHERE + "</script>";
    }
}
