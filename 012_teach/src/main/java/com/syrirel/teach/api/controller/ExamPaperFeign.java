/*
 * Declares a Feign client for juanku-business that lists section, grade, subject and exam-type
 * data for a school and looks up exam papers. Every method wraps its result in RestResponse. The
 * two school listings differ only in that the POST variant also sends a UserInfoVO body, while the
 * GET variant sends just the school id.
 */
package com.syrirel.teach.api.controller;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.RelatedExamPaperListReq;
import com.syrirel.teach.model.vo.ExamPaperDetailInfoVO;
import com.syrirel.teach.model.vo.RelatedExamPaperListVO;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.model.vo.UserInfoVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description 试卷相关
 */
@FeignClient(value = "juanku-business", contextId = "examPaperApi")
public interface ExamPaperFeign {

    /**
     * 列出学校关联的考试类型
     *
     * @param schoolId 学校 id
     * @return List<SectionGradeSubjectExamTypeVO>
     */
    @PostMapping(value = "/v1/schools/{schoolId}/userInfoVO/xueduans/grades/kemus")
    RestResponse<List<SectionGradeSubjectExamTypeVO>> listUserInfoXueduanGradeSubjectExamTypes(
        @PathVariable("schoolId") Long schoolId, @RequestBody UserInfoVO userInfo);

    /**
     * 列出学段年级科目
     *
     * @param schoolId 学校 id
     * @return List<SectionGradeSubjectExamTypeVO>
     */
    @GetMapping(value = "/v1/schools/{schoolId}/xueduans/grades/kemus")
    RestResponse<List<SectionGradeSubjectExamTypeVO>> listXueduanGradeSubjectExamTypes(@PathVariable("schoolId") Long schoolId);

    /**
     * The whole filter object is posted as the JSON body, so its field names form the request
     * contract.
     */
    @PostMapping(value = "/v1/examPapers/releted")
    RestResponse<List<RelatedExamPaperListVO>> listRelatedExamPaper(@RequestBody RelatedExamPaperListReq request);

    /**
     * Posts the paper ids as a JSON array and reuses RelatedExamPaperListVO as the result type for
     * the name lookup.
     */
    @PostMapping(value = "/v1/examPaperNames/")
    RestResponse<List<RelatedExamPaperListVO>> listExamPaperNamesByPaperIds(@RequestBody List<Long> paperIds);


    /**
     * Fetches one paper's detail, with the id taken from the path.
     */
    @GetMapping("/v1/examPapers/{paperId}")
    RestResponse<ExamPaperDetailInfoVO> getExamPaper(@PathVariable("paperId") Long paperId);
}
