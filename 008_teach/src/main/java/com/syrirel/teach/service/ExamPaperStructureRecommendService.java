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
     * Yields one Integer for all the given papers together, not a count per paper.
     */
    Integer countDrawNoTaggingQuestions(List<Long> paperIds);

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

    void updateStructureRecommendEditDone(Long recommendStructureId);

    /**
     * 新增修改题目详情大题推荐信息
     *
     * @param structures
     * @param paper
     */
    List<QuestionAddRequest> batchSetUp(List<ExamPaperStructureBiz> structures, ExamPaperBiz paper);

    /**
     * 试题标引修改题目-推荐表变更更新
     * @param req
     * @param recommend
     * @param structure
     * @param paper
     * @param questionId
     * @param userId
     */
    void updateRecommendStructure(QuestionUpdateVo req, ExamPaperStructureRecommendBiz recommend, ExamPaperStructureBiz structure, ExamPaperBiz paper, Long questionId, Long userId);

    /**
     * 更新推荐题目表完成.同时设置家长题目进入下一题处理流程
     *
     * @param originalStructure
     * @param request
     * @param user
     */
    RestResponse nextQuestion(QuestionDetailV2VO originalStructure, QuestionDetailResponseVO request, Long user);
}
