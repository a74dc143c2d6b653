/*
 * Resolves links between kemu codes and subject codes. One method finds the kemu codes that
 * contain any of the given subjects, reading all links from a Redis list that is filled from the
 * database on a miss and expires after two hours. The other groups database links by kemu code and
 * attaches each subject's name from ExamPaperService.
 */
package com.syrirel.teach.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.mapper.KemuSubjectMapperMapper;
import com.syrirel.teach.model.vo.SubjectDTO;
import com.syrirel.teach.repository.model.biz.KemuSubjectBiz;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.KemuSubjectService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 科目类型与科目关系表/对照表 服务实现类
 * </p>
 *
 */
@Service
public class KemuSubjectServiceImpl extends MPJBaseServiceImpl<KemuSubjectMapperMapper, KemuSubjectBiz> implements KemuSubjectService {
    @Autowired
    private RedisTemplate redisTemplate;
    @Autowired
    private ExamPaperService examPaperService;

    @Override
    public Set<Long> listKemuIdBySubjectCodes(List<Long> subjectCodes) {
        // Null or empty input returns an empty set without touching Redis or the database.
        if (CollectionUtils.isEmpty(subjectCodes)) {
            return new HashSet<>();
        }
        // 缓存
        String cacheKey = CacheEnum.KEMU_SUBJECTS.getKey();
        // A null or zero list size counts as a cache miss.
        Long size = redisTemplate.opsForList().size(cacheKey);
        List<KemuSubjectBiz> kemuSubjectBizs = null;
        if (size != null && size > 0) {
            // The range 0 to size-1 reads the whole cached list.
            kemuSubjectBizs = redisTemplate.opsForList().range(cacheKey, 0, size - 1);
        } else {
            // Only the kemu and subject code columns are loaded, which is all the filter below
            // needs.
            kemuSubjectBizs = this.list(Wrappers.lambdaQuery(KemuSubjectBiz.class)
                    .select(KemuSubjectBiz::getKemuCode, KemuSubjectBiz::getSubjectCode)
            );
            redisTemplate.opsForList().leftPushAll(cacheKey, kemuSubjectBizs);
            // The two-hour expiry is set after the push, so it starts from when the cache was
            // filled.
            redisTemplate.expire(cacheKey, 2, TimeUnit.HOURS);
        }

        // Subject codes are stored as strings and parsed to Long to match the Long input, e.g.
        // input [5] matches a row whose subject code is "5".
        List<KemuSubjectBiz> kemuSubjectBizList = kemuSubjectBizs.stream()
                .filter(kemuSubjectBiz -> subjectCodes.contains(Long.valueOf(kemuSubjectBiz.getSubjectCode())))
                .collect(Collectors.toList());
        // Collecting to a set drops the duplicates that arise when one kemu has several matching
        // subjects.
        return kemuSubjectBizList.stream().map(kemuSubjectBiz -> Long.valueOf(kemuSubjectBiz.getKemuCode()))
                .collect(Collectors.toSet());
    }

    @Override
    public Map<Long, List<SubjectDTO>> kemuSubjectsMap(List<Long> kemuCodes) {
        // Unlike the method above, the list of kemu codes is passed straight to the IN condition
        // with no empty check.
        List<KemuSubjectBiz> kemuSubjectBizs = this.list(new LambdaQueryWrapper<KemuSubjectBiz>()
                .select(KemuSubjectBiz::getKemuCode, KemuSubjectBiz::getSubjectCode)
                .in(KemuSubjectBiz::getKemuCode, kemuCodes));
        Map<Long, List<SubjectDTO>> resultMap = new HashMap<>();
        Map<String, List<KemuSubjectBiz>> map = kemuSubjectBizs.stream().collect(Collectors.groupingBy(KemuSubjectBiz::getKemuCode));
        for (Map.Entry<String, List<KemuSubjectBiz>> entry : map.entrySet()) {
            // The kemu code key is parsed to Long, and each subject's name is fetched with a
            // separate ExamPaperService call per link row.
            resultMap.put(Long.valueOf(entry.getKey()), entry.getValue().stream().map(kemuSubjectBiz -> {
                SubjectDTO subjectDTO = new SubjectDTO();
                subjectDTO.setSubjectCode(Long.valueOf(kemuSubjectBiz.getSubjectCode()));
                subjectDTO.setSubjectName(examPaperService.getSubjectName(Long.valueOf(kemuSubjectBiz.getSubjectCode())));
                return subjectDTO;
            }).collect(Collectors.toList()));
        }
        return resultMap;
    }
}
