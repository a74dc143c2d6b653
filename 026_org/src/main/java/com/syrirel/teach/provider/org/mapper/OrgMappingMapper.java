/*
 * Mapper over OrgMappingInfo rows that looks up entries by parent org id or parent path, school
 * counts per org, and school ids for one org.
 */
package com.syrirel.teach.provider.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.org.model.entity.OrgMappingInfo;
import com.syrirel.teach.provider.org.model.vo.OrgSchoolNumberVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 机构学校/子机构关联表
 */
public interface OrgMappingMapper extends BaseMapper<OrgMappingInfo> {

    /**
     * 查询
     * @return
     */
    List<OrgMappingInfo> selectByParentOrgId(Long parentOrgId);

    /**
     * 查询id
     * @return
     */
    List<Long> selectChildOrgByParentPath(@Param("parentFullPath")String parentFullPath);

    /**
     * Takes no argument, so it spans every org rather than a single one.
     */
    List<OrgSchoolNumberVO>  countSchoolByOrgId();

    List<Long> getSchoolIdsByOrgId(@Param("orgId") Long orgId);

}
