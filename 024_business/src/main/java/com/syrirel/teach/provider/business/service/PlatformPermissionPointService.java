/*
 * Declares platform permission point management over the generic BaseService: DTO-based create,
 * update and batch delete, single, paged and tree lookups, import from an uploaded MultipartFile,
 * and template and data export through the servlet response.
 */
package com.syrirel.teach.provider.business.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.business.model.dto.PlatformPermissionPointDto;
import com.syrirel.teach.provider.business.model.dto.PlatformPermissionPointQueryDto;
import com.syrirel.teach.provider.business.model.entity.PlatformPermissionPoint;
import com.syrirel.teach.provider.business.model.excel.PermissionPointExport;
import com.syrirel.teach.provider.business.model.vo.PlatformPermissionPointVo;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

public interface PlatformPermissionPointService extends BaseService<PlatformPermissionPoint> {

    Boolean save(PlatformPermissionPointDto platformPermissionPointDto);

    Boolean update(PlatformPermissionPointDto platformPermissionPointDto);

    Boolean delete(List<Long> ids);

    PlatformPermissionPointVo getById(Long id);

    PageVo<PlatformPermissionPointVo> list(PlatformPermissionPointQueryDto pointQueryDto);

    List<PlatformPermissionPointVo> tree(PlatformPermissionPointQueryDto permissionPointQueryDto);

    /**
     * Takes the raw upload plus the request and reports the outcome in a ResultVo; reading the
     * file may throw IOException to the caller.
     */
    ResultVo batchImport(MultipartFile multipartFile, HttpServletRequest request) throws IOException;

    void exportTemplate(HttpServletResponse response);

    /**
     * Writes straight to the response, whereas exportDataList takes the same query DTO and returns
     * PermissionPointExport rows instead.
     */
    void exportData(PlatformPermissionPointQueryDto pointQueryDto,HttpServletResponse response);

    List<PermissionPointExport> exportDataList(PlatformPermissionPointQueryDto pointQueryDto);

    /**
     * Receives new and existing rows as separate lists, so callers split imported entities before
     * calling.
     */
    void batchUpdateImport(List<PlatformPermissionPoint> insertList, List<PlatformPermissionPoint> updateList, HttpServletRequest request);
}
