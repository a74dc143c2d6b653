/*
 * Manages teacher posts on top of MyBatis-Plus IService CRUD: save and update from StationDto,
 * paged search by StationQueryDto, and fetch by Long id.
 */
package com.syrirel.teach.provider.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.org.model.dto.StationDto;
import com.syrirel.teach.provider.org.model.dto.StationQueryDto;
import com.syrirel.teach.provider.org.model.entity.StationInfo;
import com.syrirel.teach.provider.org.model.vo.StationVo;

/**
 * <p>
 * 教师岗位表 服务类
 * </p>
 */
public interface StationService extends IService<StationInfo> {

    Boolean saveStation(StationDto stationDto);

    Boolean updateStation(StationDto stationDto);

    /**
     * Delete takes an encoded String id, unlike the plain Long in getStationById, so callers pass
     * the encoded form here.
     */
    Boolean deleteStation(String stationIdEncode);

    PageVo<StationVo> listStationByCondition(StationQueryDto stationQueryDto);

    StationVo getStationById(Long stationId);
}
