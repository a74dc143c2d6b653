/*
 * Stores and reads the rows that link a question number to its content records. Batch insert and
 * delete by question number go through the custom biz mapper. Lookups by one question number or by
 * a list of them use the generic base mapper: the first builds an entity whose non-null fields act
 * as equality filters, the second builds an IN example. The insert and both lookups reject empty
 * input with an internal-data error, while the delete passes its argument straight to the mapper.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.mapper.biz.TkQuestionContentRelateBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelate;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.entity.Example;

@Repository
public class QuestionContentRelateDaoImpl extends BaseDao<TkQuestionContentRelate> {
    private static final Logger log = LoggerFactory.getLogger(QuestionContentRelateDaoImpl.class);

    /**
     * Custom mapper used for the batch insert and the delete by question number; the lookups use
     * the inherited generic mapper instead.
     */
    @Resource
    private TkQuestionContentRelateBizMapper contentRelateMapper;

    /**
     * 批量保存
     *
     * @param tkQuestionContentRelateList
     */
    public void addBatch(List<TkQuestionContentRelate> tkQuestionContentRelateList, Long questionNumber) {
        // An empty list is refused rather than skipped, so callers must pass at least one row.
        // questionNumber is used only in the log line.
        if (EmptyUtil.isEmpty(tkQuestionContentRelateList)) {
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        contentRelateMapper.batchInsertContentRelate(tkQuestionContentRelateList);
        log.info("TkQuestionContentRelate-批量保存成功: questionNumber=={}", questionNumber);
    }

    /**
     * 根据题号查询试题内容
     *
     * @param questionNumber
     */
    public List<TkQuestionContentRelate> selectByQuestionNumber(Long questionNumber) {
        log.info("根据题号查询试题内容： questionNumber=={}", questionNumber);
        if (EmptyUtil.isEmpty(questionNumber)) {
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        // Only questionNumber is set, so select filters on that one column and ignores the other
        // null fields.
        TkQuestionContentRelate param = new TkQuestionContentRelate();
        param.setQuestionNumber(questionNumber);

        return this.getMapper().select(param);
    }


    /**
     * 根据题号列表查询试题内容列表
     *
     * @param questionNumberList
     * @return
     */
    public List<TkQuestionContentRelate> queryByQuestionNumberList(List<Long> questionNumberList) {
        log.info("根据题号列表查询试题内容列表： questionNumberList=={}", questionNumberList);
        if (EmptyUtil.isEmpty(questionNumberList)) {
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }

        Example example = new Example(TkQuestionContentRelate.class);
        // The string names the entity property, which the example maps to its column. For example,
        // numbers [5, 9] give a questionNumber IN (5, 9) condition.
        example.createCriteria().andIn("questionNumber", questionNumberList);
        return this.getMapper().selectByExample(example);
    }

    public void deleteByQuestionNumber(Long questionNumber) {
        // No empty check is made, so the argument is passed unchanged to the biz mapper's delete
        // statement.
        contentRelateMapper.deleteByQuestionNumber(questionNumber);
    }
}
