/*
 * Handles platform roles through POST endpoints under platformRole, passing each request to
 * PlatformRoleService. Besides create, update, delete, lookup and a paged list, it offers two
 * association endpoints, roleToPermission and userToRole. Both post the same PlatformAssociateDto,
 * so how its fields are read depends on which endpoint receives it. Every write, including the two
 * association calls, replies with the Boolean built by the inherited handleResult, while reads
 * reply through ResultMapper.ok.
 */
package com.syrirel.teach.provider.business.controller;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.provider.business.model.dto.PlatformAssociateDto;
import com.syrirel.teach.provider.business.model.dto.PlatformRoleDto;
import com.syrirel.teach.provider.business.model.dto.PlatformRoleQueryDto;
import com.syrirel.teach.provider.business.model.vo.PlatformRoleVo;
import com.syrirel.teach.provider.business.service.PlatformRoleService;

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
@Api(value = "平台角色" ,tags = "平台角色")
@RequestMapping(value = "platformRole" , produces = "application/json")
public class PlatformRoleController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(PlatformRoleController.class);

    @Resource
    private PlatformRoleService platformRoleService;

    /**
     * 新增
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("新增")
    @PostMapping("/save")
    public ResultVo<Boolean> save(@RequestBody PlatformRoleDto platformRoleDto){
        // Save and update share PlatformRoleDto; the service decides which fields each operation
        // requires.
        return handleResult(platformRoleService.save(platformRoleDto));
    }

    /**
     * 修改
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("修改")
    @PostMapping("/update")
    public ResultVo<Boolean> update(@RequestBody PlatformRoleDto platformRoleDto){
        return handleResult(platformRoleService.update(platformRoleDto));
    }

    /**
     * 删除
     * 参数：
     * <p>
     * ids：平台角色id集合
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("删除")
    @PostMapping("/delete")
    public ResultVo<Boolean> delete(@RequestBody List<Long> ids){
        // The ids arrive as a JSON array body such as [1, 2], and the list goes to the service in
        // one call.
        return handleResult(platformRoleService.delete(ids));
    }

    /**
     * 根据id查询平台角色
     * 参数：
     *      id：平台角色id
     *
     * <p>
     * 返回平台角色
     */
    @ApiOperation("根据id查询")
    @PostMapping("/getById")
    public ResultVo<PlatformRoleVo> getById(@RequestParam("id") Long id){
        // The id is read from a required request parameter rather than the body, so Spring refuses
        // a request that omits it.
        return ResultMapper.ok(platformRoleService.getById(id));
    }

    /**
     * 平台角色列表查询
     *
     * <p>
     * 返回平台角色分页
     */
    @ApiOperation("平台角色列表查询")
    @PostMapping("/list")
    public ResultVo<PageVo<PlatformRoleVo>> list(@RequestBody PlatformRoleQueryDto platformRoleQueryDto){
        // Returns one page of roles wrapped by ResultMapper.ok; paging and filter fields come from
        // the query DTO.
        return ResultMapper.ok(platformRoleService.list(platformRoleQueryDto));
    }

    /**
     * 角色关联权限
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("角色关联权限")
    @PostMapping("/roleToPermission")
    public ResultVo<Boolean> roleToPermission(@RequestBody PlatformAssociateDto platformAssociateDto){
        // Uses the same DTO type as userToRole, and the service method selected by this path
        // decides how its fields are interpreted.
        return handleResult(platformRoleService.roleToPermission(platformAssociateDto));
    }

    /**
     * 用户关联角色
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("用户关联角色")
    @PostMapping("/userToRole")
    public ResultVo<Boolean> userToRole(@RequestBody PlatformAssociateDto platformAssociateDto){
        // The result passes through handleResult just like the create, update and delete writes,
        // so an association call answers with the same Boolean reply shape as save.
        return handleResult(platformRoleService.userToRole(platformAssociateDto));
    }
}
