/*
 * Declares the examiner authority operations over the generic BaseService for the entity: create,
 * update and batch delete from DTOs, paged and single lookups returning VOs, and a tree view.
 */
package com.syrirel.teach.provider.business.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.business.model.dto.ExaminerAuthorityDto;
import com.syrirel.teach.provider.business.model.dto.ExaminerAuthorityQueryDto;
import com.syrirel.teach.provider.business.model.entity.ExaminerAuthority;
import com.syrirel.teach.provider.business.model.vo.ExaminerAuthorityVo;

import java.util.List;

public interface ExaminerAuthorityService extends BaseService<ExaminerAuthority> {

    Boolean save(ExaminerAuthorityDto examinerAuthorityDto);

    Boolean update(ExaminerAuthorityDto examinerAuthorityDto);

    Boolean delete(List<Long> ids);

    PageVo<ExaminerAuthorityVo> list(ExaminerAuthorityQueryDto examinerAuthorityQueryDto);

    ExaminerAuthorityVo getById(Long id);

    /**
     * Unlike list, returns no page: only top-level nodes, with their descendants nested as
     * children.
     */
    List<ExaminerAuthorityVo> tree(ExaminerAuthorityQueryDto examinerAuthorityQueryDto);
}
