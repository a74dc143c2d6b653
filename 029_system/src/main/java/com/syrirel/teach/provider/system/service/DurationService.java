/*
 * Declares duration operations. Unlike the sibling services it does not extend BaseService, so
 * callers get only the methods declared here. Listing and getById return DurationVo, while
 * listByIds and getNativeById return Duration entities.
 */
package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.system.model.dto.edu.DurationDto;
import com.syrirel.teach.provider.system.model.dto.edu.DurationQueryDto;
import com.syrirel.teach.provider.system.model.entity.edu.Duration;
import com.syrirel.teach.provider.system.model.vo.edu.DurationVo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 学制Service
 * </p>
 */
public interface DurationService {

    /**
     * Paged listing; listBrief takes the same DTO and returns an unpaged List.
     */
    PageVo<DurationVo> list(DurationQueryDto queryDto);

    List<DurationVo> listBrief(DurationQueryDto queryDto);

    /**
     * Batch lookup that returns entities rather than VOs.
     */
    List<Duration> listByIds(List<Long> durationIds);

    Boolean save(DurationDto durationDto);

    Boolean update(DurationDto durationDto);

    /**
     * Deletes by a single ID and reports the outcome as a Boolean.
     */
    Boolean delete(Long id);

    /**
     * 根据id获取Vo
     *
     * @param id
     * @return
     */
    DurationVo getById(Long id);

    /**
     * 根据id获取Entity
     *
     * @param id
     * @return
     */
    Duration getNativeById(Long id);

    /**
     * Returns a map from String to Long, built from the same query DTO as list.
     */
    Map<String, Long> getDurations(DurationQueryDto queryDto);

}
