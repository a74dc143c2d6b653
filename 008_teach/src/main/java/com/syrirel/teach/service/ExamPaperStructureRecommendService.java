package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.QuestionDetailV2VO;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.vo.QuestionDetailResponseVO;
import com.syrirel.teach.repository.model.vo.QuestionUpdateVo;

import java.util.List;
import java.util.Map;

/**
 * 卷子大题_推荐题目 服务类
 */
public interface ExamPaperStructureRecommendService extends MPJBaseService<ExamPaperStructureRecommendBiz> {

    RestResponse structureRecommendsFindByOriginal(Long originalStructureId);

    /**
     * Yields one Integer for all the given original structures together, not a count per structure.
     */
    Integer countDrawNoTaggingQuestions(List<Long> originalStructureIds);

    /**
     * 查询大题表结构_推荐试题列表
     *
     * @param id 卷子id
     * @return
     */
    RestResponse<List<ExamPaperStructureRecommendBiz>> listExamPaperStructureRecommend(Long id);

    /**
     * Returns the bare list, without the RestResponse wrapper of listExamPaperStructureRecommend.
     */
    List<ExamPaperStructureRecommendBiz> findByPaperId(Long id);

    /**
     * Takes the same List<Long> as findByOriginalStructureIds, so passing original structure IDs
     * here, or the reverse, still compiles.
     */
    Map<Long, List<ExamPaperStructureRecommendBiz>> findByStructureIds(List<Long> structuresIds);

    Map<Long, List<ExamPaperStructureRecommendBiz>> findByOriginalStructureIds(List<Long> structuresIds);

    void updateStructureRecommendEditDone(Long paperId);

    /**
     * 新增修改题目详情大题推荐信息
     *
     * @param structures
     * @param paper
     */
    List<QuestionAddRequest> batchSetUp(List<ExamPaperStructureBiz> structures, ExamPaperBiz paper);

    /**
     * 试题标引修改题目-推荐表变更更新
     * @param questionUpdateVo
     * @param examPaperStructureRecommendBiz
     * @param paperStructureBiz
     * @param examPaperBiz
     * @param subjectCode
     * @param questionTypeCode
     */
    void updateRecommendStructure(QuestionUpdateVo questionUpdateVo, ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz, ExamPaperStructureBiz paperStructureBiz, ExamPaperBiz examPaperBiz, Long subjectCode, Long questionTypeCode);

    /**
     * 更新推荐题目表完成.同时设置家长题目进入下一题处理流程
     *
     * @param questionDetailV2VO
     * @param questionDetailResponseVO
     * @param questionId
     */
    RestResponse nextQuestion(QuestionDetailV2VO questionDetailV2VO, QuestionDetailResponseVO questionDetailResponseVO, Long questionId);
}
