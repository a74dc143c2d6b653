package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionKnowledgeRelate;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.KnowledgeV2InfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 题目关联知识点 Mapper 接口
 * </p>
 */
@Mapper
public interface TkQuestionKnowledgeRelateBizMapper extends MyMapper<TkQuestionKnowledgeRelate> {


    /**
     * 查询知识点--根据题目编号集合
     *
     * @param numbers 题目编号集合
     * @return 知识点集合
     */
    List<KnowledgeV2InfoVo> selectByQuestionNumbers(@Param("numbers") List<Long> numbers);

    /**
     * 批量插入数据
     *
     * @param insertList
     */
    int insertKnowledgeList(@Param("insertList") List<TkQuestionKnowledgeRelate> insertList);

    /**
     * 查询知识点列表
     *
     * @param parentQustionNumberList
     * @return
     */
    List<TkQuestionKnowledgeRelate> selectKnowledgeRelateByParentQuestionNumberList(@Param("parentQustionNumberList") List<Long> parentQustionNumberList);
}
