/*
 * Exposes a single POST /v2/schools endpoint that passes the school filter to
 * ExamPaperSchoolService.listSchool through RequestProcessUtil.
 */
package com.syrirel.teach.controller;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.SchoolPageReq;
import com.syrirel.teach.model.vo.SchoolListVO;
import com.syrirel.teach.service.ExamPaperSchoolService;
import com.syrirel.teach.util.RequestProcessUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v2")
public class ExamPaperSchoolController {

    @Autowired
    private ExamPaperSchoolService examPaperSchoolService;
    /**
     * 学校列表
     *
     * @param [schoolPageReq]  页面筛选内容
     */
    @PostMapping("/schools")
    public RestResponse<List<SchoolListVO>> listSchool(@RequestBody SchoolPageReq schoolPageReq) {
        // The body has no @Valid, so the filter reaches the service without bean validation, and
        // the util receives it as its request object.
        return   RequestProcessUtil.processWithoutValidate(schoolPageReq,r->examPaperSchoolService.listSchool(schoolPageReq));
    }
}
