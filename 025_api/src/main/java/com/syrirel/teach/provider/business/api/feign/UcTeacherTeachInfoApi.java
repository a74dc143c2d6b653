/*
 * Feign client that POSTs a UcTeacherTeachInfoQueryDto to share-usercenter-provider under
 * /uc/teacherTeachInfo and gets back teacher teaching-info records.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcTeacherTeachInfoQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcTeacherTeachInfoVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description: 老师任教信息api
 */
@FeignClient(value = "share-usercenter-provider", contextId = "ucTeacherTeachInfoApi", path = "/uc/teacherTeachInfo")
public interface UcTeacherTeachInfoApi {
    /**
     * The query DTO goes as the JSON body. The result is a list of UcTeacherTeachInfoVo inside
     * ResultVo, the same VO type that UcUserManageApi.getTeacherBySchoolIdAndGradeId returns.
     */
    @PostMapping(value = "/listTeacherInfoByUserId")
    ResultVo<List<UcTeacherTeachInfoVo>> listTeacherInfoByUserId(@RequestBody UcTeacherTeachInfoQueryDto queryDto);
}
