/*
 * Defines operations on Department entities: paged and unpaged queries driven by
 * DepartmentQueryDto, a BaseTree hierarchy, and create, update and delete from DepartmentDto. It
 * also covers lookups by id and by parent chain, download through the servlet response, and import
 * from an uploaded MultipartFile. Entity-returning and view-returning variants sit side by side,
 * such as getNativeById beside getById.
 */
package com.syrirel.teach.provider.org.service;

import com.syrirel.teach.provider.business.api.common.vo.BaseTree;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.org.model.dto.DepartmentDto;
import com.syrirel.teach.provider.org.model.dto.DepartmentQueryDto;
import com.syrirel.teach.provider.org.model.entity.Department;
import com.syrirel.teach.provider.org.model.vo.DepartmentVo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 教育局表 服务类
 * </p>

 */
public interface DepartmentService extends BaseService<Department> {

    /**
     * Returns raw Department entities with no paging, unlike list, which wraps DepartmentVo rows
     * in a PageVo.
     */
    List<Department> listNative(DepartmentQueryDto departmentQueryDto);

    PageVo<DepartmentVo> list(DepartmentQueryDto departmentQueryDto);

    PageVo<DepartmentVo> getRootList(DepartmentQueryDto departmentQueryDto);

    List<BaseTree> tree(DepartmentQueryDto departmentQueryDto);

    Boolean save(DepartmentDto departmentDto);

    Boolean update(DepartmentDto departmentDto);

    Boolean delete(Long departmentId);

    DepartmentVo getById(Long departmentId);

    Department getNativeById(Long departmentId);

    void download(HttpServletResponse response);

    /**
     * Takes the parent Department as a second argument, so a parent must be available before its
     * child is imported.
     */
    Department importData(Department department, Department parentDepartment);

    Map<String, Map<String, Department>> getExistDepartments(DepartmentQueryDto departmentQueryDto);

    Integer getRankCode(Long parentId, Long schoolId);

    List<Department> getParentsById(Long departmentId);

    Integer count(DepartmentQueryDto departmentQueryDto);

    /**
     * Declares the checked IOException, so callers must handle failures reading the uploaded file.
     */
    ResultVo batchImport(Long departmentId, Long parentId, MultipartFile file) throws IOException;
}
