/*
 * Manages platform permission points through POST endpoints under platformPermissionPoint,
 * delegating every operation to PlatformPermissionPointService. Beyond create, update, delete,
 * lookup, paging and a tree view, it accepts a multipart file for batch import and streams either
 * an import template or the results of a query straight into the servlet response. The JSON
 * endpoints inherit the class-level application/json produces value, while the two export
 * endpoints override it with application/octet-stream. Save, update and delete turn the service
 * result into a Boolean reply through the inherited handleResult.
 */
package com.syrirel.teach.provider.business.controller;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.provider.business.model.dto.PlatformPermissionPointDto;
import com.syrirel.teach.provider.business.model.dto.PlatformPermissionPointQueryDto;
import com.syrirel.teach.provider.business.model.vo.PlatformPermissionPointVo;
import com.syrirel.teach.provider.business.service.PlatformPermissionPointService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 *
 * 前端控制器
 *
 *
 */
@RestController
@Api(value = "平台权限点" ,tags = "平台权限点")
@RequestMapping(value = "platformPermissionPoint" , produces = "application/json")
public class PlatformPermissionPointController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(PlatformPermissionPointController.class);

    @Resource
    private PlatformPermissionPointService platformPermissionPointService;

    /**
     * 新增
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("新增")
    @PostMapping("/save")
    public ResultVo<Boolean> save(@RequestBody PlatformPermissionPointDto platformPermissionPointDto){
        return handleResult(platformPermissionPointService.save(platformPermissionPointDto));
    }

    /**
     * 修改
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("修改")
    @PostMapping("/update")
    public ResultVo<Boolean> update(@RequestBody PlatformPermissionPointDto platformPermissionPointDto){
        return handleResult(platformPermissionPointService.update(platformPermissionPointDto));
    }

    /**
     * 删除
     * 参数：
     * <p>
     * ids：平台权限点id集合
     *
     * <p>
     * 返回是否成功
     */
    @ApiOperation("删除")
    @PostMapping("/delete")
    public ResultVo<Boolean> delete(@RequestBody List<Long> ids){
        // The ids arrive as a JSON array body such as [5, 6], and the whole list is handed to the
        // service at once.
        return handleResult(platformPermissionPointService.delete(ids));
    }

    /**
     * 根据id查询平台权限点
     * 参数：
     *      id：平台权限点id
     *
     * <p>
     * 返回平台权限点
     */
    @ApiOperation("根据id查询")
    @PostMapping("/getById")
    public ResultVo<PlatformPermissionPointVo> getById(@RequestParam("id") Long id){
        // The id is a required request parameter, so a POST without it fails in Spring before the
        // service is reached.
        return ResultMapper.ok(platformPermissionPointService.getById(id));
    }

    /**
     * 平台权限点列表查询
     *
     * <p>
     * 返回平台权限点分页
     */
    @ApiOperation("平台权限点列表查询")
    @PostMapping("/list")
    public ResultVo<PageVo<PlatformPermissionPointVo>> list(@RequestBody PlatformPermissionPointQueryDto platformPermissionPointQueryDto){
        // Returns one page of points; tree takes the same query DTO but returns a nested list with
        // no paging wrapper.
        return ResultMapper.ok(platformPermissionPointService.list(platformPermissionPointQueryDto));
    }

    /**
     * 平台权限点树结构查询
     *
     * <p>
     * 返回平台权限点树结构Vo
     */
    @ApiOperation("平台权限点树结构查询")
    @PostMapping("/tree")
    public ResultVo<List<PlatformPermissionPointVo>> tree(@RequestBody PlatformPermissionPointQueryDto platformPermissionPointQueryDto){
        return ResultMapper.ok(platformPermissionPointService.tree(platformPermissionPointQueryDto));
    }

    /**
     * @Description 批量导入平台权限点
     */
    @ApiOperation(value = "批量导入")
    @PostMapping("/batchImport")
    public ResultVo batchImport(@RequestPart(value = "file") @Valid @io.swagger.v3.oas.annotations.parameters.RequestBody(content = @Content(mediaType = MediaType.APPLICATION_OCTET_STREAM_VALUE, schema = @Schema(type = "string", format = "binary"))) MultipartFile file, HttpServletRequest request) throws IOException {
        // The upload arrives as the multipart part named file, and the swagger v3 annotation only
        // documents it as binary for the API page. The service builds the whole ResultVo itself,
        // so unlike the other handlers nothing wraps its return value, and an IOException from
        // reading the upload propagates out of this method.
        return platformPermissionPointService.batchImport(file, request);
    }

    /**
     * Description 下载模板
     */
    @ApiOperation(value = "模板下载")
    @ResponseBody
    @PostMapping(value = "/exportTemplate", produces = "application/octet-stream")
    public void exportTemplate(HttpServletResponse response) {
        // The produces value application/octet-stream overrides the class-level JSON type. The
        // method returns nothing because the service writes the template bytes directly into the
        // response.
        platformPermissionPointService.exportTemplate(response);
    }

    /**
     * Description 数据导出
     */
    @ApiOperation(value = "数据导出")
    @PostMapping(value = "/exportData", produces = "application/octet-stream")
    public void exportData(@RequestBody PlatformPermissionPointQueryDto queryDto, HttpServletResponse response) {
        // The query DTO, the same shape that list and tree accept, selects which points are
        // exported; the output is written into the response rather than returned.
        platformPermissionPointService.exportData(queryDto, response);
    }


}
