package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamKemuDrawBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试卷科目组卷草稿信息表 Mapper 接口
 *
 */
@Mapper
public interface ExamKemuDrawMapper extends MPJBaseMapper<ExamKemuDrawBiz> {

    /**
     * Returns the affected row count, so zero means nothing was updated.
     */
    int updateDrawFinish(Long drawId);

    Integer countNoTaggingQuesiton(Long drawId);

    ExamKemuDrawBiz getExamPaperStructureByDrawId(Long drawId);

    Integer countDrawNoTaggingQuestions(Long drawId);

    int insertListDraw(Long drawId);

}
