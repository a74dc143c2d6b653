/*
 * Reads rows that map organisations to business lines, through MyBatis-Plus, and offers one lookup
 * by business line. The line arrives as a string and is parsed to an integer before it is
 * compared.
 */
package com.syrirel.teach.provider.org.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.syrirel.teach.provider.org.mapper.OrgBusinessLineMappingMapper;
import com.syrirel.teach.provider.org.model.entity.OrgBusinessLineMapping;
import com.syrirel.teach.provider.org.service.OrgBusinessLineMappingService;
import com.syrirel.teach.util.PubUtils;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 机构与业务线对应 服务实现类
 * </p>
 */
@Service
public class OrgBusinessLineMappingServiceImpl extends ServiceImpl<OrgBusinessLineMappingMapper, OrgBusinessLineMapping>
        implements OrgBusinessLineMappingService {

    /**
     * 业务线下未删除的机构对应；给出学校ID时只取这些学校
     */
    @Override
    public List<OrgBusinessLineMapping> getMappingByBusinessLine(String businessLine, List<Long> schoolIds) {
        // Integer.valueOf throws NumberFormatException for a non-numeric businessLine. A null or
        // empty schoolIds list drops the org id filter, so every undeleted mapping of that line is
        // returned.
        return super.list(Wrappers.<OrgBusinessLineMapping>lambdaQuery()
                .eq(OrgBusinessLineMapping::getBusinessLine, Integer.valueOf(businessLine))
                .eq(OrgBusinessLineMapping::getDeleteFlag, false)
                .in(PubUtils.isNotNull(schoolIds) && !schoolIds.isEmpty(), OrgBusinessLineMapping::getOrgId, schoolIds));
    }
}
