/*
 * Declares lookups for homework packages, templates, questions and coordinates, most of them keyed
 * by lists of numbers. Only getPackages returns a paged result; the others return plain lists.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.model.request.homeworkV2Request.RequestPackageV2Info;
import com.syrirel.teach.repository.model.request.homeworkV2Request.RequestQuestionV2Info;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.CoordinateV2InfoVo;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.PackageV2InfoVo;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.QuestionV2InfoVo;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.TemplateV2InfoVo;

import java.util.List;

/**
 * 作业辅助类
 **/
public interface HomeworkApiService {

    /**
     * Runs a paged query driven by a request object, unlike getPackagesByNumbers, which fetches by
     * explicit numbers.
     */
    PagerResult<PackageV2InfoVo> getPackages(RequestPackageV2Info requestPackageV2Info);

    List<PackageV2InfoVo> getPackagesByNumbers(List<Long> packageNumbers);

    List<TemplateV2InfoVo> getTemplates(List<Long> templateNumbers);

    /**
     * This takes template numbers, like getTemplates.
     */
    List<TemplateV2InfoVo> getTemplatesByNumbers(List<Long> templateNumbers);

    List<QuestionV2InfoVo> getQuestionsByNumbers(List<Long> questionNumbers);

    /**
     * Filters by a request object rather than by a list of numbers, unlike getQuestionsByNumbers.
     */
    List<QuestionV2InfoVo> getQuestionList(RequestQuestionV2Info requestQuestionV2Info);

    /**
     * This is keyed by coordinate numbers.
     */
    List<CoordinateV2InfoVo> getCoordinateList(List<Long> coordinateNumbers);
}
