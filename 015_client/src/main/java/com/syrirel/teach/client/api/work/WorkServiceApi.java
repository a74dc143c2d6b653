package com.syrirel.teach.client.api.work;

import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.client.model.work.AdsCockpitZyCoreApiVo;
import com.syrirel.teach.client.model.work.AdsCockpitZyCoreBaseApiVo;
import com.syrirel.teach.client.model.work.AdsCockpitZyGlyjApiVo;
import com.syrirel.teach.client.model.work.AdsCockpitZyXkzsdzwqkApiVo;
import com.syrirel.teach.client.model.work.AdsCockpitZyZsdfgqkApiVo;
import com.syrirel.teach.client.model.work.AdsCockpitZyZsdzwfxBaseApiVo;
import com.syrirel.teach.client.model.work.AdsFormApiVo;
import com.syrirel.teach.client.model.work.HomeworkImpletationApiInfo;
import com.syrirel.teach.client.model.work.SuggestApiInfo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 大屏学情api接口
 */
@FeignClient(value = "data-center-core", contextId = "showCenterWorkApi", path = "/show/work")
public interface WorkServiceApi {

    /**
     * 学情核心指标概览
     * @param schoolCode
     * @param gradeCode
     * @return
     */
    @GetMapping("/core/summary/info")
    Result<AdsCockpitZyCoreApiVo> summaryDisplay(@RequestParam("schoolCode") Long schoolCode,
                                                 @RequestParam("gradeCode") String gradeCode,
                                                 @RequestParam("yearTermId") Long yearTermId);

    /**
     * 学情管理助手预警情况
     * @param schoolCode
     * @param gradeCode
     * @param classCode
     * @param yearTermId
     * @return
     */
    @GetMapping("/management/alert/info")
    Result<AdsCockpitZyGlyjApiVo> managementAlert(@RequestParam("schoolCode") Long schoolCode,
                                                  @RequestParam("gradeCode") String gradeCode,
                                                  @RequestParam(value = "classCode", required = false) Long classCode,
                                                  @RequestParam("yearTermId") Long yearTermId);

    /**
     * 作业应用情况
     * @param schoolCode
     * @param gradeCode
     * @param yearTermId
     * @return
     */
    @GetMapping("/application/info")
    Result<AdsCockpitZyCoreBaseApiVo> applicationInfo(@RequestParam("schoolCode") Long schoolCode,
                                                      @RequestParam("gradeCode") String gradeCode,
                                                      @RequestParam("yearTermId") Long yearTermId);




    /**
     * 作业过程监控
     * @param schoolCode
     * @param gradeCode
     * @param classCode
     * @param yearTermId
     * @return
     */
    @GetMapping("/process/monitor/info")
    Result<HomeworkImpletationApiInfo> workProcessMonitor(@RequestParam("schoolCode") Long schoolCode,
                                                          @RequestParam("gradeCode") String gradeCode,
                                                          @RequestParam(value = "classCode", required = false) Long classCode,
                                                          @RequestParam("type")Integer type,
                                                          @RequestParam("yearTermId") Long yearTermId);

    /**
     * 作业建议效果监控
     * @param schoolCode
     * @param gradeCode
     * @param type
     * @param yearTermId
     * @param period
     * @return
     */
    @GetMapping("/suggest/monitor/info")
    Result<SuggestApiInfo> workSuggestMonitor(@RequestParam("schoolCode")Long schoolCode,
                                              @RequestParam("gradeCode") String gradeCode,
                                              @RequestParam("type") Integer type,
                                              @RequestParam("yearTermId") Long yearTermId,
                                              @RequestParam("period") Integer period
                                              );

    /**
     * 作业应用知识点覆盖情况
     * @param schoolCode
     * @param gradeCode
     * @param yearTermId
     * @return
     */
    @GetMapping("/kn/point/coverage/info")
    Result<List<AdsCockpitZyZsdfgqkApiVo>> knowledgePointCoverageMonitor(@RequestParam("schoolCode") Long schoolCode,
                                                                          @RequestParam("gradeCode") String gradeCode,
                                                                          @RequestParam("yearTermId") Long yearTermId);

    /**
     * 作业应用知识点掌握情况
     * @param schoolCode
     * @param gradeCode
     * @param yearTermId
     * @return
     */
    @GetMapping("/kn/master/info")
    Result<List<AdsCockpitZyXkzsdzwqkApiVo>> knowledgeMasterInfo(@RequestParam("schoolCode") Long schoolCode,
                                                                  @RequestParam("gradeCode") String gradeCode,
                                                                  @RequestParam("yearTermId") Long yearTermId
                                                                  );

    /**
     * 分析知识点掌握情况
     * @param schoolCode
     * @param gradeCode
     * @param subjectCode
     * @param yearTermId
     * @return
     */
    @GetMapping("/core/info")
    Result<AdsCockpitZyZsdzwfxBaseApiVo> knowledgeMasterAnalysis(@RequestParam("schoolCode")Long schoolCode,
                                                      @RequestParam("gradeCode")String gradeCode,
                                                      @RequestParam("subjectCode")String subjectCode,
                                                      @RequestParam("yearTermId") Long yearTermId
    );
    /**
     * 学科和知识类型知识点掌握情况分析表格
     * @param schoolCode
     * @param yearTermId
     * @param type
     * @param subjectCode
     * @return
     */
    @GetMapping("/kn/analysis/form")
    Result<AdsFormApiVo> knowledgeMasterAnalysisForm(@RequestParam("schoolCode")Long schoolCode,
                                                     @RequestParam("yearTermId") String yearTermId,
                                                     @RequestParam("type") Integer type,
                                                     @RequestParam("subjectCode") String subjectCode);

}
