/*
 * Declares examiner authority data access: a condition list, a matching count and a sort lookup,
 * each driven by the same query DTO.
 */
package com.syrirel.teach.provider.business.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.business.model.dto.ExaminerAuthorityQueryDto;
import com.syrirel.teach.provider.business.model.entity.ExaminerAuthority;
import com.syrirel.teach.provider.business.model.vo.ExaminerAuthorityVo;

import java.util.List;

public interface ExaminerAuthorityMapper extends IBaseMapper<ExaminerAuthority> {

    public List<ExaminerAuthorityVo> listByCondition(ExaminerAuthorityQueryDto examinerAuthorityQueryDto);

    public Integer   countByCondition(ExaminerAuthorityQueryDto examinerAuthorityQueryDto);

    /**
     * Returns a boxed Integer, so a caller that unboxes it must allow for null.
     */
    public Integer getSortByLevel(ExaminerAuthorityQueryDto examinerAuthorityQueryDto);
}
