/*
 * Exposes one class-score query under /exam/question by implementing QuestFeignService. The
 * request is converted by FeignAdapter.adaptBaseScoreDetail, QuestService supplies the class
 * scores, and the converted result is returned wrapped by Result.ok.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.quest.QuestFeignService;
import com.syrirel.teach.client.model.req.BaseScoreDetailApiReq;
import com.syrirel.teach.client.model.res.BaseScoreDetailApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.quest.QuestService;

import javax.annotation.Resource;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 题目表 前端控制器
 * </p>
 */
@Slf4j
@RestController
@RequestMapping("/exam/question")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class QuestFeignController implements QuestFeignService {
    @Resource
    private QuestService questService;

    @Override
    public Result<BaseScoreDetailApiResp> queryClassScoreInfoList(BaseScoreDetailApiReq req) {
        // Declares no checked exception, so only unchecked exceptions from the adapters or
        // QuestService can leave this method.
        return Result.ok(FeignAdapter.adaptBaseScoreDetailRes(questService.queryClassScoreInfoList(FeignAdapter.adaptBaseScoreDetail(req))));
    }
}
