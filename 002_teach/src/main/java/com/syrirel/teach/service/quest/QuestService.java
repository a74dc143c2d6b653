/*
 * Declares queries for question-resource statistics and one class score query. The resource
 * queries cover knowledge-point coverage, structure, paper totals and usage rate, correct-rate
 * change, usage frequency, matched knowledge points, classic resources and drilling degree. Most
 * resource queries take QuestBaseRequestDto. The correct-rate query takes QuestRightRateDto, and
 * the trend and knowledge-point queries share QuestExamTrendDto. The class score query is the only
 * one built on feign request and response models rather than DTOs and VOs.
 */
package com.syrirel.teach.service.quest;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.exam.dto.QuestBaseRequestDto;
import com.syrirel.teach.exam.dto.QuestExamTrendDto;
import com.syrirel.teach.exam.dto.QuestRightRateDto;
import com.syrirel.teach.feign.model.req.BaseScoreDetailReq;
import com.syrirel.teach.feign.model.res.BaseScoreDetailResp;
import com.syrirel.teach.model.vo.quest.ClassicQuestDistributeVo;
import com.syrirel.teach.model.vo.quest.CorrectTateVo;
import com.syrirel.teach.model.vo.quest.ExamPercentVo;
import com.syrirel.teach.model.vo.quest.KnowledgePointVo;
import com.syrirel.teach.model.vo.quest.PaperTotalAndReferRateVo;
import com.syrirel.teach.model.vo.quest.QuestKnowledgeCoverVo;
import com.syrirel.teach.model.vo.quest.QuestResourceDistributeVo;
import com.syrirel.teach.model.vo.quest.ShuaTiDevelopVo;

import java.util.List;
import java.util.Map;

/**
 * The eight resource queries declare no checked exception, so an implementation can only report a
 * business failure through an unchecked exception. Only queryClassScoreInfoList may throw
 * BusinessException.
 */
public interface QuestService {

    /**
     * 查询考点覆盖率
     *
     * @param dto
     * @return
     */
    List<QuestKnowledgeCoverVo> getQuestKnowledgeCoverVo(QuestBaseRequestDto dto);

    /**
     * 查询资源结构分布
     *
     * @param dto
     * @return
     */
    QuestResourceDistributeVo getQuestResourceDistribute(QuestBaseRequestDto dto);

    /**
     * 查询试卷总数和使用率
     *
     * @param dto
     * @return
     */
    PaperTotalAndReferRateVo getExamPaperTotalAndrate(QuestBaseRequestDto dto);

    /**
     * 查询资源正确率的变化
     *
     * @return
     */
    List<CorrectTateVo> getRightRateChange(QuestRightRateDto dto);


    /**
     * 查询资源在历届年级和考试的使用频次
     *
     * @param dto
     * @return
     */
    List<ExamPercentVo> getExamTrend(QuestExamTrendDto dto);


    /**
     * 查询资源匹配的考点
     *
     * @param dto
     * @return
     */
    Map<String, List<KnowledgePointVo>> getKnowledgePoint(QuestExamTrendDto dto);

    /**
     * 查询经典资源分布
     *
     * @param dto
     * @return
     */
    ClassicQuestDistributeVo getClassicQuestDistribute(QuestBaseRequestDto dto);

    /**
     * 查询刷题程度
     *
     * @param dto
     * @return
     */
    ShuaTiDevelopVo getShuaTiDevelop(QuestBaseRequestDto dto);

    /**
     * 校内考试-近期考试 -线上详情-班级-班级成绩指标
     * @param req
     * @return
     * @throws BusinessException
     */
    BaseScoreDetailResp queryClassScoreInfoList(BaseScoreDetailReq req) throws BusinessException;


}
