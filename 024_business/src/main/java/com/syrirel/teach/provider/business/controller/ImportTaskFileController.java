/*
 * Streams an import task's error file back to the caller: the handler takes errorFileUrl from the
 * posted task DTO and lets ImportTaskFileService write the download into the servlet response.
 */
package com.syrirel.teach.provider.business.controller;

import com.syrirel.teach.provider.business.model.dto.ImportTaskDto;
import com.syrirel.teach.provider.business.service.ImportTaskFileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <p>
 * 任务文件 前端控制器
 * </p>
 */
@Controller
@Api(tags = "任务文件", value = "任务文件")
@RequestMapping("/importTaskFile")
public class ImportTaskFileController {

    @Resource
    private ImportTaskFileService importTaskFileService;


    @ApiOperation(value = "任务导出文件下载")
    @PostMapping(value = "/downloadFile")
    public void downloadFile(HttpServletRequest request, @RequestBody ImportTaskDto importTaskDto, HttpServletResponse response){
        // Only errorFileUrl is read from the body. Because the class is a plain @Controller and
        // this method returns void while taking an HttpServletResponse argument, Spring treats the
        // response as fully handled by the service and renders no view.
        importTaskFileService.downloadFile(request, response, importTaskDto.getErrorFileUrl());
    }

}
