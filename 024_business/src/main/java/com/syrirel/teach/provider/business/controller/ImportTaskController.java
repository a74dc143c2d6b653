/*
 * Serves import-task records through POST endpoints under importTask. Save, update, delete and
 * getById pass their input straight to ImportTaskService. List first narrows the query to the
 * caller: RequestUserUtils reads the logged-in user from the servlet request, and that user's id
 * is written into the query DTO before the service runs. Writes reply through the inherited
 * handleResult, while reads reply through ResultMapper.ok.
 */
package com.syrirel.teach.provider.business.controller;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.provider.business.model.dto.ImportTaskDto;
import com.syrirel.teach.provider.business.model.dto.ImportTaskQueryDto;
import com.syrirel.teach.provider.business.model.vo.ImportTaskVo;
import com.syrirel.teach.provider.business.service.ImportTaskService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.RequestUserUtils;
import com.syrirel.teach.provider.business.api.model.vo.login.IdentityLoginVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * 前端控制器
 *
 *
 */
@RestController
@Api(value = "导入任务" ,tags = "导入任务")
@RequestMapping(value = "importTask" , produces = "application/json")
public class ImportTaskController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(ImportTaskController.class);

    @Resource
    private ImportTaskService importTaskService;

    /**
     * Used only by list, to resolve the current user from the incoming request.
     */
    @Autowired
    private RequestUserUtils requestUserUtils;

    /**
     * 新增
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("新增")
    @PostMapping("/save")
    public ResultVo<Boolean> save(@RequestBody ImportTaskDto importTaskDto){
        // The outcome of the service save is turned into the Boolean reply by the inherited
        // handleResult; update and delete follow the same pattern.
        return handleResult(importTaskService.save(importTaskDto));
    }

    /**
     * 修改
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("修改")
    @PostMapping("/update")
    public ResultVo<Boolean> update(@RequestBody ImportTaskDto importTaskDto){
        return handleResult(importTaskService.update(importTaskDto));
    }

    /**
     * 删除
     * 参数：
     * <p>
     * ids：导入任务id集合
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("删除")
    @PostMapping("/delete")
    public ResultVo<Boolean> delete(@RequestBody List<Long> ids){
        // Takes a JSON array body of task ids, for example [11, 12].
        return handleResult(importTaskService.delete(ids));
    }

    /**
     * 根据id查询导入任务
     * 参数：
     *      id：导入任务id
     *
     * <p>
     * 返回导入任务vo
     */
    @ApiOperation("根据id查询")
    @PostMapping("/getById")
    public ResultVo<ImportTaskVo> getById(@RequestParam("id") Long id){
        // The id comes from a request parameter, not the body; a missing id is refused by Spring
        // because the parameter is required by default.
        return ResultMapper.ok(importTaskService.getById(id));
    }

    /**
     * 导入任务列表查询，按当前登录用户过滤
     *
     * <p>
     * 返回导入任务分页
     */
    @ApiOperation("导入任务列表查询")
    @PostMapping("/list")
    public ResultVo<PageVo<ImportTaskVo>> list(@RequestBody ImportTaskQueryDto importTaskQueryDto, HttpServletRequest request){
        // The login context is taken from the request itself, and the result may be null, which
        // the next line allows for before reading the user id.
        IdentityLoginVO userInfo = requestUserUtils.getUserInfo(request);
        // Always overwrites any userId the client sent in the body. A user with id 42 gives the
        // string "42", while a missing user or a missing user id sets null, so the service never
        // sees a user id chosen by the caller.
        importTaskQueryDto.setUserId(PubUtils.isNotNull(userInfo) && PubUtils.isNotNull(userInfo.getUserId())? String.valueOf(userInfo.getUserId()):null);
        return ResultMapper.ok(importTaskService.list(importTaskQueryDto));
    }
}
