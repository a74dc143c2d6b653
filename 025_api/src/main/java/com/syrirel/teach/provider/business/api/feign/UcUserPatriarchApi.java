/*
 * Feign client for parent-to-student links in share-usercenter-provider under /uc/patriarch:
 * binding a student to a parent, listing a parent's students and finding the parents of given
 * students.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcPatriarchRelationStudentDto;
import com.syrirel.teach.provider.business.api.model.vo.StudentPatriarchBaseVo;
import com.syrirel.teach.provider.business.api.model.vo.UcListStudentByPatriarchIdVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * description: 家长端学生api
 */
@FeignClient(value = "share-usercenter-provider", contextId = "ucUserPatriarchApi", path = "/uc/patriarch")
public interface UcUserPatriarchApi {
    /**
     * The relation DTO goes as the JSON body, and the reply carries a single Long.
     */
    @PostMapping("/bind/student")
    public ResultVo<Long> bindStudent(@RequestBody UcPatriarchRelationStudentDto dto);

    /**
     * identityId and ascription both go as query parameters of the GET.
     */
    @GetMapping("/list/student")
    public ResultVo<List<UcListStudentByPatriarchIdVo>> listStudent(@RequestParam("identityId") Long identityId,
                                                                    @RequestParam("ascription") String ascription);

    /**
     * Feign routes by the mapping path, not the Java method name, so
     * getParentUserIdByStudentUserIds reaches getStudentParentByStudentUserIds. The student ids
     * travel as one String query value.
     */
    @GetMapping("/getStudentParentByStudentUserIds")
    public ResultVo<List<StudentPatriarchBaseVo>> getParentUserIdByStudentUserIds(@RequestParam("studentUserIds") String studentUserIds);
}
