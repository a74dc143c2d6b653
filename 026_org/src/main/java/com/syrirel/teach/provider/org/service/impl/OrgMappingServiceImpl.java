/*
 * Keeps parent-child links between organisations as OrgMappingInfo rows and walks them downward.
 * selectByParentOrgId returns the undeleted direct children of one org. getAccessOrgByOrgId calls
 * it repeatedly to collect a whole subtree. The static factory builds a bureau-to-school link in
 * memory for callers to save.
 */
package com.syrirel.teach.provider.org.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.syrirel.teach.provider.org.mapper.OrgMappingMapper;
import com.syrirel.teach.provider.org.model.entity.OrgMappingInfo;
import com.syrirel.teach.provider.org.service.OrgMappingService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.enums.OrgTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 组织树权限信息表 服务实现类：机构上下级对应，平台（ZKHY）为树根
 * </p>
 */
@Service
public class OrgMappingServiceImpl extends ServiceImpl<OrgMappingMapper, OrgMappingInfo> implements OrgMappingService {

    /**
     * 平台机构（树根）的ID
     */
    public static final Long ZKHY_ORG_ID = 0L;

    /**
     * 教育局与其下学校的对应
     */
    public static OrgMappingInfo newBureauAndSchoolOrgMapping(Long bureauOrgId, Long schoolId) {
        // Builds the row but does not persist it. The create time is the current moment and the
        // delete flag starts false.
        OrgMappingInfo orgMappingInfo = new OrgMappingInfo();
        orgMappingInfo.setParentOrgId(bureauOrgId);
        orgMappingInfo.setParentOrgType(OrgTypeEnum.BUREAU.getCode());
        orgMappingInfo.setChildOrgId(schoolId);
        orgMappingInfo.setChildOrgType(OrgTypeEnum.SCHOOL.getCode());
        orgMappingInfo.setCreateTime(new Date());
        orgMappingInfo.setDeleteFlag(false);
        return orgMappingInfo;
    }

    @Override
    public List<OrgMappingInfo> selectByParentOrgId(Long orgId) {
        return super.list(Wrappers.<OrgMappingInfo>lambdaQuery()
                .eq(OrgMappingInfo::getParentOrgId, orgId)
                .eq(OrgMappingInfo::getDeleteFlag, false));
    }

    /**
     * 机构本身及其所有下级机构的ID
     */
    @Override
    public List<Long> getAccessOrgByOrgId(List<Long> orgIds) {
        // An insertion-ordered set: results come out as the given ids first, then their children
        // level by level, and adding an id a second time returns false.
        Set<Long> access = new LinkedHashSet<>();
        // A null input gives an empty result. The input list is copied and is never modified.
        List<Long> current = PubUtils.isNull(orgIds) ? new ArrayList<>() : new ArrayList<>(orgIds);
        while (!current.isEmpty()) {
            List<Long> next = new ArrayList<>();
            for (Long orgId : current) {
                // Only the first sight of an id triggers a child query, so a cycle or a shared
                // child cannot loop or repeat. For example, starting from [1] with links 1→2, 1→3
                // and 2→4 gives [1, 2, 3, 4].
                if (access.add(orgId)) {
                    next.addAll(selectByParentOrgId(orgId).stream().map(OrgMappingInfo::getChildOrgId).collect(Collectors.toList()));
                }
            }
            current = next;
        }
        return new ArrayList<>(access);
    }
}
