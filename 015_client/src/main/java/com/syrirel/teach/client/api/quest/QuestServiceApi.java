package com.syrirel.teach.client.api.quest;

import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.client.model.quest.req.QuestBaseRequestApiDto;
import com.syrirel.teach.client.model.quest.req.QuestExamTrendApiDto;
import com.syrirel.teach.client.model.quest.req.QuestRightRateApiDto;
import com.syrirel.teach.client.model.quest.resp.ClassicQuestDistributeApiVo;
import com.syrirel.teach.client.model.quest.resp.CorrectTateApiVo;
import com.syrirel.teach.client.model.quest.resp.ExamPercentApiVo;
import com.syrirel.teach.client.model.quest.resp.KnowledgePointApiVo;
import com.syrirel.teach.client.model.quest.resp.PaperTotalAndReferRateApiVo;
import com.syrirel.teach.client.model.quest.resp.QuestKnowledgeCoverApiVo;
import com.syrirel.teach.client.model.quest.resp.QuestResourceDistributeApiVo;
import com.syrirel.teach.client.model.quest.resp.ShuaTiDevelopApiVo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 大屏试题模块
 */
@FeignClient(value = "data-center-core", contextId = "showCenterQuestApi", path = "/show/quest")
public interface QuestServiceApi {

    /**
     * 响应试题考查情况
     *
     * @param baseRequest
     * @return
     */
    @PostMapping("/kn/cover/info")
    Result<List<QuestKnowledgeCoverApiVo>> getQuestKnowledgeCoverVo(@RequestBody QuestBaseRequestApiDto baseRequest);

    /**
     * 响应试题资源分布情况
     *
     * @param baseRequest
     * @return
     */
    @PostMapping("/resource/distribute/info")
    Result<QuestResourceDistributeApiVo> getQuestResourceDistribute(@RequestBody QuestBaseRequestApiDto baseRequest);

    /**
     * 响应当前及之前的考试准备情况
     *
     * @param baseRequest
     * @return
     */
    @PostMapping("/prepare/info")
    Result<PaperTotalAndReferRateApiVo> getExamPaperTotalAndRate(@RequestBody QuestBaseRequestApiDto baseRequest);

    /**
     * 响应最近几次的均衡考正确率变化情况
     * @param rightRateRequest
     * @return
     */
    @PostMapping("/correct/rate")
    Result<List<CorrectTateApiVo>> getRightRateChange(@RequestBody QuestRightRateApiDto rightRateRequest);

    /**
     * 近半年每次考试的试题难度构成分布
     * @param trendRequest
     * @return
     */
    @PostMapping("/exam/trend/info")
    Result<List<ExamPercentApiVo>> getExamTrend(@RequestBody QuestExamTrendApiDto trendRequest);

    /**
     * 每次考试的知识点正确率
     * @param trendRequest
     * @return
     */
    @PostMapping("/kn/point/info")
    Result<Map<String, List<KnowledgePointApiVo>>> getKnowledgePoint(@RequestBody QuestExamTrendApiDto trendRequest);

    /**
     * 动态试题分布
     *
     * @param baseRequest
     * @return
     */
    @PostMapping("/quest/distribute/info")
    Result<ClassicQuestDistributeApiVo> getClassicQuestDistribute(@RequestBody QuestBaseRequestApiDto baseRequest);

    /**
     * 刷题发展
     *
     * @param baseRequest
     * @return
     */
    @PostMapping("/shuati/info")
    Result<ShuaTiDevelopApiVo> getShuaTiDevelop(@RequestBody QuestBaseRequestApiDto baseRequest);
}
