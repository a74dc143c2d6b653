/*
 * Exposes examiner grading-permission records through POST endpoints under the examinerAuthority
 * path. Each handler passes its JSON body or id parameter straight to ExaminerAuthorityService.
 * The list, tree and getById handlers wrap the service result with ResultMapper.ok. Save, update
 * and delete instead hand the service outcome to the handleResult method inherited from
 * BaseController, which builds the Boolean reply. Apart from the injected service the controller
 * keeps no state, so the endpoints can be called in any order.
 */
package com.syrirel.teach.provider.business.controller;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.provider.business.model.dto.ExaminerAuthorityDto;
import com.syrirel.teach.provider.business.model.dto.ExaminerAuthorityQueryDto;
import com.syrirel.teach.provider.business.model.vo.ExaminerAuthorityVo;
import com.syrirel.teach.provider.business.service.ExaminerAuthorityService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
@Api(value = "阅卷权限" ,tags = "阅卷权限")
@RequestMapping(value = "examinerAuthority" , produces = "application/json")
public class ExaminerAuthorityController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(ExaminerAuthorityController.class);

    @Resource
    private ExaminerAuthorityService examinerAuthorityService;

    /**
     * 根据条件查询阅卷权限
     *
     * <p>
     * 返回阅卷权限分页
     */
    @ApiOperation("条件查询")
    @PostMapping("/list")
    public ResultVo<PageVo<ExaminerAuthorityVo>> list(@RequestBody ExaminerAuthorityQueryDto examinerAuthorityQueryDto){
        // Returns one page (PageVo) of matching records; tree takes the same query DTO type but
        // returns a nested list with no paging wrapper.
        return ResultMapper.ok(examinerAuthorityService.list(examinerAuthorityQueryDto));
    }

    /**
     * 阅卷权限树列表
     *
     * <p>
     * 返回树形结构（tree）
     */
    @ApiOperation("阅卷权限树列表")
    @PostMapping("/tree")
    public ResultVo<List<ExaminerAuthorityVo>> tree(@RequestBody ExaminerAuthorityQueryDto examinerAuthorityQueryDto){
        return ResultMapper.ok(examinerAuthorityService.tree(examinerAuthorityQueryDto));
    }

    /**
     * 新增
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("新增")
    @PostMapping("/save")
    public ResultVo<Boolean> save(@RequestBody ExaminerAuthorityDto examinerAuthorityDto){
        // Save and update accept the same DTO type, so which fields each one requires is decided
        // by the service, not here.
        return handleResult(examinerAuthorityService.save(examinerAuthorityDto));
    }

    /**
     * 修改
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("修改")
    @PostMapping("/update")
    public ResultVo<Boolean> update(@RequestBody ExaminerAuthorityDto examinerAuthorityDto){
        return handleResult(examinerAuthorityService.update(examinerAuthorityDto));
    }

    /**
     * 删除
     * 参数：
     * <p>
     * ids：阅卷权限id集合
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("删除")
    @PostMapping("/delete")
    public ResultVo<Boolean> delete(@RequestBody List<Long> ids){
        // The ids arrive as a JSON array body such as [3, 7, 9], and the whole list goes to the
        // service in a single call.
        return handleResult(examinerAuthorityService.delete(ids));
    }

    /**
     * 根据id查询阅卷权限
     * 参数：
     *      id：阅卷权限id
     *
     * <p>
     * 返回阅卷权限vo
     */
    @ApiOperation("根据id查询")
    @PostMapping("/getById")
    public ResultVo<ExaminerAuthorityVo> getById(@RequestParam("id") Long id){
        // The id is read from the query string or form data rather than the body, despite the POST
        // mapping; because @RequestParam is required by default, Spring rejects a request without
        // id before this method runs.
        return ResultMapper.ok(examinerAuthorityService.getById(id));
    }
}
