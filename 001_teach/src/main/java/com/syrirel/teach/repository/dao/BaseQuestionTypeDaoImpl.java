/*
 * Reads question types through the tk.mybatis mapper inherited from BaseDao, selecting by a set of
 * codes and leaving out rows marked deleted.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.entity.Example;

/**
 * 题型数据
 */
@Repository
public class BaseQuestionTypeDaoImpl extends BaseDao<TkBaseQuestionType> {

    /**
     * 按题型编码查询未删除的题型
     * @param questionTypeCodeList 题型编码
     */
    public List<TkBaseQuestionType> queryByQuestionTypeCodeList(Set<Long> questionTypeCodeList) {
        // A null or empty set returns a new empty list without a database call.
        if (EmptyUtil.isEmpty(questionTypeCodeList)) {
            return new ArrayList<>();
        }
        Example example = new Example(TkBaseQuestionType.class);
        // code and deleteFlag are entity property names that tk.mybatis maps to columns; only rows
        // whose flag equals DeleteFlagEnum.FALSE's code match.
        example.createCriteria().andIn("code", questionTypeCodeList).andEqualTo("deleteFlag", DeleteFlagEnum.FALSE.getCode());
        return mapper.selectByExample(example);
    }
}
