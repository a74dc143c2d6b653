/*
 * Provides insert, update, delete and listing of university records, with a Redis cache in front
 * of the unfiltered list. listSysUniversity builds a query from the DTO. When the query has no
 * WHERE conditions, it first tries the JSON list stored under one fixed key; otherwise, or on a
 * miss, it reads the database and, for the unfiltered case, writes the result back as JSON with an
 * expiry. The write methods do not touch that key, so after a change the unfiltered list can
 * return the earlier data until the entry expires.
 */
package com.syrirel.teach.provider.system.service.impl;

import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.system.mapper.SysUniversityMapper;
import com.syrirel.teach.provider.system.model.dto.system.SysUniversityDto;
import com.syrirel.teach.provider.system.model.dto.system.SysUniversityQueryDto;
import com.syrirel.teach.provider.system.model.entity.system.SysUniversity;
import com.syrirel.teach.provider.system.model.vo.system.SysUniversityVo;
import com.syrirel.teach.provider.system.service.SysUniversityService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.redis.RedisUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 院校信息表 服务实现类
 * </p>
 *
 */
@Service
public class SysUniversityServiceImpl extends BaseServiceImpl<SysUniversityMapper, SysUniversity> implements SysUniversityService {

    private static final Logger log = LoggerFactory.getLogger(SysUniversityServiceImpl.class);

    /**
     * A single Redis key holds the whole unfiltered list, with every row in one value.
     */
    private static final String UNIVERSITY_CACHE_PREFIX = "edu_base_cachesystem_enum_university_cache";

    @Autowired
    private RedisUtil redisUtil;

    /**
     * 新增院校信息表
     *
     * @param sysUniversityDto 保存
     * @return 结果
     */
    @Override
    public Boolean saveSysUniversity(SysUniversityDto sysUniversityDto) {
        // New entity from the DTO; the base save inserts it and returns its Boolean result.
        SysUniversity sysUniversity = CglibUtil.copy(sysUniversityDto, SysUniversity.class);
        return save(sysUniversity);
    }

    /**
     * 修改院校信息表
     *
     * @param sysUniversityDto 修改
     * @return 结果
     */
    @Override
    public Boolean updateSysUniversity(SysUniversityDto sysUniversityDto) {
        // No existence check here: the copied entity goes straight to updateById, which matches by
        // the DTO's id.
        SysUniversity sysUniversity = CglibUtil.copy(sysUniversityDto, SysUniversity.class);
        return updateById(sysUniversity);
    }

    /**
     * 删除院校信息表
     *
     * @param sysUniversityDto 删除
     * @return 结果
     */
    @Override
    public Boolean deleteSysUniversity(SysUniversityDto sysUniversityDto) {
        // Only the DTO's id is used.
        return removeById(sysUniversityDto.getId());
    }

    /**
     * 院校信息表 列表
     *
     * @param sysUniversityQueryDto 条件
     * @return 结果
     */
    @Override
    public List<SysUniversityVo> listSysUniversity(SysUniversityQueryDto sysUniversityQueryDto) {
        // Only a query without conditions reads or fills the cache; queries with conditions go to
        // the database.
        QueryWrapper<SysUniversity> queryWrapper = QueryAnalysis.getQueryWrapper(SysUniversity.class, sysUniversityQueryDto);
        // True when QueryAnalysis added no WHERE condition, for example for a query DTO with no
        // filter fields set.
        boolean unfiltered = queryWrapper.isEmptyOfWhere();
        // Filtered queries skip the Redis read, so cacheUniversity stays null and they fall
        // through to the database.
        String cacheUniversity = unfiltered ? (String)redisUtil.get(UNIVERSITY_CACHE_PREFIX) : null;
        if(PubUtils.isNotNull(cacheUniversity)){
            // The cached value is the JSON array written below, parsed back into view objects.
            List<SysUniversityVo> sysUniversityVos = JSONUtil.toList(cacheUniversity, SysUniversityVo.class);
            return sysUniversityVos;
        }
        List<SysUniversity> allList = list(queryWrapper);
        List<SysUniversityVo> sysUniversityVos = CglibUtil.copyList(allList, () -> new SysUniversityVo());
        if (unfiltered) {
            // The expiry is 2 * 60 * 60 = 7200 in RedisUtil's time unit; the stored JSON is the
            // same list returned now.
            redisUtil.set(UNIVERSITY_CACHE_PREFIX,JSONUtil.toJsonStr(sysUniversityVos),2 * 60 * 60L);
        }
        return sysUniversityVos;
    }

}
