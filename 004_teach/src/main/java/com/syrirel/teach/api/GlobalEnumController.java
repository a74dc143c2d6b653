/*
 * Serves the system's shared enumerations as one JSON response, built by
 * GlobalEnumService.initGlobalEnum and wrapped by the inherited handleResult.
 */
package com.syrirel.teach.api;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.service.GlobalEnumService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * produces is JSON only, so a request whose Accept header excludes JSON is refused by Spring.
 */
@RestController
@Api(value = "枚举查询", tags = {"公共枚举"})
@RequestMapping(value = "globalEnum", produces = MediaType.APPLICATION_JSON_VALUE)
public class GlobalEnumController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(GlobalEnumController.class);

    @Resource
    private GlobalEnumService globalEnumService;

    @ApiOperation("获取系统枚举")
    @PostMapping(value = "/initGlobalEnum")
    public ResultVo<Map<String, List<Map<String, String>>>> initGlobalEnum() {
        // The payload maps each String key to a list of entries, each entry itself a
        // string-to-string map; what the keys mean is set by GlobalEnumService.
        return handleResult(globalEnumService.initGlobalEnum());
    }
}
