/*
 * Returns, through one GET endpoint under /v2, what ExamPaperStructureRecommendService reports for
 * the recommended questions chosen for one original structure id.
 */
package com.syrirel.teach.controller;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.service.ExamPaperStructureRecommendService;
import com.syrirel.teach.util.RequestProcessUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  某道题 选择 推荐题 题目的 id 集合
 * </p>
 *
 */
@RestController
@RequestMapping("/v2")
public class ExamPaperStructureRecommendController {

    @Autowired
    private ExamPaperStructureRecommendService examPaperStructureRecommendService;
    /**
     * 某道题选择 推荐题 的 Id集合
     */
    @GetMapping("/examPaperStructureRecommends/{originalStructureId}")
    public RestResponse structureRecommendsFindByOriginal(@PathVariable("originalStructureId") Long originalStructureId){
        // The supplier captures the id instead of passing it to the util, so processWithoutParam
        // never sees it. The raw RestResponse type leaves the payload untyped.
        return   RequestProcessUtil.processWithoutParam(()->examPaperStructureRecommendService.structureRecommendsFindByOriginal(originalStructureId));
    }
}
